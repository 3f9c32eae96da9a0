/*
 * Flips a notice between expanded and folded, then calls notifyDataSetChanged on the activity's
 * adapter, so every row is rebound with its line limit.
 */
package unnamed;

import com.garnonor.ecommerce.me.model.NoticeEntity;
import com.garnonor.ecommerce.me.view.activity.NoticeActivity;

/**
 * A notice's arrow: opens or folds its full text.
 */
public class NoticeAdapterCallback {
    final NoticeActivity activity;

    public NoticeAdapterCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    public void onToggle(NoticeEntity notice) {
        notice.setIsExpand(!notice.isExpand());
        activity.adapter.notifyDataSetChanged();
    }
}
