package unnamed;

import com.garnonor.ecommerce.MainActivity;
import com.garnonor.greendao.Message;

import java.util.ArrayList;

/**
 * New messages were stored: the me tab shows the unread badge.
 */
public class PostMessagesRunnable implements Runnable {
    final MainActivity activity;
    final ArrayList<Message> messages;

    public PostMessagesRunnable(MainActivity activity, ArrayList<Message> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public void run() {
        MainActivity.showUnreadBadge(activity);
    }
}
