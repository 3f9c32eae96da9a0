package unnamed;

import android.view.View;

import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.me.view.activity.MessageActivity;

import java.util.ArrayList;

/**
 * Runnable that prepends newly fetched messages to the list and updates the counts.
 */
public class MessageListUpdater implements Runnable {
    final MessageActivity activity;
    final ArrayList items;

    public MessageListUpdater(final MessageActivity activity, final ArrayList unpackItems) {
        this.activity = activity;
        this.items = unpackItems;
    }

    @Override
    public void run() {
        MessageActivity.getEditBar(activity).setVisibility(View.VISIBLE);

        MessageActivity.getEditBar(activity).findViewById(R.id.message_bottom).setVisibility(View.VISIBLE);

        MessageActivity.getEditBar(activity).findViewById(R.id.message_im).setVisibility(View.VISIBLE);

        if (MessageActivity.getMessages(activity).size() == 0) {
            MessageActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
        }

        // New items go in at position 0, so the latest batch sits at the top.
        MessageActivity.getMessages(activity).addAll(0, items);
        MessageActivity.getAdapter(activity).notifyDataSetChanged();

        // Both counts rise by the batch size. For example, 3 messages plus 2 new gives 5 for the
        // message count and the same 5 for the unread count.
        MessageActivity.setMessageCount(activity, MessageActivity.getMessageCount(activity) + items.size());
        MessageActivity.setUnreadCount(activity, MessageActivity.getMessageCount(activity));
    }
}
