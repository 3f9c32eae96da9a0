/*
 * Binds tag search results to list rows, showing each tag's name with the activity's current
 * keyword coloured where it first appears. Row views and colours come from fixed resource ids.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.view.activity.TagSearchActivity;
import com.garnonor.ecommerce.home.model.TagEntity;

import java.util.List;

public class TagSearchAdapter extends MyBaseAdapter {

    final TagSearchActivity activity;

    public TagSearchAdapter(TagSearchActivity activity,Context context, List<TagEntity> data, int layoutId){
        super(context, data, layoutId);
        this.activity = activity;
    };

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindTag(helper, (TagEntity)item);
    }

    protected void bindTag(BaseAdapterHelper helper, TagEntity tagEntity) {
        // A null entry leaves the row untouched.
        if (tagEntity != null) {
            String name = tagEntity.getName();
            // The same colour is set on the text and on a second view's background for every
            // non-null entry, before the name is checked.
            helper.setTextColor(2131559435, activity.getResources().getColor(2131493080));
            helper.setBackgroundColor(2131558607, activity.getResources().getColor(2131493080));
            if (name != null) {
                // highlight the searched keyword inside the tag name
                SpannableStringBuilder builder = new SpannableStringBuilder(name);
                // Only the first occurrence is marked; e.g. the name "redshoe red" with the
                // keyword "red" is spanned from 0 to 3. If the keyword is absent, start is -1 and
                // the name is shown uncoloured.
                int start = name.indexOf(activity.keyword);
                int end = start + activity.keyword.length();
                if (start > -1) {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(activity.mContext, 2131493054));
                    builder.setSpan(span, start, end, 34);
                }

                helper.setText(2131559435, builder);
            }
        }

    }
}
