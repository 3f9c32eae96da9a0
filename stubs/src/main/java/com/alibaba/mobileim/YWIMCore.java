// Stand-in for the Alibaba IM SDK's YWIMCore: holds the in-memory conversations.
package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversation;

import java.util.HashMap;
import java.util.Map;

/**
 * Conversations are kept in memory only, one per contact user id, so contacts that differ only in
 * group id share one conversation.
 */
public class YWIMCore {

    private final ConversationService conversationService = new ConversationService();

    public ConversationService getConversationService() {
        return conversationService;
    }

    public static class ConversationService {
        private final Map<String, YWConversation> conversations = new HashMap<String, YWConversation>();

        /** The conversation with the contact, opened on first use. */
        public synchronized YWConversation getConversation(EServiceContact contact) {
            YWConversation conversation = conversations.get(contact.getUserId());
            if (conversation == null) {
                conversation = new YWConversation(contact.getUserId());
                conversations.put(contact.getUserId(), conversation);
            }
            return conversation;
        }
    }
}
