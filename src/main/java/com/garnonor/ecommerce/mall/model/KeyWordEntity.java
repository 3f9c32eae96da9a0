/*
 * Wraps one search keyword. getkeys returns the same field that setKeyword stores.
 */
package com.garnonor.ecommerce.mall.model;

public class KeyWordEntity {
    private String keyword;

    public String getkeys() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
