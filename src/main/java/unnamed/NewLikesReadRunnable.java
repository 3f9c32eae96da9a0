/*
 * Passes the new-likes group constant to MessageDB.setIsReadGroup. It changes only the stored read
 * state, not the screen's list or views.
 */
package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.activity.NewLikesActivity;

/**
 * Marks every new-like message (group 2) read.
 */
public class NewLikesReadRunnable implements Runnable {
    final NewLikesActivity activity;

    public NewLikesReadRunnable(NewLikesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MessageDB.setIsReadGroup(MessageDB.MESSAGE_GROUP_TYPE_NEWLIKE);
    }
}
