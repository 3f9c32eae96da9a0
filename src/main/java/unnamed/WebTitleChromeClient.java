/*
 * Fills the title bar from the loaded page's title, but only when the activity has no title of its
 * own. A non-empty activity.title leaves the bar untouched.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.me.view.activity.WebActivity;

public class WebTitleChromeClient extends WebChromeClient {
  final WebActivity activity;

  public WebTitleChromeClient(WebActivity activity) {
    this.activity = activity;
  }

  public WebTitleChromeClient(WebActivity activity, WebContentCallBack webContentCallBack) {
    this.activity = activity;
  }

  @Override public void onReceivedTitle(WebView view, String title) {
    if (StringUtils.isEmpty(activity.title))
      activity.getTitleBar().setTitle(title);
  }
}
