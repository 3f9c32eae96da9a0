/*
 * Reports the outcome of a Qzone share to the ShareContentModel's share callback with the "qq" tag
 * and the success, cancel or failure string, then clears the manager's content. It reaches the
 * model and the manager through the QzoneShareThread that created it. If the model has no share
 * callback, all three outcomes are ignored and clearContent is not called.
 */
package unnamed;

import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garbera.thirdLoginShareLibrary.R;
import com.garbera.thirdLoginShareLibrary.ThirdUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QzoneShareListener implements IUiListener {
	final QzoneShareThread shareThread;
	
	QzoneShareListener(QzoneShareThread shareThread) {
		this.shareThread = shareThread;
	}
	
	@Override
	public void onCancel() {
		if (shareThread.shareContent.getShareCallBack() != null) {
			shareThread.shareContent.getShareCallBack().onCancel("qq", ThirdUtil.getString(QQCoreManager.getContext(shareThread.qqCoreManager), R.string.third_share_cancel));
			shareThread.qqCoreManager.clearContent();			
		}
	}
	
	@Override
	public void onComplete(Object response) {
		if (shareThread.shareContent.getShareCallBack() != null) {
			// The share response is dropped; onComplete receives null as its data.
			shareThread.shareContent.getShareCallBack().onComplete("qq", ThirdUtil.getString(QQCoreManager.getContext(shareThread.qqCoreManager), R.string.third_share_success), null);
			shareThread.qqCoreManager.clearContent();			
		}
	}
	
	@Override
	public void onError(UiError error) {
		if (shareThread.shareContent.getShareCallBack() != null) {
			// The UiError is not passed on.
			shareThread.shareContent.getShareCallBack().onError("qq", ThirdUtil.getString(QQCoreManager.getContext(shareThread.qqCoreManager), R.string.third_share_fail));
			shareThread.qqCoreManager.clearContent();			
		}
	}
}
