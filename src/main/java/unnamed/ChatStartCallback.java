/*
 * Waits on an instant-messaging call. When the call succeeds with at least one result, it opens
 * the chat screen for the stored contact, using the intent from the application's IM kit.
 */
package unnamed;

import android.content.Intent;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.mall.view.activity.AllCommentActivity;

public class ChatStartCallback implements IWxCallback {
  public ChatStartCallback(AllCommentActivity activity, EServiceContact contact) {
    this.activity = activity;
    this.contact = contact;
  }

  final AllCommentActivity activity;
  final EServiceContact contact;

  @Override
public  void onSuccess (Object...results) {
      // The loading indicator is dismissed on both success and error, while progress updates are
      // ignored.
      AllCommentActivity.dismissLoading(activity);
      if (results != null && results.length > 0) {
        Intent intent = MyApplication.mIMKit.getChattingActivityIntent(contact);
        activity.startActivity(intent);
      }
    }

  @Override
public  void onError (int code, String info) {
      AllCommentActivity.dismissLoading(activity);
    }

  @Override
public  void onProgress (int progress) {}
}
