/*
 * Opens the profile screen of a reply's author when the avatar is tapped. A user object is built
 * from the reply's user id, name, photo and islover flag and passed as the "user" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.home.model.ReplyEntity;

class ReplyAvatarClickListener implements View.OnClickListener {
	final ReplyListAdapter parent;
	final ReplyEntity entity;

	ReplyAvatarClickListener(ReplyListAdapter parent, ReplyEntity entity) {
		this.parent = parent;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		Intent uintent = new Intent(parent.fragment.getMainActivity(), HomePageActivity.class);
		UserEntity user = new UserEntity();
		user.setId(entity.getR_userid());
		user.setName(entity.getR_user());
		user.setPic(entity.getPhoto());
		// Only the string "1" counts as true; null or any other value gives false.
		user.setIslover("1".equals(entity.getIslover()));
		uintent.putExtra("user", user);
		parent.fragment.getAttachedActivity().startActivity(uintent);
	}
}
