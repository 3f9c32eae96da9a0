/*
 * Ends a feedback submission: the loading dialog is dismissed on both outcomes, then success shows
 * a toast and finishes the activity.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.FeedBackActivity;

public class FeedBackCallBack extends NetCallBack
{    
	final FeedBackActivity activity;
    
    public FeedBackCallBack(final FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }
    
    @Override
    public void callBack(Response response) {
        FeedBackActivity.dismissLoadingDialog(this.activity);
        if (response.isSuccess()) {
            ToastUtils.showToast(FeedBackActivity.getAppContext(this.activity), "\u53d1\u9001\u6210\u529f\\(\u2267\u25bd\u2266)/");
            this.activity.finish();
        }
        else {
            // On failure the server's message is shown and the activity stays open with its text.
            ToastUtils.showToast(FeedBackActivity.getHostContext(this.activity), response.getMessage());
        }
    }
	
}
