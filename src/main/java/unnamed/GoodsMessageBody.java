/*
 * An audio message body that carries goods data for the chat. getContent serializes the static
 * ChattingOperationCustomSample.mGoods to JSON on every call, so the content reflects the goods at
 * the time it is read, not when the body was built. The read and download state getters return
 * null, the size and progress getters return 0, and both setters ignore their argument.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.mobileim.conversation.YWAudioMessageBody;
import com.alibaba.mobileim.conversation.YWMessageType;
import com.garnonor.ecommerce.mall.view.alibc.ChattingOperationCustomSample;

/**
 * 延伸出音频消息类
 */
public class GoodsMessageBody extends YWAudioMessageBody {

    final ChattingOperationCustomSample sample;

    public GoodsMessageBody(ChattingOperationCustomSample sample) {
        this.sample = sample;
    }

    @Override
    public void setHasRead(YWMessageType.ReadState readState) {
    }

    @Override
    public YWMessageType.ReadState getHasRead() {
        return null;
    }

    @Override
    public YWMessageType.DownloadState getDownloadState() {
        return null;
    }

    @Override
    public void setHasDownload(YWMessageType.DownloadState state) {

    }

    @Override
    public String getContent() {
        
        
        // The static field is read at call time, so changing mGoods after construction changes
        // what this body returns.
        return JSON.toJSONString(ChattingOperationCustomSample.mGoods);
    }

    @Override
    public int getDownloadProgress() {

        return 0;
    }

    @Override
    public int getFileSize() {

        return 0;
    }

    @Override
    public int getPlayTime() {

        return 0;
    }

}
