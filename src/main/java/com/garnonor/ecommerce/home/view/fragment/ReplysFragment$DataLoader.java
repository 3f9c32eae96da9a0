package com.garnonor.ecommerce.home.view.fragment;

/**
 * time is 0 for the first page, otherwise the last loaded reply's r_date.
 */
public interface ReplysFragment$DataLoader {
        void reqData(String targetId, String uId, long time, ReplysFragment$CallBack callBack);
    }
