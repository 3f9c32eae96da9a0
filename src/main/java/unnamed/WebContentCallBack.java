/*
 * Hides the loading animation. On success it renders the "d" string of the JSON result as UTF-8
 * HTML in the activity's web view; a failed response leaves the view unchanged.
 */
package unnamed;

import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.WebActivity;

public class WebContentCallBack extends NetCallBack {
  final WebActivity activity;

  public WebContentCallBack(WebActivity activity) {
    this.activity = activity;
  }

  @Override public void callBack(Response response) {
    activity.hideLoadingGif();
    if (response.isSuccess()) {
      String content = response.getJsonResult().getString("d");
      activity.webView.loadData(content, "text/html; charset=UTF-8", null);
    }
  }
}
