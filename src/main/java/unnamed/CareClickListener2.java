/*
 * Click handler for one friend row's care layout. It computes the opposite of the entity's current
 * follow state and checks connectivity. It then disables the layout and sends the care request
 * with the logged-in uid and the row user's id, leaving CareCallBack5 to apply the result and
 * re-enable the layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.net.UserNet;
import com.garnonor.ecommerce.me.view.fragment.MyFriendFragment;

/**
 * 关注点击事件监听
 */
class CareClickListener2 implements View.OnClickListener
{
    /**
     * CareCallBack5 reads these four fields through its listener reference so that it updates the
     * same row that was tapped.
     */
    final MyFriendAdapter adapter;
    final UserEntity entity;
    final LinearLayout layout;
    final TextView careButton;

    CareClickListener2(MyFriendAdapter adapter, UserEntity suggestApp, LinearLayout careLayout, TextView careButton)
    {
        this.adapter = adapter;
        entity = suggestApp;
        layout = careLayout;
        this.careButton = careButton;
    }

    @Override
    public void onClick(View v)
    {
        // Toggle value sent to the server: 1 when the user is not yet followed, 0 when already
        // followed.
        int op = this.entity.iscare() ? 0 : 1;
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(MyFriendFragment.getNetCheckContext(this.adapter.fragment)))
        {
            ToastUtils.showToast(MyFriendFragment.getNetErrorToastContext(this.adapter.fragment),
                    MyFriendFragment.getNetErrorMessageContext(this.adapter.fragment)
                    .getString(R.string.net_error));
            return;
        }
        // Stays unclickable until CareCallBack5 re-enables it, so repeated taps cannot send a
        // second request for the same row while one is pending.
        this.layout.setClickable(false);
        UserNet.getInstance()
                .care(new CareCallBack5(this), UserConfig.getInstance().getUid(), this.entity.getId(), op);
    }
}
