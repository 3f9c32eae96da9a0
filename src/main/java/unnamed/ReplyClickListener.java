/*
 * Click handler for the reply button. Users without a login token are sent to LoginActivity, and
 * everyone else gets the reply dialog with no specific reply target.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

public class ReplyClickListener implements View.OnClickListener {

    final PostDetailActivity activity;

    public ReplyClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty token counts as logged out, and in that case no dialog opens.
        if (StringUtils.isEmpty(UserConfig.getInstance().getToken())) {
            Intent intent = new Intent(PostDetailActivity.getContextActivity(activity), LoginActivity.class);
            activity.startActivity(intent);
        } else {
            // Empty reply user id and reply id replace any earlier reply target before the dialog opens.
            PostDetailActivity.setPostCallbackFor(activity, "", "");
            PostDetailActivity.getReplyDialog(activity).show();
            // The empty name clears any addressee left over from an earlier reply to a specific
            // user.
            PostDetailActivity.getReplyDialog(activity).setReplyTo("");
        }
    }
}
