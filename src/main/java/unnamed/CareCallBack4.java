/*
 * Applies the server's follow state after CareClick's request: it updates the entity, broadcasts a
 * CareEvent and redraws the follow button.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.CareEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class CareCallBack4 extends NetCallBack
{
	final CareClick parent;
    
	CareCallBack4(final CareClick self) {
        this.parent = self;
    }
	
	@Override
	public void callBack(final Response response) {
        // Re-enabled before the result is checked, so the button works again after both success
        // and failure.
        this.parent.layout.setClickable(true);
        if (response.isSuccess()) {
            // An empty d object leaves the entity, the event and the button untouched.
            if (!response.getJsonObjectD().isEmpty()) {
                final int integerValue = response.getJsonObjectD().getIntValue("iscare");
                boolean iscare;
                // Only 1 means following; 0 or any other value sets iscare to false, while the
                // CareEvent still carries the raw integer, for example 0.
                if (integerValue == 1) {
                    iscare = true;
                }
                else {
                    iscare = false;
                }
                this.parent.entity.setIscare(iscare);
                final CareEvent careEvent = new CareEvent(integerValue);
                final ArrayList<UserEntity> userEntities = new ArrayList<UserEntity>();
                userEntities.add(this.parent.entity);
                careEvent.setUserEntities(userEntities);
                EventBus.getDefault().post(careEvent);
                // Redraws from the entity just updated, so the button matches the server's answer
                // rather than the tap.
                ViewUtil.renderCareBtnView(AddFriendActivity.getRootActivity(this.parent.adapter.activity), this.parent.layout, this.parent.view, this.parent.entity.iscare(), 2);
            }
        }
        else {
            ToastUtils.showShort(AddFriendActivity.getCurrentActivity(this.parent.adapter.activity), response.getMessage());
        }
    }
	
}
