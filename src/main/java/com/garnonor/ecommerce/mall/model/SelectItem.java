/*
 * Holds a selectable text entry with an optional service_reason and a select flag.
 */
package com.garnonor.ecommerce.mall.model;

public class SelectItem {
    private boolean select;
    private String content;
    private String serviceReason;

    /**
     * Sets only content, so select starts false and serviceReason stays null until set.
     */
    public SelectItem(String content) {
        this.content = content;
    }

    /**
     * Leaves every field at its default, for code that fills the entry through setters.
     */
    public SelectItem(){

    }

    public boolean isSelect() {
        return select;
    }

    public void setIsSelect(boolean select) {
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getService_reason() {
        return serviceReason;
    }

    public void setService_reason(String serviceReason) {
        this.serviceReason = serviceReason;
    }
}
