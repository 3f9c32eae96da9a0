/*
 * Receives the result of the YWTrackUtil.init call started by YwLoginCallBack; errors are only
 * logged with their code and message, and progress is ignored.
 */
package unnamed;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.garbera.basecode.util.LogUtils;
import com.garnonor.ecommerce.MyApplication;

class FootprintInitCallBack implements IWxCallback
{
	final YwLoginCallBack parent;
    
	FootprintInitCallBack(final YwLoginCallBack self) {
        this.parent = self;
    }
	
	@Override
    public void onError(final int n, final String s) {
        LogUtils.e("YWLoginService", n + "\u8db3\u8ff9\u521d\u59cb\u5316-onError-----" + s);
    }

    @Override
    public void onProgress(final int n) {
    }

    @Override
    public void onSuccess(final Object... args) {
        // Stores the IM kit instance in MyApplication.mIMKit again once init succeeds.
        MyApplication.mIMKit = (YWIMKit)YWAPI.getIMKitInstance();
        // The first argument is logged only when one is given, which avoids an index error on an
        // empty array.
        if (args != null && args.length > 0) {
            LogUtils.e("YWLoginService", "\u8db3\u8ff9\u521d\u59cb\u5316-onSuccess-----" + args[0].toString());
        }
    }
	
}
