/*
 * Handles the server's answer to a posted video reply. It toasts any message and, when a "d"
 * object comes back, adds the parsed reply to both fragments and raises the post's reply count by
 * one.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

class VideoReplyPostCallBack extends CallBack {

	final VideoReplyManager manager;

	VideoReplyPostCallBack(final VideoReplyManager manager, final Context context) {
		super(context);
		this.manager = manager;
	}

	@Override
	public void parseOK(final JSONObject data) {
		if (data.containsKey("message")) {
			ToastUtils.showToast(manager.activity, data.getString("message"));
		}
		if (data.containsKey("d")) {
			ReplyEntity reply = JSON.toJavaObject(data.getJSONObject("d"), ReplyEntity.class);
			// A reply with empty content is not added, yet the count below still rises, because
			// the count depends only on "d" being present.
			if (reply != null && !StringUtils.isEmpty(reply.getContent())) {
				VideoDetailActivity.getRelatedGoodsFragment(manager.activity).addNewReply(reply);
				VideoDetailActivity.getReplysFragment(manager.activity).addNewReply(reply);
			}
			// Example: a count of 7 becomes 8 and is shown formatted by NumsUtil.
			int replyCount = VideoDetailActivity.getPost(manager.activity).getReply_qty() + 1;
			VideoDetailActivity.getPost(manager.activity).setReply_qty(replyCount);
			VideoDetailActivity.getReplyCount(manager.activity).setText(NumsUtil.toNum(replyCount));
		}
	}
}
