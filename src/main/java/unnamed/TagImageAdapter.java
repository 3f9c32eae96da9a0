/*
 * Binds tag tiles. Each row shows the tag's picture in a square view, loaded at the view's size,
 * and the tag's name. The name view is hidden when the name is empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.home.model.TagEntity;

import java.util.List;

public final class TagImageAdapter extends MyBaseAdapter
{

    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj)
    {
        renderTag(baseadapterhelper, (TagEntity)obj);
    }

    protected void renderTag(BaseAdapterHelper baseadapterhelper, TagEntity tagentity)
    {
        ((SimpleDraweeView)baseadapterhelper.getView(2131559433)).setAspectRatio(1.0F);
        // The aspect ratio of 1.0 set just above keeps each tile's picture square whatever the
        // column width.
        baseadapterhelper.setImageUrlWithViewSize(2131559433, tagentity.getPic());
        // The text is set even when empty, and the check below decides whether it shows. GONE also
        // frees the space the name would take.
        baseadapterhelper.setText(2131558438, tagentity.getName());
        if(!StringUtils.isEmpty(tagentity.getName()))
        {
            baseadapterhelper.setVisible(2131558438, View.VISIBLE);
            return;
        } else
        {
            baseadapterhelper.setVisible(2131558438, View.GONE);
            return;
        }
    }

    public TagImageAdapter(Context context, List list, int i)
    {
        super(context, list, i);
    }
}
