/*
 * Holds one reason choice: display content, a service_reason value and a select flag; SelectItem
 * has the same three fields plus constructors.
 */
package com.garnonor.ecommerce.mall.model;

public class ReasonEntity {

    private String content;
    private String serviceReason;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    /**
     * Paired with isSelect, and the flag starts false.
     */
    public void setIsSelect(boolean select) {
        this.select = select;
    }
}
