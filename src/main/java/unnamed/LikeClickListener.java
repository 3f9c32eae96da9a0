/*
 * Sends a like or unlike request for a post when clicked and hands the reply, together with the
 * clicked view, to LikeCallBack2.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.home.net.SpecNet;

public final class LikeClickListener implements View.OnClickListener {

     final BaseAdapterHelper helper;
     final PostEntity entity;

     public LikeClickListener(PostEntity entity ,BaseAdapterHelper helper){
        this.entity = entity;
         this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // Stays disabled until the callback re-enables it, so repeated taps cannot send
        // overlapping requests.
        v.setClickable(false);
        // Requests the opposite of the current state: 1 to like an unliked post, 0 to unlike a
        // liked one.
        int islike = !entity.islike() ? 1 : 0;
        SpecNet.getInstance().likeDynamic(new LikeCallBack2(this,v), UserConfig.getInstance().getUid(), entity.getId() + "", islike);
    }
}
