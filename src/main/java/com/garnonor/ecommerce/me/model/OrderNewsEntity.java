/*
 * Holds one selection flag, false by default, changed only through setIsSelected.
 */
package com.garnonor.ecommerce.me.model;

public class OrderNewsEntity {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setIsSelected(boolean selected) {
        this.selected = selected;
    }
}
