/*
 * Reacts to the result of a Umeng update check. When a newer version exists it shows the update
 * dialog; otherwise it shows a status toast. Both use the application context.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;
import com.garnonor.ecommerce.MyApplication;

public final class AppUpdateListener2 implements UmengUpdateListener {

  @Override
  public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
    // Any status other than these four cases is ignored and shows nothing.
    switch (updateStatus) {
      case UpdateStatus.Yes:
        UmengUpdateAgent.showUpdateDialog(MyApplication.getContext(), updateInfo);
        break;
      case UpdateStatus.No:
        ToastUtils.showToast(MyApplication.getContext(), "当前已是最新版本");
        break;
      case UpdateStatus.NoneWifi:
        ToastUtils.showToast(MyApplication.getContext(), "没有wifi连接， 只在wifi下更新");
        break;
      case UpdateStatus.Timeout:
        ToastUtils.showToast(MyApplication.getContext(), "检查超时");
        break;
    }
  }
}
