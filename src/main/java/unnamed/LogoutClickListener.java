/*
 * Confirm action of the logout dialog. It logs out, posts a LoginEvent with code 10 on the default
 * EventBus, shows a toast, closes the dialog and finishes the settings screen.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;

import de.greenrobot.event.EventBus;

class LogoutClickListener implements View.OnClickListener {

  final SettingItemClickListener itemListener;

  LogoutClickListener(SettingItemClickListener itemListener) {
    this.itemListener = itemListener;
  }

  @Override public void onClick(View v) {
    itemListener.activity.logout();
    // Posted after logout() so subscribers see the logged-out state.
    EventBus.getDefault().post(new LoginEvent(10));
    ToastUtils.showToast(itemListener.activity, "您已退出");
    itemListener.activity.bottomDialog.dismiss();
    itemListener.activity.finish();
  }
}
