/*
 * Web view client for WebActivity that keeps every link navigation inside the WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnonor.ecommerce.me.view.activity.WebActivity;

public class NoRedirectWebViewClient extends WebViewClient {
    
    final WebActivity activity;
    
    private NoRedirectWebViewClient(WebActivity webViewActivity) {
        this.activity = webViewActivity;
    }
    
    public NoRedirectWebViewClient(WebActivity webViewActivity, WebViewClientAccess access) {
        this(webViewActivity);
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Returning false lets the WebView load the URL itself instead of passing it to another
        // app.
        return false;
    }
}
