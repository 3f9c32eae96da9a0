package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garnonor.ecommerce.me.view.activity.NoticeActivity;

/**
 * Notices: after a load or a clear, redraws the list and its empty state.
 */
public class NoticeHandler extends Handler {
    final NoticeActivity activity;

    public NoticeHandler(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.refreshEmptyView();
    }
}
