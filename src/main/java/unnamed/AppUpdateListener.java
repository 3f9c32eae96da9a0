/*
 * Reacts to the result of a Umeng update check. When an update exists, it limits downloads to
 * Wi-Fi and shows the Umeng update dialog. For every other status, it clears the
 * PREF_HASNEWVERSION flag and shows a toast unless built as silent. The silent flag lets one
 * listener serve both quiet background checks and user-started checks that report their outcome.
 */
package unnamed;

import android.content.Context;

import com.garbera.basecode.util.ToastUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.garnonor.ecommerce.common.service.AppUpdate;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;

public class AppUpdateListener implements UmengUpdateListener{
    final AppUpdate update;
    final Context context;
    /**
     * When true, only the toasts are suppressed; the preference write still happens for each
     * status other than 0.
     */
    final boolean silent;

    public AppUpdateListener(AppUpdate update, Context context, boolean silent) {
        this.update = update;
        this.context = context;
        this.silent = silent;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: // has update
                // Set before the dialog appears, so the Wi-Fi-only setting is already in place for
                // whatever the dialog starts.
                UmengUpdateAgent.setUpdateOnlyWifi(true);
                UmengUpdateAgent.showUpdateDialog(context, updateInfo);
                break;
            case 1: // has no update
                if(!silent)
                    ToastUtils.showToast(context, "o(>﹏<)o不要追我啦\r\n已经是最新版本了呢！");
                SharedPreferencesUtil.setBoolean("PREF_HASNEWVERSION", false);
                break;
            case 2: // none wifi
                if(!silent)
                    ToastUtils.showToast(context, "请检查网络后继续下载");
                SharedPreferencesUtil.setBoolean("PREF_HASNEWVERSION", false);
                break;
            case 3: // time out
                if(!silent)
                    ToastUtils.showToast(context, "超时");
                SharedPreferencesUtil.setBoolean("PREF_HASNEWVERSION", false);
                break;
            // Any status outside 0 to 3 is handled like the no-update case: the flag is cleared
            // and a toast may be shown.
            default:
                if(!silent)
                    ToastUtils.showToast(context, "暂无更新");
                SharedPreferencesUtil.setBoolean("PREF_HASNEWVERSION", false);
                break;
        }
    }
}
