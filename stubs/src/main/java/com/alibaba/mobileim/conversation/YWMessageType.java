// Stand-in for the Alibaba IM SDK's YWMessageType: read and download states of a message body.
package com.alibaba.mobileim.conversation;

public class YWMessageType {

    public enum ReadState {
        unread, read
    }

    public enum DownloadState {
        init, success, fail
    }
}
