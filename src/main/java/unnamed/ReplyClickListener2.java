/*
 * Starts a reply to an existing reply. A user without a login token is sent to the login screen.
 * Otherwise the target user id and reply id are stored on the fragment, and the reply dialog is
 * opened with them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

class ReplyClickListener2 implements View.OnClickListener {
	final ReplyListAdapter parent;
	final ReplyEntity entity;

	ReplyClickListener2(ReplyListAdapter parent, ReplyEntity entity) {
		this.parent = parent;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isEmpty(UserConfig.getInstance().getToken())) {
			Intent intent = new Intent(parent.fragment.getHostActivity(), LoginActivity.class);
			parent.fragment.startActivity(intent);
		} else {
			// The ids are stored first because the dialog call reads them back from the fragment.
			parent.fragment.setReplyUserId(entity.getR_userid());
			parent.fragment.setReplyId(entity.getId());
			if (parent.fragment.getReplyManager() != null) {
				parent.fragment.getReplyManager().showReplyDialog(entity.getR_user(), parent.fragment.getReplyUserId(),
						parent.fragment.getReplyId());
			}
		}
	}
}
