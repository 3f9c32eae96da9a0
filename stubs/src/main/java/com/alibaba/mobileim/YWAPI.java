// Stand-in for the Alibaba IM SDK's YWAPI: one local IM kit; conversations live in memory, nothing is sent to a server.
package com.alibaba.mobileim;

import android.app.Application;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWMessageChannel;

public class YWAPI {

    private static YWIMKit kit;

    public static void init(Application application, String appKey) {
        kit = new YWIMKit(application);
    }

    public static YWIMKit getIMKitInstance() {
        return kit;
    }

    /** For tests only: a message from the contact arrives, unread until its chat screen is shown. */
    public static void receiveMessageForTest(String contactId, String text) {
        kit.getIMCore().getConversationService().getConversation(new EServiceContact(contactId, 0))
                .receive(YWMessageChannel.createTextMessage(text));
    }
}
