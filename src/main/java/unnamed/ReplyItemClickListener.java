/*
 * Handles taps on rows of the fragment's reply list the same way the reply button does. Without a
 * login token it opens the login screen. Otherwise it stores the reply's author and id on the
 * fragment and opens the reply dialog for them.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.fragment.RelatedGoodsFragment;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

public class ReplyItemClickListener implements AdapterView.OnItemClickListener {
	final RelatedGoodsFragment fragment;

	public ReplyItemClickListener(RelatedGoodsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> gridview, View view, int position, long id) {
		// Positions outside the reply list return early, so the get call below never goes out of
		// range.
		if (position < 0 || position >= fragment.getReplys().size()) {
			return;
		}
		ReplyEntity entity = fragment.getReplys().get(position);
		if (StringUtils.isEmpty(UserConfig.getInstance().getToken())) {
			Intent intent = new Intent(fragment.getContextActivity(), LoginActivity.class);
			fragment.startActivity(intent);
		} else {
			// The ids are stored before the dialog call, which reads them back from the fragment.
			fragment.setReplyUserId(entity.getR_userid());
			fragment.setReplyId(entity.getId());
			if (fragment.getReplyManager() != null) {
				fragment.getReplyManager().showReplyDialog(entity.getR_user(), fragment.getReplyUserId(),
						fragment.getReplyId());
			}
		}

	}

}
