package unnamed;

import com.garnonor.ecommerce.MainActivity;

/**
 * Messages were read elsewhere: the me tab's badge is drawn again from what is still unread.
 */
public class UnreadRefreshRunnable implements Runnable {
    final MainActivity activity;

    public UnreadRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.getMeTab(activity).hideNum();
        MainActivity.getMeTab(activity).hidePoint();
        MainActivity.showUnreadBadge(activity);
    }
}
