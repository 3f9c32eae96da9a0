/*
 * Forwards each change of the notice toggle to MessageSettingActivity.sendMessageSetting, passing
 * the key "notice" and the new on or off state.
 */
package unnamed;

import com.garbera.framework.widget.ToggleButton;
import com.garnonor.ecommerce.me.view.activity.MessageSettingActivity;

public class NoticeToggleListener implements ToggleButton.OnToggleChanged {
    final MessageSettingActivity activity;

    public NoticeToggleListener(final MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(final boolean on) {
        MessageSettingActivity.sendMessageSetting(activity, MessageSettingActivity.getFansToggle(activity), "notice", on);
    }
}
