/*
 * Binds feed items whose entity wraps a post and its labels, choosing a renderer from the post's
 * type string. compact and showDetail are fixed per adapter and are forwarded to the dynamic and
 * video renderers. The picture renderer gets only the image and the labels.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MultiItemTypeSupport;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.LabelEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;

import java.util.ArrayList;

public final class DynamicAdapter extends MyBaseAdapter
{
    final Activity activity;
    final boolean compact;
    final LayoutInflater inflater;
    final boolean showDetail;

    /**
     * Each list item must be a DTEntity, or the cast throws ClassCastException.
     */
    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj)
    {
        renderDynamic(baseadapterhelper, (DTEntity)obj);
    }

    protected void renderDynamic(BaseAdapterHelper baseadapterhelper, DTEntity dtentity)
    {
        PostEntity postentity = dtentity.getInfo();
        ArrayList<LabelEntity> arraylist = dtentity.getP_label();
        // An item without a post sets nothing on the row's views.
        if(postentity != null)
        {
            // "1" picture post, "2" dynamic post, "3" video post
            String s = postentity.getType();
            // A type "1" post has no return here, but it cannot match the later checks. A type
            // other than 1, 2 or 3 renders nothing.
            if("1".equals(s))
                AdapterFactory.renderPic(activity, baseadapterhelper, postentity.getPic(), arraylist);
            if("2".equals(s))
            {
                AdapterFactory.renderDynamicEntity(activity, inflater, baseadapterhelper, postentity, arraylist, compact, showDetail);
                return;
            }
            if("3".equals(s))
                AdapterFactory.renderVideoEntity(activity, baseadapterhelper, postentity, compact, showDetail);
        }
    }

    public DynamicAdapter(Context context, ArrayList arraylist, MultiItemTypeSupport multiitemtypesupport, Activity activity1, LayoutInflater layoutinflater, boolean flag, boolean flag1)
    {
        super(context, arraylist, multiitemtypesupport);
        activity = activity1;
        inflater = layoutinflater;
        compact = flag;
        showDetail = flag1;
    }
}
