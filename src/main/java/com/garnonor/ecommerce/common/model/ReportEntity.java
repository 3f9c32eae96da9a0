package com.garnonor.ecommerce.common.model;

public interface ReportEntity {

    public String getId();

    public void setId(String id);
    public String getDt_id();

    public void setDt_id(String dt_id);
    public String getIsreport();

    public void setIsreport(String isreport);
}
