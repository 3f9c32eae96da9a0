/*
 * Shareable item holding an id, type, name, picture and content, plus a collected flag and like
 * and collect times; it implements ShareEntity. getShareContentModel builds the share payload from
 * these fields. The interface's report and title methods hold nothing: they return null and ignore
 * any value set.
 */
package com.garnonor.ecommerce.home.model;

import com.garbera.basecode.util.StringUtils;
import com.garbera.thirdLoginShareLibrary.ShareContentModel;
import com.garnonor.ecommerce.common.model.ShareEntity;

public class SpecialEntity implements ShareEntity {

    /**
     * Backs iscollect and setIscollect.
     */
    private boolean collected;
    private long likeTime;
    private long collectTime;

    public long getCollect_time() {
        return collectTime;
    }

    public void setCollect_time(long collect_time) {
        this.collectTime = collect_time;
    }

    public long getLike_time() {
        return likeTime;
    }

    public void setLike_time(long like_time) {
        this.likeTime = like_time;
    }

    private String type;
    private String id;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean iscollect() {
        return collected;
    }

    @Override
    public void setIscollect(boolean iscollect) {
        this.collected = iscollect;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String pic;

    @Override
    public String getPic() {
        return pic;
    }

    @Override
    public void setPic(String pic) {
        this.pic = pic;
    }

    private String content;

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * No report flag is stored, so this always returns null.
     */
    @Override
    public String getIsreport() {
        return null;
    }

    @Override
    public void setIsreport(String isreport) {

    }

    /**
     * No title is stored; sharing takes its title from the content instead.
     */
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public ShareContentModel getShareContentModel() {
        ShareContentModel shareContentModel = new ShareContentModel();
        shareContentModel.setImageUrl(getPic());
        // The id and type are joined into the query string as they are, so a null id or type
        // becomes the text null in the link.
        shareContentModel.setLink("http://share-host.example:25555/share?id=" + getId() + "&type=" + getType());
        // Uses a fixed title when the content is empty; otherwise the content is the title, with +
        // "" turning it into a string.
        shareContentModel.setTitle(StringUtils.isEmpty(getContent()) ? "葵音" : getContent() + "");
        // The share text is always empty.
        shareContentModel.setText("");
        return shareContentModel;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }
}
