/*
 * WebViewClient that returns false for every URL, so the web view itself loads each link the user
 * follows rather than passing it to another app.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnonor.ecommerce.me.view.activity.WebActivity;

public class WebNavigationClient extends WebViewClient {
  final WebActivity activity;

  public WebNavigationClient(WebActivity activity) {
    this.activity = activity;
  }

  public WebNavigationClient(WebActivity activity, WebContentCallBack contentCallBack) {
    this.activity = activity;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    return false;
  }
}
