// Stand-in for the MiPush SDK's MiPushMessage: a pushed message (notification or pass-through).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private final String content;
    private final String alias;

    MiPushMessage(String content, String alias) {
        this.content = content;
        this.alias = alias;
    }
}
