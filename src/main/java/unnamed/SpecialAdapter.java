/*
 * Binds special entries as picture-only rows, passing each entry's picture to the shared picture
 * renderer. A null entry binds nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.home.model.SpecialEntity;

import java.util.List;

public final class SpecialAdapter extends MyBaseAdapter
{
    final Activity activity;

    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj)
    {
        renderSpecial(baseadapterhelper, (SpecialEntity)obj);
    }

    protected void renderSpecial(BaseAdapterHelper baseadapterhelper, SpecialEntity specialentity)
    {
        if(specialentity != null)
        {
            String s = specialentity.getPic();
            // The label list is null here, unlike post rows, which pass their labels.
            AdapterFactory.renderPic(activity, baseadapterhelper, s, null);
        }
    }

    public SpecialAdapter(Context context, List list, int i, Activity activity1)
    {
        super(context, list, i);
        activity = activity1;
    }
}
