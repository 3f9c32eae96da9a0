/*
 * Runs after the server confirms that a reply to a video was deleted. It lowers the post's reply
 * count by one, shows the new count and removes the reply from both the related goods and the
 * replies fragments.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

class VideoDelReplyCallBack extends CallBack {

	final VideoReplyManager manager;

	final ReplyEntity reply;

	VideoDelReplyCallBack(final VideoReplyManager manager, final Context context, final ReplyEntity reply) {
		super(context);
		this.manager = manager;
		this.reply = reply;
	}

	@Override
	public void parseOK(final JSONObject data) {
		// The count comes from the local post, not from the server reply. Example: 5 becomes 4 and
		// is shown through NumsUtil.
		int replyCount = VideoDetailActivity.getPost(manager.activity).getReply_qty() - 1;
		VideoDetailActivity.getPost(manager.activity).setReply_qty(replyCount);
		VideoDetailActivity.getReplyCount(manager.activity).setText(NumsUtil.toNum(replyCount));

		// Both fragments are told to remove the reply so that their lists stay in step.
		VideoDetailActivity.getRelatedGoodsFragment(manager.activity).delReply(reply);
		VideoDetailActivity.getReplysFragment(manager.activity).delReply(reply);
		if (data.containsKey("message")) {
			ToastUtils.showToast(VideoDetailActivity.getShareActivity(manager.activity), data.getString("message"));
		}
	}
}
