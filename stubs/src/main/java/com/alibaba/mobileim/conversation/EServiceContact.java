// Stand-in for the Alibaba IM SDK's EServiceContact: a customer-service contact.
package com.alibaba.mobileim.conversation;

public class EServiceContact {

    private final String userId;

    public EServiceContact(String userId, int groupId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
