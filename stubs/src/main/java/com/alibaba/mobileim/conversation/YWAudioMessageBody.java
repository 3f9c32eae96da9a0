// Stand-in for the Alibaba IM SDK's YWAudioMessageBody: an audio body, here only the members a subclass overrides.
package com.alibaba.mobileim.conversation;

public abstract class YWAudioMessageBody extends YWMessageBody {

    public abstract void setHasRead(YWMessageType.ReadState readState);

    public abstract YWMessageType.ReadState getHasRead();

    public abstract YWMessageType.DownloadState getDownloadState();

    public abstract void setHasDownload(YWMessageType.DownloadState state);

    public abstract int getDownloadProgress();

    public abstract int getFileSize();

    public abstract int getPlayTime();
}
