/*
 * Applies the result of a like request on the video detail screen. The liked state comes from the
 * "islike" field or, if that is missing, from flipping the local state. The post, the like button
 * and the like count are then updated. The clicked view is enabled again whatever the result.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

class VideoLikeCallBack extends NetCallBack {

	final VideoDetailClickListener2 parent;

	final View view;

	VideoLikeCallBack(final VideoDetailClickListener2 parent, final View view) {
		super();
		this.parent = parent;
		this.view = view;
	}

	@Override
	public void callBack(final Response response) {
		if (response.isSuccess()) {
			JSONObject jodatas = response.getJsonObjectD();
			if (jodatas != null && jodatas.containsKey("islike"))
			{
				VideoDetailActivity.setLiked(parent.activity, jodatas.getBoolean("islike").booleanValue());
			}
			else
			{
				// Without "islike" the reply is taken as a toggle.
				VideoDetailActivity.setLiked(parent.activity, !VideoDetailActivity.isLiked(parent.activity));
			}
			VideoDetailActivity.getPost(parent.activity).setIslike(VideoDetailActivity.isLiked(parent.activity));
			// render like btn
			ViewUtil.renderLikeBtnView(VideoDetailActivity.getSharePopupActivity(parent.activity), VideoDetailActivity.getLikeText(parent.activity), VideoDetailActivity.getLikeIcon(parent.activity), VideoDetailActivity.isLiked(parent.activity));
			int likeCount = VideoDetailActivity.getPost(parent.activity).getLike_qty();
			// The count is changed locally and never goes below zero. Example: with 3 likes,
			// liking gives 4 and unliking gives 2, while 0 stays 0 on unlike.
			if (VideoDetailActivity.isLiked(parent.activity)) likeCount++;
			else if (likeCount > 0) likeCount--;
			VideoDetailActivity.getPost(parent.activity).setLike_qty(likeCount);
			VideoDetailActivity.getLikeCount(parent.activity).setText(NumsUtil.toNum(likeCount));
		}
		// This runs on failure too, so the view disabled by the click listener becomes usable
		// again.
		view.setClickable(true);
	}

}
