/*
 * Implements the reply actions of the replies list for one post: sending a reply, reporting,
 * deleting a reply and opening the reply dialog. Network calls go through SpecNet with the current
 * user's uid. Their results come back to ReplyPostCallBack and DelReplyCallBack, which reach the
 * activity through this manager's activity field.
 */
package unnamed;

import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow.ReportCallbackListener;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.net.SpecNet;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment.ReplyManager;

/**
 * <PRE>
 * 动态回复管理类
 * </PRE>
 */
public class PostReplyManager implements ReplyManager {

    final PostDetailActivity activity;
    /**
     * Id of the post that new replies are sent to; deletes use the post id stored on each reply
     * instead.
     */
    final String dtId;

    public PostReplyManager(PostDetailActivity activity, String dtId) {
        this.activity = activity;
        this.dtId = dtId;
    }

    @Override
    public void replyTo(String replyUserId, String replyId, String content) {
        // Each argument is trimmed when not null, so surrounding spaces are removed before sending
        // while null values pass through unchanged.
        replyUserId = replyUserId != null ? replyUserId.trim() : replyUserId;
        replyId = replyId != null ? replyId.trim() : replyId;
        content = content != null ? content.trim() : content;

        SpecNet.getInstance().replyDynamic(
                new ReplyPostCallBack(this),
                UserConfig.getInstance().getUid(),
                dtId,
                replyUserId,
                replyId,
                content
        );
    }

    @Override
    public void report(ReportEntity reportEntity, int reportId, ReportCallbackListener listener) {
        PostDetailActivity.reportPostFor(activity, reportEntity, reportId, listener);
    }

    @Override
    public void delReply(ReplyEntity item) {
        SpecNet.getInstance().delDTReply(
                new DelReplyCallBack(this, item),
                item.getId(),
                UserConfig.getInstance().getUid(),
                item.getDt_id()
        );
    }

    @Override
    public void showReplyDialog(String replyUserName, String replyUserId, String replyId) {
        // The reply target is handed to the activity before the dialog is shown, and the dialog
        // then displays the addressee's name.
        PostDetailActivity.setPostCallbackFor(activity, replyUserId, replyId);
        PostDetailActivity.getReplyDialog(activity).show();
        PostDetailActivity.getReplyDialog(activity).setReplyTo(replyUserName);
    }
}
