package com.garnonor.ecommerce.home.view.fragment;

/**
 * Reports whether a reply request succeeded.
 */
public interface ReplysFragment$CallBack {
        void callBack(boolean success);
    }
