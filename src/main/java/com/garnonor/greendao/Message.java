/*
 * Holds one message as ten nullable wrapper or String fields plus a selection flag. The
 * ten-argument constructor sets every field except isSelect, in field declaration order. The
 * one-argument constructor sets only id and leaves the rest null. Wrapper types let each value be
 * absent, so callers must check for null before unboxing.
 */
package com.garnonor.greendao;

public class Message {

    private String id;
    private String title;
    private String pic;
    private String content;
    private String data;
    private Long time; //long类型
    private Integer messageGroupType;
    private Integer type;
    private Boolean isRead;
    private String userId;

    /**
     * isSelect is a primitive that no constructor sets, so every new instance starts with it
     * false.
     */
    private boolean isSelect;

    public Message() {
    }

    public Message(String id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order id, title, pic, content, data, time, group type, type, read
     * flag, user id; swapping two of the same type compiles silently.
     */
    public Message(String id, String title, String pic, String content, String data, Long time, Integer messageGroupType, Integer type, Boolean isRead, String userId) {
        this.id = id;
        this.title = title;
        this.pic = pic;
        this.content = content;
        this.data = data;
        this.time = time;
        this.messageGroupType = messageGroupType;
        this.type = type;
        this.isRead = isRead;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Integer getMessageGroupType() {
        return messageGroupType;
    }

    public void setMessageGroupType(Integer messageGroupType) {
        this.messageGroupType = messageGroupType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Returns the Boolean wrapper, so assigning a null result to a boolean throws
     * NullPointerException.
     */
    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
