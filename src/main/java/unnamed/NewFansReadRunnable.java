/*
 * Passes the new-fans group constant to MessageDB.setIsReadGroup. It changes the stored read state
 * and touches none of the screen's lists or views.
 */
package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.activity.NewFansActivity;

/**
 * Marks every new-fan message (group 1) read.
 */
public class NewFansReadRunnable implements Runnable {
    final NewFansActivity activity;

    public NewFansReadRunnable(NewFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MessageDB.setIsReadGroup(MessageDB.MESSAGE_GROUP_TYPE_NEWFANS);
    }
}
