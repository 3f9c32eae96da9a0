package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnonor.ecommerce.home.view.activity.WebViewActivity;

/**
 * Returning false lets the WebView load every link itself instead of handing it to another app.
 */
public class NoRedirectWebViewClient extends WebViewClient {
    
    final WebViewActivity activity;
    
    private NoRedirectWebViewClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }
    
    /**
     * The second parameter is unused; it only selects this public constructor.
     */
    public NoRedirectWebViewClient(WebViewActivity webViewActivity, WebViewClientAccess access) {
        this(webViewActivity);
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return false;
    }
}
