package com.garnonor.ecommerce.common.model;

import com.garbera.thirdLoginShareLibrary.ShareContentModel;

public interface ShareEntity {

    public String getTitle();
    public String getContent();
    public String getType();
    public String getPic();
    public String getId();
    public String getIsreport();
    public boolean iscollect();
    public void setTitle(String title);
    public void setContent(String content);
    public void setType(String type);
    public void setPic(String pic);
    public void setId(String id);
    public void setIsreport(String isreport);
    public void setIscollect(boolean collect);
    public ShareContentModel getShareContentModel();
}
