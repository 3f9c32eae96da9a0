package com.garnonor.ecommerce.common.utils;

import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.garnonor.ecommerce.MyApplication;

import unnamed.ImLogoutCallback;

public class IMHelper {
    public static int getUnReadCount(YWIMCore imCore) {
        int count = 0;
        EServiceContact serviceContact = new EServiceContact("葵音女王", 0);
        if (imCore.getConversationService() != null) {
            try {
                YWConversation conversation = imCore.getConversationService().getConversation(
                        serviceContact);
                if (conversation != null) {
                    count = conversation.getUnreadCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return count;
    }

    public static int getCount(YWIMCore imCore) {
        int count = 0;
        EServiceContact serviceContact = new EServiceContact("葵音女王", 0);
        if (imCore.getConversationService() != null) {
            try {
                YWConversation conversation = imCore.getConversationService().getConversation(
                        serviceContact);
                if (conversation != null) {
                    YWMessage message = conversation.getLastestMessage();
                    if (message != null) {
                        count = message.getReadCount();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    public static void imLogout(){
        if(MyApplication.mIMKit!=null){
            MyApplication.mIMKit.getLoginService().logout(new ImLogoutCallback());
        }
    }
}
