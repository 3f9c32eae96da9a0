/*
 * Handler that puts the text of each message's obj into the cache menu's description, such as the
 * size string CacheSizeTask sends.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garnonor.ecommerce.me.view.activity.SettingActivity;

public class SettingMenuHandler extends Handler {

  final SettingActivity activity;

  public SettingMenuHandler(SettingActivity activity) {
    this.activity = activity;
  }


  @Override public void handleMessage(Message msg) {
    String size = String.valueOf(msg.obj);
    activity.cacheMenu.setMenuDescp(size);
  }
}
