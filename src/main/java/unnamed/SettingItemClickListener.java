/*
 * Single click handler shared by the settings rows, with the itemType fixed at construction
 * choosing the action. Actions range from opening the profile or account screens, clearing the
 * cache and showing web pages or feedback, to logging out or checking for updates. Rows that need
 * an account send a guest to the login screen instead. Logout goes through a bottom dialog,
 * created on first use, whose confirm button runs LogoutClickListener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.DataManager;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.me.view.activity.FeedBackActivity;
import com.garnonor.ecommerce.me.view.activity.MeActivity;
import com.garnonor.ecommerce.me.view.activity.SettingActivity;
import com.garnonor.ecommerce.me.view.activity.WebActivity;
import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

public class SettingItemClickListener implements View.OnClickListener {

  final SettingActivity activity;

  /**
   * Row selector from 0 to 7; any other value makes onClick do nothing.
   */
  private int itemType;

  public SettingItemClickListener(SettingActivity activity, int itemType) {
    this.activity = activity;
    this.itemType = itemType;
  }

  @Override public void onClick(View v) {
    switch (itemType) {
      case 0:
        // Rows 0, 1 and 6 use request codes 12, 13 and 11, so a returning login result can be
        // matched to the row that asked for it.
        if (!activity.isLoggedIn()) {
          Intent intent = new Intent(activity, LoginActivity.class);
          activity.startActivityForResult(intent, 12);
        } else {
          Intent intent = new Intent(activity, MeActivity.class);
          activity.startActivity(intent);
        }
        break;
      case 1:
        if (!activity.isLoggedIn()) {
          Intent intent = new Intent(activity, LoginActivity.class);
          activity.startActivityForResult(intent, 13);
        } else {
          Intent intent = new Intent(activity, AccountManagerActicity.class);
          activity.startActivity(intent);
        }
        break;
      case 2:
        // Cleans only when CacheSizeTask reported a non-zero size. Resetting cacheSize to 0 makes
        // another tap do nothing until the size is measured again.
        if (activity.cacheSize != 0) {
          DataManager.cleanApplicationData(activity);
          activity.cacheSize = 0;
          activity.cacheMenu.setMenuDescp("");
          ToastUtils.showShort(activity, "清理缓存成功");
        }
        break;
      case 3:
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", "社区规范");
        activity.startActivity(intent);
        break;
      case 4:
        Intent intent2 = new Intent(activity, WebActivity.class);
        intent2.putExtra("url", "file:///android_asset/privacy_policy.html");
        intent2.putExtra("title", "隐私政策");
        activity.startActivity(intent2);
        break;
      case 5:
        Intent intent3 = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent3);
        break;
      case 6:
        if (activity.isLoggedIn()) {
          // Without a network, a string-resource toast replaces the dialog.
          if (!NetWorkStatusUtil.getNetworkConnectionStatus(activity)) {
            ToastUtils.showToast(activity, activity.getString(2131165554));
            return;
          }
          // Created once and then reused; its confirm listener wraps this listener, which is how
          // LogoutClickListener reaches the activity.
          if (activity.bottomDialog == null) {
            activity.bottomDialog =
                new BottomSelectDialog(activity, activity.getString(2131165548),
                    new LogoutClickListener(this));
          }
          activity.bottomDialog.setTitle(" 退出登录了么？o(>\ufe4f<)o");
          activity.bottomDialog.setCancle_msg(activity.getString(2131165547));
          activity.bottomDialog.show();
        } else {
          Intent intent4 = new Intent(activity, LoginActivity.class);
          activity.startActivityForResult(intent4, 11);
        }
        break;
      case 7:
        activity.checkUpdate();
        break;
    }
  }
}
