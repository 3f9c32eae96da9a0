/*
 * Builds a Qzone share bundle from a ShareContentModel and submits it through the manager's
 * Tencent instance. The bundle holds req_type 1, title, targetUrl, summary, site and a one-entry
 * imageUrl list. A QzoneShareListener reports the result.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garbera.thirdLoginShareLibrary.ShareContentModel;

import java.util.ArrayList;

public class QzoneShareThread extends Thread {
	final QQCoreManager qqCoreManager;
	final ShareContentModel shareContent;
	final Activity shareActivity;
	
	public QzoneShareThread(QQCoreManager qqCoreManager, ShareContentModel shareContent, Activity shareActivity) {
		this.qqCoreManager = qqCoreManager;
		this.shareContent = shareContent;
		this.shareActivity = shareActivity;
	}
	
	@Override
	public void run() {
		Bundle params = new Bundle();		
		params.putInt("req_type", 1);		
		params.putString("title", shareContent.getTitle());	
		params.putString("targetUrl", shareContent.getLink());	
		params.putString("summary", shareContent.getText());		
		params.putString("site", shareContent.getSite());	
		
		ArrayList<String> imageUrls = new ArrayList<String>();
		// content type 1 is a local image
		if (shareContent.getShareContentType() == 1) {
			// Either branch adds exactly one entry, so a null path or URL is added as a null
			// element.
			imageUrls.add(shareContent.getImagePath());
		} else {
			imageUrls.add(shareContent.getImageUrl());
		}          
		params.putStringArrayList("imageUrl", imageUrls);		
		// The listener holds this thread, so it can still reach shareContent and qqCoreManager
		// after run returns.
		QQCoreManager.getTencent(qqCoreManager).shareToQzone(shareActivity, params, new QzoneShareListener(this));
	}
}
