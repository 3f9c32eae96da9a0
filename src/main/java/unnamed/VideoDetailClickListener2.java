/*
 * Routes clicks on the video detail screen by view id. The cover or the avatar opens the poster's
 * home page, the collect button starts a collect request and the share action opens the report
 * popup. One further id sends a like or unlike request, which VideoLikeCallBack handles.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.home.net.VideoNet;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

public class VideoDetailClickListener2 implements View.OnClickListener {

	final VideoDetailActivity activity;

	public VideoDetailClickListener2(final VideoDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		int state = 0;
		switch (view.getId()) {
		case R.id.post_cover_image:
		case R.id.post_user_avatar:
			// A UserEntity is built from the post's author fields and passed as the "user" extra
			// of the home page intent.
			Intent intent = new Intent(activity, HomePageActivity.class);
			UserEntity user = new UserEntity();
			user.setId(VideoDetailActivity.getPost(activity).getUser_id());
			user.setName(VideoDetailActivity.getPost(activity).getUser());
			user.setPic(VideoDetailActivity.getPost(activity).getPhoto());
			user.setIscare(VideoDetailActivity.getPost(activity).iscare());
			user.setDesc(VideoDetailActivity.getPost(activity).getLover_desc());
			user.setIslover(VideoDetailActivity.getPost(activity).islover());
			intent.putExtra("user", user);
			activity.startActivity(intent);
			break;
		case R.id.layout_bottom_btn_collect:
			// Passing null gives the collect request no share listener to notify.
			VideoDetailActivity.collectVideoFor(activity, null);
			break;
		case R.id.video_action_layout_share:
			VideoDetailActivity.showReport(activity);
			break;
		case 2131558786:
			// The view stays unclickable until VideoLikeCallBack enables it again, which blocks
			// repeat requests while one is pending.
			view.setClickable(false);
			// state is 1 when the video is not yet liked and stays 0 when it is, so each click
			// asks for the opposite of the current state.
			if (!VideoDetailActivity.isLiked(activity)) {
				state = 1;
			}
			VideoNet.getInstance().likeVideo(new VideoLikeCallBack(this, view), UserConfig.getInstance().getUid(), "" + VideoDetailActivity.getPost(activity).getId(), state);
			break;
		}
	}

}
