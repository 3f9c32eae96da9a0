/*
 * Reads the new-fans group from MessageDB and appends it to the activity's message list. It then
 * refreshes the adapter and the empty view, and finally calls setReadGroup on the activity.
 */
package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.activity.NewFansActivity;
import com.garnonor.greendao.Message;

import java.util.List;

/**
 * Loads the new-fan messages (group 1) into the list, then queues marking them read.
 */
public class NewFansLoadRunnable implements Runnable {
    final NewFansActivity activity;

    public NewFansLoadRunnable(NewFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        List<Message> messages = MessageDB.getGroupMessage(MessageDB.MESSAGE_GROUP_TYPE_NEWFANS);
        // A null result adds nothing, but the adapter and the empty view are still refreshed
        // below.
        if (messages != null) {
            NewFansActivity.getMessages(activity).addAll(messages);
        }
        NewFansActivity.getAdapter(activity).notifyDataSetChanged();
        NewFansActivity.refreshEmptyView(activity);
        activity.setReadGroup();
    }
}
