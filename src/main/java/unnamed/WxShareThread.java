/*
 * Sends a WeChat share request from a background thread. shareType picks the scene: 3 maps to 1, 4
 * maps to 2, and any other value keeps 0. For content type 1 it shares the model's bitmap as an
 * image, with a thumbnail from scaleBitmap at 200. Otherwise it downloads the image URL, makes a
 * thumbnail at 100 and shares the model's link as a web page. Failures are only printed and no
 * callback is made.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.garbera.thirdLoginShareLibrary.ShareContentModel;
import com.garbera.thirdLoginShareLibrary.WXCoreManager;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public class WxShareThread extends Thread {
	final WXCoreManager wxCoreManager;
	final int shareType;
	final ShareContentModel model;
	
	public WxShareThread(WXCoreManager wxCoreManager, int shareType, ShareContentModel model) {
		this.wxCoreManager = wxCoreManager;
		this.shareType = shareType;
		this.model = model;
	}
	
	@Override
	public void run() {
		int scene = 0;
		try {	
			// map the share type to the WeChat scene
			switch (shareType) {
				case 3:
					scene = 1;
					break;
				case 4:
					scene = 2;
					break;
			}
			// content type 1 is a local image
			if (model.getShareContentType() == 1) {
				// A null or empty image path ends run without sending or reporting anything.
				if (TextUtils.isEmpty(model.getImagePath())) {
					return;
				}
				WXImageObject imgObj = new WXImageObject(model.getBitmap());				
				WXMediaMessage msg = new WXMediaMessage(imgObj);
				Bitmap thumbData = WXCoreManager.scaleBitmap(wxCoreManager, model.getBitmap(), 200);
				msg.thumbData = WXCoreManager.bitmapToBytes(wxCoreManager, thumbData);
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = String.valueOf(System.currentTimeMillis());
				req.message = msg;
				req.scene = scene;
				// The same static API instance sends both kinds of request.
				WXCoreManager.getWxApi().sendReq(req);
			} else { //网络链接
				URL url = new URL(model.getImageUrl());
				InputStream in = url.openStream();
				Bitmap bitmap;
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
				//压缩图片，再转byte[]
				Bitmap thumbBitmap = WXCoreManager.scaleBitmap(wxCoreManager, bitmap, 100);
				// The thumbnail is made before the full bitmap is recycled, so scaleBitmap never
				// receives a recycled bitmap.
				if (bitmap != null) {
					bitmap.recycle();
				}
				byte[] thumbData = WXCoreManager.bitmapToBytes(wxCoreManager, thumbBitmap);
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = model.getLink();				
				WXMediaMessage msg = new WXMediaMessage(webpage);
				// Text depends on shareType. 3 sends title and text, and 2 sends an empty title
				// with the model's title as description. Any other value, such as 4 (scene 2),
				// leaves both unset.
				if (shareType == 3) {
					msg.title = model.getTitle();
					msg.description = model.getText();					
				} else if (shareType == 2) {
					msg.title = "";
					msg.description = model.getTitle();
				}	
				msg.thumbData = thumbData;
				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = String.valueOf(System.currentTimeMillis());
				req.message = msg;
				req.scene = scene;
				WXCoreManager.getWxApi().sendReq(req);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}		
	}
}
