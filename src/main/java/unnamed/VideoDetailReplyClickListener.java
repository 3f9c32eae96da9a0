/*
 * Reply button handler for VideoDetailActivity: signed-out users are sent to the login screen,
 * signed-in users get the reply dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

public class VideoDetailReplyClickListener implements View.OnClickListener {
    
    final VideoDetailActivity activity;
    
    public VideoDetailReplyClickListener(VideoDetailActivity videoDetailActivity) {
        this.activity = videoDetailActivity;
    }
    
    @Override
    public void onClick(View view) {
        VideoDetailActivity videoDetailActivity = this.activity;
        // An empty token counts as signed out; the method returns after starting login, so no
        // dialog opens.
        if (StringUtils.isEmpty(UserConfig.getInstance().getToken())) {
            Intent intent = new Intent(VideoDetailActivity.getActivityContext(videoDetailActivity), LoginActivity.class);
            videoDetailActivity.startActivity(intent);
            return;
        }
        // The post callback is bound with two empty strings before the dialog opens, and the reply
        // target is set to an empty string after show.
        VideoDetailActivity.bindPostCallback(videoDetailActivity, "", "");
        VideoDetailActivity.getReplyDialog(videoDetailActivity).show();
        VideoDetailActivity.getReplyDialog(videoDetailActivity).setReplyTo("");
    }
}
