/*
 * Single click handler for PostDetailActivity's action views, dispatching on the clicked view's
 * id. The avatar opens HomePageActivity with a UserEntity built from the post author's fields.
 * Collect and share go to static helpers on the activity. Like and care disable the tapped view
 * and send a request asking for the opposite of the current state. They pass the view to
 * LikeCallBack or CareCallBack, which apply the reply and make the view clickable again. Other ids
 * are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.net.UserNet;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.net.SpecNet;
import com.garnonor.ecommerce.R;

public class PostDetailActionListener implements View.OnClickListener
{
	final PostDetailActivity activity;

	public PostDetailActionListener(PostDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.post_detail_avatar:
			{
				// 进入主页
				Intent intent = new Intent(activity, HomePageActivity.class);
				// 将用户信息传到主页
				UserEntity user = new UserEntity();
				// Each field is copied from the post entity, so the home page starts with the
				// author's name, picture, description and care and lover flags without another
				// lookup.
				user.setId(PostDetailActivity.getPostEntity(activity).getUser_id());
				user.setName(PostDetailActivity.getPostEntity(activity).getUser());
				user.setPic(PostDetailActivity.getPostEntity(activity).getPhoto());
				user.setIscare(PostDetailActivity.getPostEntity(activity).iscare());
				user.setDesc(PostDetailActivity.getPostEntity(activity).getLover_desc());
				user.setIslover(PostDetailActivity.getPostEntity(activity).islover());
				intent.putExtra("user", user);
				activity.startActivity(intent);
			}
			break;
			case R.id.post_detail_like_layout:
			{
				// Disabling the view stops a second tap from sending another request while the
				// first is pending.
				v.setClickable(false);
				// The last argument is 1 to like and 0 to unlike, the opposite of the current
				// flag; the post id is sent as a string.
				SpecNet.getInstance().likeDynamic(new LikeCallBack(this, v), UserConfig.getInstance().getUid(), PostDetailActivity.getPostEntity(activity).getId() + "", PostDetailActivity.isLiked(activity) ? 0 : 1);
			}
			break;
			case R.id.post_detail_collect_layout:
				PostDetailActivity.collectPostFor(activity,null);
				break;
			case R.id.post_detail_share_layout:
				PostDetailActivity.showSharePopupFor(activity);
				break;
			case R.id.post_detail_care_layout:
			{
				v.setClickable(false);
				// The same toggle rule as for likes: 1 requests caring for the author and 0
				// cancels it, keyed by the post's user id.
				UserNet.getInstance().care(new CareCallBack(this, v), UserConfig.getInstance().getUid(), PostDetailActivity.getPostEntity(activity).getUser_id(), PostDetailActivity.isCared(activity) ? 0 : 1);
			}
			break;
		}
	}
}
