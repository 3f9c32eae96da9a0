/*
 * Data holder for a reply on a post, implementing ReportEntity so generic code can read and set
 * its id, parent dt id and report flag. The interface's id maps to replyId and dt_id maps to dtId.
 * The other accessors use short r_ names that differ from the field names; for example,
 * getR_userid returns replyUserId.
 */
package com.garnonor.ecommerce.home.model;

import com.garnonor.ecommerce.common.model.ReportEntity;

public class ReplyEntity implements ReportEntity {
    private String replyId;
    private String dtId;
    private String replyUserId;
    private String replyUser;
    private String photo;
    /**
     * Stored as a string flag, not a boolean.
     */
    private String isLover;
    /**
     * Reply time as a long; this class does not fix its unit.
     */
    private long replyDate;
    private String content;
    // 要回复某人
    private String replyToUserId;
    /**
     * Together with replyToUserId, this names the user being answered; both are read through
     * getR_touserid and getR_touser.
     */
    private String replyToUser;
    /**
     * Report flag kept as a string and exposed through the ReportEntity methods.
     */
    private String isReport;

    @Override
    public String getId() {
        return replyId;
    }

    @Override
    public void setId(String id) {
        this.replyId = id;
    }

    @Override
    public String getDt_id() {
        return dtId;
    }

    @Override
    public void setDt_id(String mDt_id) {
        this.dtId = mDt_id;
    }

    public String getR_userid() {
        return replyUserId;
    }

    public void setR_userid(String r_userid) {
        this.replyUserId = r_userid;
    }

    public String getR_user() {
        return replyUser;
    }

    public void setR_user(String r_user) {
        this.replyUser = r_user;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIslover() {
        return isLover;
    }

    public void setIslover(String islover) {
        this.isLover = islover;
    }

    public long getR_date() {
        return replyDate;
    }

    public void setR_date(long r_date) {
        this.replyDate = r_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getR_touserid() {
        return replyToUserId;
    }

    public void setR_touserid(String r_touserid) {
        this.replyToUserId = r_touserid;
    }

    public String getR_touser() {
        return replyToUser;
    }

    public void setR_touser(String r_touser) {
        this.replyToUser = r_touser;
    }

    @Override
    public String getIsreport() {
        return isReport;
    }

    @Override
    public void setIsreport(String isreport) {
        this.isReport = isreport;
    }
}
