/*
 * Reads the new-likes group from MessageDB, appends it to the activity's message list, then
 * refreshes the adapter and the empty view. Unlike the new-fans loader, it does not call
 * setReadGroup.
 */
package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.activity.NewLikesActivity;
import com.garnonor.greendao.Message;

import java.util.List;

/**
 * Loads the new-like messages (group 2) into the list.
 */
public class NewLikesLoadRunnable implements Runnable {
    final NewLikesActivity activity;

    public NewLikesLoadRunnable(NewLikesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<Message> messages = MessageDB.getGroupMessage(MessageDB.MESSAGE_GROUP_TYPE_NEWLIKE);
        // A null result is skipped, but the views are still refreshed, so the empty view reflects
        // the list as it stands.
        if (messages != null) {
            NewLikesActivity.getMessages(activity).addAll(messages);
        }
        NewLikesActivity.getAdapter(activity).notifyDataSetChanged();
        NewLikesActivity.refreshEmptyView(activity);
    }
}
