package unnamed;

import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.home.view.fragment.ReplyDialog.PostCallBack;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment.ReplyManager;

public class VideoReplyDialogCallBack implements PostCallBack {

	final VideoDetailActivity activity;

	final String commentId;

	final String commentUser2;

	public VideoReplyDialogCallBack(final VideoDetailActivity activity, final String commentId, final String commentUser2) {
		super();
		this.activity = activity;
		this.commentId = commentId;
		this.commentUser2 = commentUser2;
	}

	@Override
	public void callback(final String content)
	{
		// A reply manager is created per submit, with commentId as the floor and commentUser2 as
		// the reply target. If it is null nothing is sent, but the dialog still closes.
		final ReplyManager rm = VideoDetailActivity.createReplyManager(activity, VideoDetailActivity.getVideoId(activity));
		if (rm != null)
		{
			rm.replyTo(commentId, commentUser2, content);
		}
		VideoDetailActivity.getReplyDialog(activity).dismiss();
	}

}
