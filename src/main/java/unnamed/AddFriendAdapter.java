/*
 * Binds each user row of the add-friend list: avatar, name, description, a badge driven by
 * getIslover, a follow button drawn by ViewUtil, and a trailing divider. Taps on the avatar go to
 * OpenHomePageClick and taps on the follow layout go to CareClick, and both reach back through
 * this adapter's activity field. The last-row check reads AddFriendActivity.getUserList, so the
 * list given to the constructor is expected to be that same list.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;

import java.util.List;

public class AddFriendAdapter extends MyBaseAdapter
{
	/**
	 * Shared with OpenHomePageClick and CareCallBack4, which read it to get a context and to start
	 * activities.
	 */
	final AddFriendActivity activity;
    
	public AddFriendAdapter(final AddFriendActivity activity, final Context context, final List list, final int n) {
        super(context, list, n);
        this.activity = activity;
    }
    
    @Override
    protected void convert(final BaseAdapterHelper baseAdapterHelper, final Object o) {
        // Every item in the list must be a UserEntity, or the cast throws ClassCastException.
        this.bindEntity(baseAdapterHelper, (UserEntity)o);
    }
    
    protected void bindEntity(final BaseAdapterHelper baseAdapterHelper, final UserEntity userEntity) {
        baseAdapterHelper.setImageUrlWithViewSize(2131559598, userEntity.getPic(), 2130903242);
        baseAdapterHelper.setText(2131559599, userEntity.getName());
        baseAdapterHelper.setText(2131559600, userEntity.getDesc());
        // The badge is GONE when getIslover is false.
        baseAdapterHelper.setVisible(2131559534, userEntity.getIslover() ? View.VISIBLE : View.GONE);
        // An empty description is INVISIBLE, not GONE, so the row keeps its height.
        if (StringUtils.isEmpty(userEntity.getDesc())) {
            baseAdapterHelper.setVisible(2131559600, View.INVISIBLE);
        }
        else {
            baseAdapterHelper.setVisible(2131559600, View.VISIBLE);
        }
        final LinearLayout layout = (LinearLayout)baseAdapterHelper.getView(2131559442);
        final TextView textView = (TextView)baseAdapterHelper.getView(2131559443);
        // Draws the follow button from the entity's current iscare flag; CareCallBack4 redraws the
        // same two views after the server answers.
        ViewUtil.renderCareBtnView(AddFriendActivity.getHostActivity(this.activity), layout, textView, userEntity.iscare(), 2);
        baseAdapterHelper.setOnClickListener(2131559598, new OpenHomePageClick(this, userEntity));
        baseAdapterHelper.setOnClickListener(2131559442, new CareClick(this, layout, userEntity, textView));
        // the last item hides its divider
        if (baseAdapterHelper.getPosition() == AddFriendActivity.getUserList(this.activity).size() - 1) {
            baseAdapterHelper.setVisible(2131559601, View.GONE);
        }
        else {
            baseAdapterHelper.setVisible(2131559601, View.VISIBLE);
        }
    }
    
}
