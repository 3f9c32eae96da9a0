/*
 * Network callback for a message-setting change. The chosen boolean is written to shared
 * preferences under its key only when the server reports success, so a failed request leaves the
 * stored value unchanged.
 */
package unnamed;

import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.SettingActivity;

public class SettingPreferenceCallBack extends NetCallBack {

  final SettingActivity activity;
  final String key;
  final boolean value;

  public SettingPreferenceCallBack(SettingActivity activity, String key, boolean value) {
    this.activity = activity;
    this.key = key;
    this.value = value;
  }

  @Override public void callBack(Response response) {
    if (response.isSuccess()) {
      SharedPreferencesUtil.setBoolean(key, value);
    }
  }
}
