/*
 * Holds a settings record: a string id and six boolean flags (order, like, fans, video, comment,
 * notice), each false until its setter runs, with no logic beyond getters and setters.
 */
package com.garnonor.ecommerce.me.model;

public class UserSettingEntity {
    /**
     * The only non-boolean field; it stays null until setId is called.
     */
    private String id;
    private boolean order;
    private boolean like;
    private boolean fans;
    private boolean video;
    private boolean comment;
    private boolean notice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }
}
