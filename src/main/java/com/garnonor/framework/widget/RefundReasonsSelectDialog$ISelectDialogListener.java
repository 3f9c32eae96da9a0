package com.garnonor.framework.widget;

import com.garnonor.ecommerce.mall.model.ReasonEntity;

import java.util.ArrayList;

/**
 * Set with setmListener; the dialog's button classes reach it through getListener.
 */
public interface RefundReasonsSelectDialog$ISelectDialogListener {
    void onSelect(ArrayList<ReasonEntity> selects);
}
