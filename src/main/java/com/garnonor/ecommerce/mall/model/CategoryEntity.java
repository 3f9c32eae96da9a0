/*
 * Describes one category as a node in a tree. Each entry holds an id, a name, an icon and a list
 * of child entries of the same type, so a category hierarchy can nest to any depth. Because it is
 * Serializable, serializing one entry also writes its whole subtree.
 */
package com.garnonor.ecommerce.mall.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryEntity implements Serializable {
    private int category_id;
    private String category_name;
    private String category_icon;
    /**
     * A new entry has null here, not an empty list, until setChild is called.
     */
    private ArrayList<CategoryEntity> child;

    public ArrayList<CategoryEntity> getChild() {
        return child;
    }

    public void setChild(ArrayList<CategoryEntity> child) {
        this.child = child;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_icon() {
        return category_icon;
    }

    public void setCategory_icon(String category_icon) {
        this.category_icon = category_icon;
    }
}
