/*
 * Toggles following for the user in an adapter row. A click disables the view and sends a care
 * request. The request's callback reads this listener's adapter, helper and user.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.net.UserNet;

class UserCareClickListener
    implements android.view.View.OnClickListener
{
    final UserAdapter adapter;
    final com.garbera.framework.adapter.BaseAdapterHelper helper;
    final UserEntity user;

    public void onClick(View view)
    {
        // Disabled until the request finishes
        view.setClickable(false);
        // The last argument is 1 when the user is not yet cared for and 0 when already cared for.
        UserNet.getInstance().care(new UserCareCallBack(this, view), UserConfig.getInstance().getUid(), user.getId(), !user.iscare() ? 1 : 0);
    }

    UserCareClickListener(UserAdapter useradapter, UserEntity userentity, BaseAdapterHelper baseadapterhelper)
    {
        adapter = useradapter;
        user = userentity;
        helper = baseadapterhelper;
    }
}
