/*
 * Reacts to the result of asking to start a chat from the goods detail screen. On success it
 * always tells the activity the chat opened, and opens the chatting screen for the stored contact
 * only when the callback brings results; on error it reports the failure to the activity.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

//处理直接到imtalk卖家的响应
public class ChatStartCallback2 implements IWxCallback {
    final GoodsDetailActivity activity;
    final EServiceContact contact;

    public ChatStartCallback2(final GoodsDetailActivity activity, final EServiceContact contact) {
        this.activity = activity;
        this.contact = contact;
    }

    @Override
    public void onSuccess(Object... arg0) {
        // The activity is told first, even when no results arrive and no chat screen is started.
        GoodsDetailActivity.onChatOpened(activity);
        // An empty or null result list counts as success with nothing to open.
        if (arg0 != null && arg0.length > 0) {
            android.content.Intent intent = MyApplication.mIMKit.getChattingActivityIntent(contact);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onProgress(int arg0) {
    }

    @Override
    public void onError(int errCode, String description) {
        GoodsDetailActivity.onChatFailed(activity);
    }
}
