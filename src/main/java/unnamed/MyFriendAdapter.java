/*
 * Binds one UserEntity to each row of the friend list: avatar, name, description, a badge driven
 * by getIslover, and a care button whose layout is hidden on the logged-in user's own row. Each
 * bind attaches a fresh CareClickListener2 that holds this adapter and the row's views, which
 * CareCallBack5 later uses to reach the fragment. The divider is hidden on the last row by
 * comparing the position with the size of the fragment's friend list, so that check reads the
 * fragment's list, not the adapter's own data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.me.view.fragment.MyFriendFragment;

import java.util.List;

/**
 * 我的好友列表适配器
 */
public class MyFriendAdapter extends MyBaseAdapter
{
    /**
     * CareClickListener2 and CareCallBack5 read this through their adapter reference to get
     * contexts from the fragment.
     */
    final MyFriendFragment fragment;

    public MyFriendAdapter(MyFriendFragment fragment, Context context, List data, int layoutId)
    {
        super(context, data, layoutId);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item)
    {
        // The cast assumes every item in the data list is a UserEntity; any other type throws
        // ClassCastException.
        bindView(helper, (UserEntity) item);
    }

    protected void bindView(BaseAdapterHelper helper, UserEntity suggestApp)
    {
        helper.setImageUrlWithViewSize(R.id.friend_item_logo, suggestApp.getPic(), R.drawable.default_user_logo);
        helper.setText(R.id.friend_item_name, suggestApp.getName());
        helper.setText(R.id.friend_item_brief, suggestApp.getDesc());
        helper.setVisible(R.id.friend_item_vip, suggestApp.getIslover() ? View.VISIBLE : View.GONE);
        // desc为空，就不显示desc文案
        if (StringUtils.isEmpty(suggestApp.getDesc()))
        {
            helper.setVisible(R.id.friend_item_brief, View.GONE);
        }
        else
        {
            helper.setVisible(R.id.friend_item_brief, View.VISIBLE);
        }
        LinearLayout careLayout = (LinearLayout) helper.getView(R.id.friend_item_care_layout);
        TextView careButton = (TextView) helper.getView(R.id.friend_item_care_btn);
        // Hides the care control when the row's user id equals the logged-in uid, so users cannot
        // follow themselves from this list.
        if(suggestApp.getId().equals(UserConfig.getInstance().getUid())){
            careLayout.setVisibility(View.GONE);
        }
        else
        {
            careLayout.setVisibility(View.VISIBLE);
        }
        ViewUtil.renderCareBtnView(MyFriendFragment.getCareBtnContext(this.fragment),
                careLayout, careButton, suggestApp.iscare(), 2);
        // A new listener is created on every bind so that a click always refers to the entity and
        // views just bound.
        helper.setOnClickListener(R.id.friend_item_care_layout, new CareClickListener2(this, suggestApp,
                careLayout, careButton));

        // 如果是最后一个，隐藏分割线
        if (helper.getPosition() == MyFriendFragment.getFriendList(this.fragment).size() - 1)
        {
            helper.setVisible(R.id.friend_item_divider, View.GONE);
        }
        else
        {
            helper.setVisible(R.id.friend_item_divider, View.VISIBLE);
        }
    }

}
