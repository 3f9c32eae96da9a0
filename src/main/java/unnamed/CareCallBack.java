/*
 * Handles the server reply to a follow or unfollow request sent by PostDetailActionListener. On
 * success it settles the activity's cared flag and copies it onto the post entity. It then redraws
 * the care button and posts a CareEvent on the default EventBus carrying the post author's id and
 * new state. In every case it makes the view that PostDetailActionListener disabled before the
 * request clickable again.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.common.eventbus.CareEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class CareCallBack extends NetCallBack
{
	final PostDetailActionListener parent;
	final View view;

	CareCallBack(PostDetailActionListener parent, View view)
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
			// A server "iscare" value wins; without it the local flag is flipped on the assumption
			// that the request toggled it, e.g. false with no "iscare" becomes true.
			if(data != null && data.containsKey("iscare"))
			{
				PostDetailActivity.setCared(parent.activity, data.getBoolean("iscare"));
			}
			else
			{
				PostDetailActivity.setCared(parent.activity, !PostDetailActivity.isCared(parent.activity));
			}
			PostDetailActivity.getPostEntity(parent.activity).setIscare(PostDetailActivity.isCared(parent.activity));
			ViewUtil.renderCareBtnView(PostDetailActivity.getShareActivity(parent.activity), PostDetailActivity.getCareLayout(parent.activity), PostDetailActivity.getCareText(parent.activity), PostDetailActivity.isCared(parent.activity),2);
			// Event code 1 means the author is now cared for, 0 means not.
			CareEvent event=new CareEvent(PostDetailActivity.isCared(parent.activity)?1:0);
			ArrayList<UserEntity> users=new ArrayList<>();
			UserEntity user=new UserEntity();
			user.setId(PostDetailActivity.getPostEntity(parent.activity).getUser_id());
			user.setIscare(PostDetailActivity.isCared(parent.activity));
			users.add(user);
			event.setUserEntities(users);
			EventBus.getDefault().post(event);
		}
		// Runs on failure too, so the button never stays unclickable after a reply.
		view.setClickable(true);
	}
}
