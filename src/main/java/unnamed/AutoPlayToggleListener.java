/*
 * Persists the auto-play switch by writing each new state straight to shared preferences under
 * "auto_play". Unlike the message-setting toggles, it makes no server call.
 */
package unnamed;

import com.garbera.framework.widget.ToggleButton;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.me.view.activity.SettingActivity;

public class AutoPlayToggleListener implements ToggleButton.OnToggleChanged {

  final SettingActivity activity;

  public AutoPlayToggleListener(SettingActivity activity) {
    this.activity = activity;
  }

  @Override public void onToggle(boolean on) {
    SharedPreferencesUtil.setBoolean("auto_play", on);
  }
}
