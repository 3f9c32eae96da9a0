// Stand-in for the Alibaba IM SDK's chat-page behaviour advice: the defaults leave every action to the chat screen.
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMChattingPageOperateion {

    public IMChattingPageOperateion(Pointcut pointcut) {
    }

    /** True when the advice handled the click. */
    public boolean onMessageClick(Fragment fragment, YWMessage msg) {
        return false;
    }

    public void onCustomMessageClick(Fragment fragment, YWMessage msg) {
    }

    public boolean onMessageLongClick(Fragment fragment, YWMessage msg) {
        return false;
    }

    /** Text put in the input box when the chat opens. */
    public String messageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {
        return null;
    }

    /** A message sent when the chat opens. */
    public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) {
        return null;
    }

    /** The view of a custom message, or null for the plain text view. */
    public View getCustomMessageViewWithoutHead(Fragment fragment, YWMessage msg, YWConversation conversation) {
        return null;
    }
}
