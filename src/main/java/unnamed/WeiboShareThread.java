/*
 * Builds a Weibo multi-message from a ShareContentModel and sends it from a background thread. The
 * model's title fills both the text and the title of the text object. The image object is filled
 * either from the model's bitmap or from a bitmap downloaded from its image URL. The request goes
 * out with an AuthInfo, any token stored by AccessTokenKeeper and a WeiboShareListener holding
 * this thread. Any Throwable, including a download or decode failure, is only logged, so no
 * callback follows on those paths.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.garbera.thirdLoginShareLibrary.AccessTokenKeeper;
import com.garbera.thirdLoginShareLibrary.ShareContentModel;
import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.io.InputStream;
import java.net.URL;

public class WeiboShareThread extends Thread {
	final WBCoreManager wbCoreManager;
	final ShareContentModel model;
	final Activity shareActivity;
	
	public WeiboShareThread(WBCoreManager wbCoreManager, ShareContentModel model, Activity shareActivity) {
		this.wbCoreManager = wbCoreManager;
		this.model = model;
		this.shareActivity = shareActivity;
	}
	
	@Override
	public void run() {
		super.run();
		try {
			WeiboMultiMessage multiMessage = new WeiboMultiMessage();
			TextObject textObject = new TextObject();
            textObject.text = model.getTitle();
            textObject.title = model.getTitle();
            multiMessage.textObject = textObject;
            
			ImageObject imageObject = new ImageObject();
			// content type 1 is a local image
			if (model.getShareContentType() == 1) {
				// With a null bitmap the image object stays empty but is still attached to the
				// message.
				if (model.getBitmap() != null) {
					imageObject.setImageObject(model.getBitmap()); //设置图片			
				}				
			} else {
	        	URL url = new URL(model.getImageUrl());
				InputStream in = url.openStream();
				Bitmap bitmap;
				try {
					// decodeStream returns null for data it cannot decode, which the check below
					// handles; a network failure throws instead and ends in the catch.
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
				if (bitmap != null) {
					imageObject.setImageObject(bitmap);
				}				
			}
			multiMessage.imageObject = imageObject;
            
            SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
            // The current millisecond time, as a string, serves as the transaction id.
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = multiMessage; 
      
        	AuthInfo authInfo = new AuthInfo(shareActivity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
        			"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(shareActivity);
            // Without a stored token an empty string is passed.
            String token = "";
       		if (accessToken != null) {
       			token = accessToken.getToken();
            }
            IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(WBCoreManager.getContext(wbCoreManager), "YOUR_WEIBO_APP_KEY");
    		// The app is registered before the request is sent.
    		mWeiboShareAPI.registerApp();
    		mWeiboShareAPI.sendRequest(shareActivity, request, authInfo, token, new WeiboShareListener(this));
		} catch (Throwable e) {
			Log.e("WeiboShareThread", "Weibo share failed", e);
		}
	}
}
