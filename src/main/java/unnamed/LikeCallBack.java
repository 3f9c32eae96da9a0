/*
 * Handles the reply to a like or unlike request sent by PostDetailActionListener. On success it
 * settles the liked flag, stores it on the post entity and redraws the like button. It then moves
 * the cached like count by one in the matching direction and shows it through NumsUtil.toNum. The
 * clicked view is made clickable again in every case.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.common.utils.NumsUtil;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

class LikeCallBack extends NetCallBack
{
	final PostDetailActionListener parent;
	final View view;

	LikeCallBack(PostDetailActionListener parent, View view)
	{
		super();
		this.parent = parent;
		this.view = view;
	}

	@Override
	public void callBack(Response response)
	{
		if(response.isSuccess())
		{
			JSONObject data = response.getJsonObjectD();
			// A server "islike" value takes precedence; without it the local flag is toggled.
			if(data != null && data.containsKey("islike"))
			{
				PostDetailActivity.setLiked(this.parent.activity, data.getBoolean("islike"));
			}
			else
			{
				PostDetailActivity.setLiked(this.parent.activity, !PostDetailActivity.isLiked(this.parent.activity));
			}
			PostDetailActivity.getPostEntity(this.parent.activity).setIslike(PostDetailActivity.isLiked(this.parent.activity));
			ViewUtil.renderLikeBtnView(PostDetailActivity.getActivity(this.parent.activity), PostDetailActivity.getLikeText(this.parent.activity), PostDetailActivity.getLikeIcon(this.parent.activity), PostDetailActivity.isLiked(this.parent.activity));
			int src = PostDetailActivity.getPostEntity(this.parent.activity).getLike_qty();
			// The count is adjusted locally instead of re-read: a like adds one, an unlike
			// subtracts one but never below zero, e.g. 0 stays 0 and 5 becomes 4.
			if(PostDetailActivity.isLiked(this.parent.activity))
			{
				src++;
			}
			else if(src > 0)
			{
				src--;
			}
			PostDetailActivity.getPostEntity(this.parent.activity).setLike_qty(src);
			PostDetailActivity.getLikeCount(this.parent.activity).setText(NumsUtil.toNum(src));
		}
		// Also runs on failure, so the like button is never left disabled.
		view.setClickable(true);
	}
}
