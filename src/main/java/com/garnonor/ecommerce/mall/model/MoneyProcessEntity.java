/*
 * Holds one step of a money process: a time, a status string and a content string.
 */
package com.garnonor.ecommerce.mall.model;

public class MoneyProcessEntity {
    private long add_time;
    private String status;
    private String content;

    public long getAdd_time() {
        // Scales the stored value by 1000 on read, so 120 comes back as 120000. The setter stores
        // its argument unscaled, so a read-then-write cycle multiplies it again.
        return add_time*1000;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
