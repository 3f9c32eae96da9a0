/*
 * Reads the total unread message count from the database and hands it to a UI-thread runnable that
 * shows or hides the red dot. This lets the query run on a worker thread while the view update
 * runs on the UI thread.
 */
package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.fragment.MeFragment;

public class UnreadCountRunnable implements Runnable{

    final MeFragment fragment;

    public UnreadCountRunnable(MeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        long totalUnreadCount = MessageDB.getTotalUnreadCount();
        MeFragment.getHostActivity(fragment).runOnUiThread(new UnreadCountUiRunnable(this, totalUnreadCount));
    }
}
