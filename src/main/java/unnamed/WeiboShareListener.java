package unnamed;

import android.os.Bundle;

import com.garbera.thirdLoginShareLibrary.AccessTokenKeeper;
import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Answers the sign-in Weibo asks for when a share has no valid token: the new token is saved. The
 * share result itself comes back through SinaShareReposeActivity.
 */
class WeiboShareListener implements WeiboAuthListener {
	final WeiboShareThread shareThread;

	WeiboShareListener(WeiboShareThread shareThread) {
		this.shareThread = shareThread;
	}

	@Override
	public void onComplete(Bundle values) {
		Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(values);
		AccessTokenKeeper.writeAccessToken(WBCoreManager.getContext(shareThread.wbCoreManager), newToken);
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onWeiboException(WeiboException e) {
	}
}
