/*
 * Send callback of the reply dialog. It builds a reply manager for the current post, sends the
 * entered content to the stored reply target and then closes the dialog.
 */
package unnamed;

import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.view.fragment.ReplyDialog.PostCallBack;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment.ReplyManager;

/**
 * <PRE>
 * 回复动态的回调
 * </PRE>
 */
public class ReplyDialogCallBack implements PostCallBack {

    final PostDetailActivity activity;

    final String replyUserId;
    final String replyId;

    public ReplyDialogCallBack(PostDetailActivity activity, String replyUserId, String replyId) {
        this.activity = activity;
        this.replyUserId = replyUserId;
        this.replyId = replyId;
    }

    @Override
    public void callback(String content) {
        ReplyManager manager = PostDetailActivity.createReplyManagerFor(activity, PostDetailActivity.getDtId(activity));
        // The manager may be null; the dialog is closed either way, so in that case the text is
        // dropped without being sent.
        if (manager != null) {
            manager.replyTo(replyUserId, replyId, content);
        }
        PostDetailActivity.getReplyDialog(activity).dismiss();
    }
}
