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

    final String figId;
    final String type;

    public ReplyDialogCallBack(PostDetailActivity activity, String figId, String type) {
        this.activity = activity;
        this.figId = figId;
        this.type = type;
    }

    @Override
    public void callback(String content) {
        // A new manager is made for the current post id on every send.
        ReplyManager manager = PostDetailActivity.createReplyManagerFor(activity, PostDetailActivity.getDtId(activity));
        // If no manager comes back, nothing is sent.
        if (manager != null) {
            manager.replyTo(figId, type, content);
        }
        // The dialog closes whether or not a reply was sent.
        PostDetailActivity.getReplyDialog(activity).dismiss();
    }
}
