/*
 * Forwards each change of the comment toggle to MessageSettingActivity.sendMessageSetting, passing
 * the key "comment" and the new on or off state.
 */
package unnamed;

import com.garbera.framework.widget.ToggleButton;
import com.garnonor.ecommerce.me.view.activity.MessageSettingActivity;

public class CommentToggleListener implements ToggleButton.OnToggleChanged {
    final MessageSettingActivity activity;

    public CommentToggleListener(final MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(final boolean on) {
        MessageSettingActivity.sendMessageSetting(activity, MessageSettingActivity.getFansToggle(activity), "comment", on);
    }
}
