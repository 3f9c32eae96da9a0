/*
 * Binds user rows with an avatar, name, description, care button and lover badge, and attaches a
 * care listener to each row. The adapter's activity and optional careCallback are read by that
 * listener's network callback when a care request succeeds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;

import java.util.List;

public final class UserAdapter extends MyBaseAdapter
{
    final Activity activity;
    final AdapterFactory.UserCareCallback careCallback;

    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj)
    {
        renderUser(baseadapterhelper, (UserEntity)obj);
    }

    protected void renderUser(BaseAdapterHelper baseadapterhelper, UserEntity userentity)
    {
        baseadapterhelper.setImageUrlWithViewSize(2131558772, userentity.getPic(), 2130903242);
        baseadapterhelper.setText(2131558773, userentity.getName());
        // An empty description sets empty text rather than leaving the earlier text in a reused
        // row.
        if(!StringUtils.isEmpty(userentity.getDesc()))
            baseadapterhelper.setText(2131559321, userentity.getDesc());
        else
            baseadapterhelper.setText(2131559321, "");
        // The care button is drawn with style 2, the same value the care callback uses when it
        // redraws.
        ViewUtil.renderCareBtnView(activity, (LinearLayout)baseadapterhelper.getView(2131559442), (TextView)baseadapterhelper.getView(2131559443), userentity.iscare(), 2);
        if(userentity.getIslover())
            baseadapterhelper.setVisible(2131558774, View.VISIBLE);
        else
            baseadapterhelper.setVisible(2131558774, View.GONE);
        // The button is made clickable again on each bind, since a care click disables it until
        // its response arrives.
        baseadapterhelper.setClickAble(2131559442, true);
        // A new listener per bind captures this row's user and helper, so a reused row's button
        // acts on the user now bound.
        baseadapterhelper.setOnClickListener(2131559442, new UserCareClickListener(this, userentity, baseadapterhelper));
    }

    public UserAdapter(Context context, List list, int i, Activity activity1, AdapterFactory.UserCareCallback usercarecallback)
    {
        super(context, list, i);
        activity = activity1;
        careCallback = usercarecallback;
    }
}
