/*
 * Forwards each change of the like toggle to MessageSettingActivity.sendMessageSetting, passing
 * the key "like" and the new on or off state.
 */
package unnamed;

import com.garbera.framework.widget.ToggleButton;
import com.garnonor.ecommerce.me.view.activity.MessageSettingActivity;

public class LikeToggleListener implements ToggleButton.OnToggleChanged {
    final MessageSettingActivity activity;

    public LikeToggleListener(final MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(final boolean on) {
        MessageSettingActivity.sendMessageSetting(activity, MessageSettingActivity.getFansToggle(activity), "like", on);
    }
}
