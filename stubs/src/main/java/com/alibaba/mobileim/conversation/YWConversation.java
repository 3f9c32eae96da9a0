// Stand-in for the Alibaba IM SDK's YWConversation: an in-memory conversation; sending succeeds at once, unread counts are the received messages not yet shown.
package com.alibaba.mobileim.conversation;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.ArrayList;
import java.util.List;

public class YWConversation {

    private final String contactId;
    private final List<YWMessage> messages = new ArrayList<YWMessage>();
    private Runnable changeListener;

    public YWConversation(String contactId) {
        this.contactId = contactId;
    }

    public YWConversationType getConversationType() {
        return YWConversationType.SHOP;
    }

    public synchronized YWMessage getLastestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadCount() {
        int count = 0;
        for (YWMessage message : messages) {
            if (!message.mine && !message.read) {
                count++;
            }
        }
        return count;
    }

    public MessageSender getMessageSender() {
        return new MessageSender();
    }

    public MessageLoader getMessageLoader() {
        return new MessageLoader();
    }

    /** Used by the stand-in chat screen. */
    public String getContactId() {
        return contactId;
    }

    /** Used by the stand-in chat screen: the messages, oldest first, marking received ones read. */
    public synchronized List<YWMessage> readMessages() {
        for (YWMessage message : messages) {
            message.read = true;
        }
        return new ArrayList<YWMessage>(messages);
    }

    /** Used by the stand-in chat screen: told after every change. */
    public void setChangeListener(Runnable listener) {
        changeListener = listener;
    }

    public void receive(YWMessage message) {
        add(message);
    }

    private void add(YWMessage message) {
        synchronized (this) {
            messages.add(message);
        }
        changed();
    }

    private void changed() {
        if (changeListener != null) {
            changeListener.run();
        }
    }

    public class MessageSender {
        public void sendMessage(final YWMessage message, long timeout, final IWxCallback callback) {
            message.mine = true;
            add(message);
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(message);
                    }
                });
            }
        }
    }

    public class MessageLoader {
        public void deleteAllMessage() {
            synchronized (YWConversation.this) {
                messages.clear();
            }
            changed();
        }
    }
}
