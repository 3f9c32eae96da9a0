/*
 * Binds recommended post rows from entities that wrap a post and its labels. A row shows a
 * two-digit rank, the title, a reason line led by a star image, the picture with its labels, the
 * author block and the content text. Rows whose entity or post is null bind nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.LabelEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReasonPostAdapter extends MyBaseAdapter
{
    final Activity activity;

    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj)
    {
        renderRecommend(baseadapterhelper, (DTEntity)obj);
    }

    protected void renderRecommend(BaseAdapterHelper baseadapterhelper, DTEntity dtentity)
    {
        if(dtentity != null)
        {
            ArrayList<LabelEntity> arraylist = dtentity.getP_label();
            PostEntity postentity = dtentity.getInfo();
            if(postentity != null)
            {
                // When present, num must be decimal integer text, since parseInt throws otherwise.
                // "%02d" pads it, so "7" shows as "07" while "12" stays "12".
                if(postentity.getNum() != null)
                    baseadapterhelper.setText(2131559573, String.format("%02d", new Object[] {
                        Integer.valueOf(Integer.parseInt(postentity.getNum()))
                    }));
                baseadapterhelper.setText(2131558520, postentity.getTitle());
                String s = postentity.getReason();
                // Without a non-empty reason, the reason view is cleared.
                if(s != null && !StringUtils.isEmpty(s))
                {
                    // Five star characters and a space are prepended so a span can cover them. For
                    // example, a reason "Soft fabric" becomes the stars, a space, then "Soft
                    // fabric".
                    String s1 = (new StringBuilder()).append("\u2605\u2605\u2605\u2605\u2605 ").append(s).toString();
                    SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(s1);
                    // The star prefix is shown as a drawable instead of text
                    Matcher matcher = Pattern.compile("\u2605\u2605\u2605\u2605\u2605").matcher(s1);
                    TextView textview;
                    // Every run of five stars is matched, so such a run inside the reason text
                    // itself is also replaced by the image.
                    while(matcher.find())
                    {
                        Drawable drawable = activity.getResources().getDrawable(2130903216);
                        // ImageSpan needs the drawable's bounds set before it can draw. The
                        // minimum width and height give the drawable its natural size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        // Alignment 0 is ALIGN_BOTTOM and flag 33 is SPAN_INCLUSIVE_EXCLUSIVE. The
                        // span covers the match from start to end, which is 0 to 5 for the prefix.
                        spannablestringbuilder.setSpan(new ImageSpan(drawable, 0), matcher.start(), matcher.end(), 33);
                    }

                    textview = (TextView)baseadapterhelper.getView(2131559574);
                    textview.setText(spannablestringbuilder);
                } else
                {
                    baseadapterhelper.setText(2131559574, "");
                }
                // The post's labels are drawn over its picture by the shared renderer.
                AdapterFactory.renderPic(activity, baseadapterhelper, postentity.getPic(), arraylist);
                AdapterFactory.renderPostUser(activity, baseadapterhelper, postentity);
                baseadapterhelper.setText(2131559321, postentity.getContent());
                return;
            }
        }
    }

    public ReasonPostAdapter(Context context, List list, int i, Activity activity1)
    {
        super(context, list, i);
        activity = activity1;
    }
}
