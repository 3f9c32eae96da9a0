/*
 * Binds video posts through the shared video renderer with compact and showDetail always true. The
 * feed adapter, by contrast, takes those flags from its constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;

import java.util.List;

public final class VideoAdapter extends MyBaseAdapter
{
    final Activity activity;

    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj)
    {
        // Each item must be a PostEntity, or the cast throws ClassCastException.
        renderVideo(baseadapterhelper, (PostEntity)obj);
    }

    protected void renderVideo(BaseAdapterHelper baseadapterhelper, PostEntity postentity)
    {
        AdapterFactory.renderVideoEntity(activity, baseadapterhelper, postentity, true, true);
    }

    public VideoAdapter(Context context, List list, int i, Activity activity1)
    {
        super(context, list, i);
        activity = activity1;
    }
}
