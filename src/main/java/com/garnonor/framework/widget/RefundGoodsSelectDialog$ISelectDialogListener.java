package com.garnonor.framework.widget;

import com.garnonor.ecommerce.mall.model.OrderItemEntity;

import java.util.ArrayList;

/**
 * Set with setmListener; the dialog's button classes reach it through getListener.
 */
public interface RefundGoodsSelectDialog$ISelectDialogListener {
    void onSelect(ArrayList<OrderItemEntity> items);
}
