/*
 * Handles the IM login result started by YWLoginService: success stores the IM kit in
 * MyApplication, marks IM as logged in, may post a LoginEvent, and starts tracking init, whose
 * result goes to FootprintInitCallBack.
 */
package unnamed;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.utility.YWTrackUtil;
import com.garbera.basecode.util.LogUtils;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.mall.view.service.YWLoginService;

import de.greenrobot.event.EventBus;

/**
 * service回调--onSuccess
 * */
public class YwLoginCallBack implements IWxCallback
{
	final YWLoginService service;
    
	public YwLoginCallBack(final YWLoginService ywLoginService) {
        this.service = ywLoginService;
    }

	@Override
    public void onError(final int n, final String s) {
        // Errors are only logged, and isIMLogin is not set.
        LogUtils.e("YWLoginService", n + "\u767b\u5f55--------" + s);
    }

    @Override
    public void onProgress(final int n) {
    }

    @Override
    public void onSuccess(final Object... args) {
        MyApplication.mIMKit = (YWIMKit)YWAPI.getIMKitInstance();
        LogUtils.e("YWIM", "\u5ba2\u670d\u767b\u5f55\u6210\u529f");
        MyApplication.isIMLogin = true;
        // A LoginEvent of type 2 is posted only when the service reports isPostRequested.
        if (YWLoginService.isPostRequested(this.service)) {
            EventBus.getDefault().post(new LoginEvent(2));
        }
        YWTrackUtil.init("\u793a\u4f8b\u5ba2\u670d", "YOUR_APP_KEY", new FootprintInitCallBack(this));
    }
    
}
