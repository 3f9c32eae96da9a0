/*
 * Runs on the UI thread with a count captured by the unread-count task, logging the count and
 * showing or hiding the Me screen's red dot. It reaches the fragment through that task's field.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.LogUtils;
import com.garnonor.ecommerce.me.view.fragment.MeFragment;

class UnreadCountUiRunnable implements Runnable {
    final UnreadCountRunnable task;
    final long count;

    UnreadCountUiRunnable(UnreadCountRunnable task, long count) {
        this.task = task;
        this.count = count;
    }

    @Override
    public void run() {
        LogUtils.e("totalUnreadCount:" + count);
        // Only a positive count shows the dot; zero or a negative value hides it.
        if (count > 0) {
            MeFragment.getRedDot(task.fragment).setVisibility(View.VISIBLE);
        } else {
            MeFragment.getRedDot(task.fragment).setVisibility(View.GONE);
        }
    }
}
