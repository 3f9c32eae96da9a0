/*
 * Passes every toggle of the fans switch to saveMessageSetting under the key "fans", along with
 * the activity's shared settingParam.
 */
package unnamed;

import com.garbera.framework.widget.ToggleButton;
import com.garnonor.ecommerce.me.view.activity.SettingActivity;

public class SettingFansToggleListener implements ToggleButton.OnToggleChanged {

  final SettingActivity activity;

  public SettingFansToggleListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onToggle(boolean on) {
    activity.saveMessageSetting(activity.settingParam, "fans", on);
  }
}
