/*
 * Measures the app's cache size off the main thread and sends a formatted size string to the
 * settings screen's handler. The handler shows it on the cache menu item.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Message;

import com.garbera.basecode.util.DataManager;
import com.garnonor.ecommerce.me.view.activity.SettingActivity;

public class CacheSizeTask extends AsyncTask<Void, Void, Long> {

  final SettingActivity activity;

  public CacheSizeTask(SettingActivity activity) {
    this.activity = activity;
  }

  @Override protected Long doInBackground(Void... params) {
    return computeCacheSize(params);
  }

  @Override protected void onPostExecute(Long aLong) {
    showCacheSize(aLong);
  }

  @Override protected void onPreExecute() {
    super.onPreExecute();
  }

  /**
   * Runs on the background thread and returns the total file size DataManager computes for the
   * activity.
   */
  protected Long computeCacheSize(Void... params) {
    return DataManager.computeAllfilesSize(activity);
  }

  protected void showCacheSize(Long mSize) {
    super.onPostExecute(mSize);
    // Stored even when zero, so the clear-cache row can see there is nothing to clean.
    activity.cacheSize = mSize;

    // A zero size sends no message, so the menu description keeps its previous text.
    if (activity.cacheSize > 0) {
      String sizeStr = DataManager.FormetFileSize(mSize);
      Message message = new Message();
      message.what = 1;
      message.obj = sizeStr;
      activity.handler.sendMessage(message);
    }
  }
}
