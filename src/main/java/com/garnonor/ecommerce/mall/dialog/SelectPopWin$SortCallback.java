package com.garnonor.ecommerce.mall.dialog;

/**
 * Receives the chosen sort code, 1 to 5.
 */
public interface SelectPopWin$SortCallback {
        void sortCallBack(int sort);
    }
