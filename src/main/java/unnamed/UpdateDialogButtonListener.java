/*
 * Reacts to buttons of the Umeng update dialog. Status 5 only shows a toast. Status 6 sets
 * PREF_HASNEWVERSION and shows a toast, status 7 sets the flag without a toast, and any other
 * status does nothing.
 */
package unnamed;

import android.content.Context;

import com.garbera.basecode.util.ToastUtils;
import com.umeng.update.UmengDialogButtonListener;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;

public final class UpdateDialogButtonListener implements UmengDialogButtonListener {
    final Context context;
    public UpdateDialogButtonListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(int status) {
        switch (status) {
            case 5:
                ToastUtils.showToast(context, "正在后台中下载...");
                break;
            case 6:
                // AppUpdateListener resets this flag to false whenever a check ends without an
                // update.
                SharedPreferencesUtil.setBoolean("PREF_HASNEWVERSION", true);
                ToastUtils.showToast(context, "记得回来更新一下版本哦~");
                break;
            case 7:
                SharedPreferencesUtil.setBoolean("PREF_HASNEWVERSION", true);
                break;
            default:
                break;
        }
    }
}
