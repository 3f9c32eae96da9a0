/*
 * Checks the feedback text before sending it through triggerSubmitFeedback.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.me.view.activity.FeedBackActivity;

public class FeedBackSubmitClick implements View.OnClickListener
{
	final FeedBackActivity activity;
    
	public FeedBackSubmitClick(final FeedBackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // Trimmed first, so input made only of spaces counts as empty, and the trimmed text is
        // what gets sent.
        final String trim = FeedBackActivity.getContentEdit(this.activity).getText().toString().trim();
        if (StringUtils.isEmpty(trim)) {
            // Empty input only shows a toast; no request is made.
            ToastUtils.showToast(FeedBackActivity.getBaseActivity(this.activity), "\u53cd\u9988\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a\u54e6~");
        }
        else {
            FeedBackActivity.triggerSubmitFeedback(this.activity, trim);
        }
    }
    
}
