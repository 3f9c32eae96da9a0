/*
 * Saves one notification setting locally once the server accepts it. The preference named at
 * construction receives the boolean given at construction. A failed reply leaves the stored value
 * unchanged and shows no message.
 */
package unnamed;

import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.MessageSettingActivity;

public class SettingSaveCallBack extends NetCallBack {
    final MessageSettingActivity activity;
    final String prefKey;
    final boolean enabled;

    public SettingSaveCallBack(final MessageSettingActivity activity, final String prefName, final boolean boolValue) {
        this.activity = activity;
        this.prefKey = prefName;
        this.enabled = boolValue;
    }

    @Override
    public void callBack(final Response res) {
        if (res.isSuccess()) {
            SharedPreferencesUtil.setBoolean(prefKey, enabled);
        }
    }
}
