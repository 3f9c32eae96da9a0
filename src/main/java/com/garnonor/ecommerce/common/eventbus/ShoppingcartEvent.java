/*
 * Bus event for shopping-cart changes carrying a public integer type and a list of ShoppingItem
 * objects, which stays null until setShoppingItem stores one by reference.
 */
package com.garnonor.ecommerce.common.eventbus;

import com.garnonor.ecommerce.mall.model.ShoppingItem;

import java.util.ArrayList;

public class ShoppingcartEvent {
    private ArrayList<ShoppingItem> shoppingItems;

    public int eventType;

    public ArrayList<ShoppingItem> getShoppingItem() {
        return shoppingItems;
    }

    public void setShoppingItem(ArrayList<ShoppingItem> shoppingItems) {
        this.shoppingItems = shoppingItems;
    }

    public ShoppingcartEvent(int eventType) {
        this.eventType = eventType;

    }

}
