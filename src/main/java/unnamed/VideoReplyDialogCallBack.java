package unnamed;

import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.home.view.fragment.ReplyDialog.PostCallBack;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment.ReplyManager;

public class VideoReplyDialogCallBack implements PostCallBack {

	final VideoDetailActivity activity;

	final String replyUserId;

	final String replyId;

	public VideoReplyDialogCallBack(final VideoDetailActivity activity, final String replyUserId, final String replyId) {
		super();
		this.activity = activity;
		this.replyUserId = replyUserId;
		this.replyId = replyId;
	}

	@Override
	public void callback(final String content)
	{
		// A reply manager is created per submit, with replyUserId as the user replied to and
		// replyId as the reply answered. If it is null nothing is sent, but the dialog still closes.
		final ReplyManager rm = VideoDetailActivity.createReplyManager(activity, VideoDetailActivity.getVideoId(activity));
		if (rm != null)
		{
			rm.replyTo(replyUserId, replyId, content);
		}
		VideoDetailActivity.getReplyDialog(activity).dismiss();
	}

}
