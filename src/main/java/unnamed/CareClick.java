/*
 * Toggles following for one user row: the follow layout is disabled, the opposite of the entity's
 * iscare flag is sent with the current uid and the row's user id, and CareCallBack4 re-enables and
 * redraws it.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.net.UserNet;

class CareClick implements View.OnClickListener
{
	final AddFriendAdapter adapter;
    final LinearLayout layout;
    final UserEntity entity;
    final TextView view;
    
	CareClick(final AddFriendAdapter self, final LinearLayout layout, final UserEntity entity, final TextView view) {
        this.adapter = self;
        this.layout = layout;
        this.entity = entity;
        this.view = view;
    }
    
    @Override
    public void onClick(View v) {
        // Blocks repeated taps while the request is pending.
        this.layout.setClickable(false);
        // 1 follows the user, 0 unfollows
        int n;
        // For example, an entity that is already followed sends 0.
        if (this.entity.iscare()) {
            n = 0;
        }
        else {
            n = 1;
        }
        UserNet.getInstance().care(new CareCallBack4(this), UserConfig.getInstance().getUid(), this.entity.getId(), n);
    }
	
}
