/*
 * Shows web content in a WebView titled from the intent's title extra. A non-empty url extra is
 * loaded directly. Otherwise a title equal to the fixed text in setUpWebView fetches content
 * through MeNet.getRules with WebContentCallBack. The chrome and navigation clients are built with
 * this activity, which exposes webView, title, getTitleBar and hideLoadingGif to them.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.webkit.WebView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.ui.TitleBar;
import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.me.net.MeNet;

import unnamed.WebContentCallBack;
import unnamed.WebNavigationClient;
import unnamed.WebTitleChromeClient;

public class WebActivity extends BaseActivity {

	public WebView webView;
	private String url;
	public String title;
	private WebTitleChromeClient chromeClient;
	private WebNavigationClient webViewClient;

	@Override
	public int getLayoutId() {
		return R.layout.activity_webview_container;
	}

	@Override
	protected void initComponents() {
		// The base setup runs first, before the extras are read and the title is applied.
		super.initComponents();
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		webView = (WebView) findView(R.id.view_webview_webcontent);
		mTitleBar.setTitle(title);

		setUpWebView();
	}

	private void setUpWebView() {
		chromeClient = new WebTitleChromeClient(this);
		webViewClient = new WebNavigationClient(this);
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);
		// Sets UTF-8 as the WebView's default text encoding.
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		// The url extra takes precedence; with no url and any other title, nothing is loaded.
		if (!StringUtils.isEmpty(url)) {
			webView.loadUrl(url);
		} else if ("社区规范".equals(title)) {
			loadRules();
		}
	}

	private void loadRules() {
		// The gif loader stays visible until hideLoadingGif is called.
		showGifLoading();
		MeNet.getInstance().getRules(
				new WebContentCallBack(this));
	}

	public TitleBar getTitleBar() {
		return mTitleBar;
	}

	public void hideLoadingGif() {
		hideGifLoading();
	}
}
