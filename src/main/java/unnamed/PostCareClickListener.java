/*
 * Toggles following for a post's author. On click it disables the view and sends a care request.
 * The request's callback then updates the post, the row's button and the view's clickability.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.net.UserNet;

public final class PostCareClickListener
    implements android.view.View.OnClickListener
{
    final Activity activity;
    final PostEntity entity;
    final com.garbera.framework.adapter.BaseAdapterHelper helper;

    public void onClick(View view)
    {
        // Disabled until the request finishes
        view.setClickable(false);
        // The last argument is 1 when the author is not yet cared for and 0 when already cared
        // for. The first id is the signed-in user's, from the user config.
        UserNet.getInstance().care(new PostCareCallBack(this, view), UserConfig.getInstance().getUid(), entity.getUser_id(), !entity.iscare() ? 1 : 0);
    }

    public PostCareClickListener(PostEntity postentity, Activity activity1, BaseAdapterHelper baseadapterhelper)
    {
        entity = postentity;
        activity = activity1;
        helper = baseadapterhelper;
    }
}
