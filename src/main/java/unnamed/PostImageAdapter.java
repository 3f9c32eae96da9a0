/*
 * Binds posts shown as a single image. Each row gets a square picture loaded at the view's size,
 * the common post fields, and the author block without a care button.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;

import java.util.List;

public final class PostImageAdapter extends MyBaseAdapter
{
    final Activity activity;

    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj)
    {
        // Each item must be a PostEntity, or the cast throws ClassCastException.
        renderPost(baseadapterhelper, (PostEntity)obj);
    }

    protected void renderPost(BaseAdapterHelper baseadapterhelper, PostEntity postentity)
    {
        String s = postentity.getPic();
        SimpleDraweeView simpledraweeview = (SimpleDraweeView)baseadapterhelper.getView(2131559488);
        // A ratio of 1.0 makes the height equal the width, so a 300-pixel-wide cell is 300 pixels
        // tall.
        simpledraweeview.setAspectRatio(1.0F);
        BaseAdapterHelper.displayImageUrlViewSize(simpledraweeview, s);
        AdapterFactory.renderPostCommon(baseadapterhelper, postentity);
        AdapterFactory.renderPostUserWithoutCareBtn(activity, baseadapterhelper, postentity);
    }

    public PostImageAdapter(Context context, List list, int i, Activity activity1)
    {
        super(context, list, i);
        activity = activity1;
    }
}
