/*
 * Carries out reply actions for one video on the video detail screen. Sending and deleting go
 * through VideoNet with the current user's id, and their results come back to
 * VideoReplyPostCallBack and VideoDelReplyCallBack. Reporting is handed to the activity.
 * showReplyDialog binds the reply target before it opens the dialog.
 */
package unnamed;

import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.ReportEntity;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow.ReportCallbackListener;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.net.VideoNet;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment.ReplyManager;

public class VideoReplyManager implements ReplyManager {

	final VideoDetailActivity activity;

	final String videoId;

	public VideoReplyManager(final VideoDetailActivity activity, final String videoId) {
		super();
		this.activity = activity;
		this.videoId = videoId;
	}

	@Override
	public void replyTo(final String replyUserId, final String replyId, final String content)
	{
		// Each argument is trimmed when it is not null, and null is passed on as null. Example: "
		// hi " is sent as "hi".
		final String trimReplyUserId = replyUserId != null ? replyUserId.trim() : replyUserId;
		final String trimReplyId = replyId != null ? replyId.trim() : replyId;
		final String trimContent = content != null ? content.trim() : content;
		// The activity serves as the context of the post callback, which later updates its
		// fragments and reply count.
		VideoNet.getInstance().replyVideo(new VideoReplyPostCallBack(this, activity), UserConfig.getInstance().getUid(), videoId + "", trimReplyUserId, trimReplyId, trimContent);
	}

	@Override
	public void report(final ReportEntity entity, final int flourNum, final ReportCallbackListener listener) {
		VideoDetailActivity.reportVideoFor(activity, entity, flourNum, listener);
	}

	@Override
	public void delReply(final ReplyEntity reply) {
		// The reply goes to the delete callback so that it can be removed from the lists once the
		// server confirms. The reply's id and its dt id are sent with the user id.
		VideoNet.getInstance().delVideoReply(new VideoDelReplyCallBack(this, VideoDetailActivity.getIndicatorActivity(activity), reply), reply.getId(), UserConfig.getInstance().getUid(), reply.getDt_id());
	}

	@Override
	public void showReplyDialog(final String replyUserName, final String replyUserId, final String replyId) {
		// The target is bound first so that the dialog's submit goes to this user and reply. The
		// name is set after the dialog is shown.
		VideoDetailActivity.bindPostCallback(activity, replyUserId, replyId);
		VideoDetailActivity.getReplyDialog(activity).show();
		VideoDetailActivity.getReplyDialog(activity).setReplyTo(replyUserName);
	}
}
