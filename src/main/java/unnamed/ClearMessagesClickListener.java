/*
 * Runs when the clear-all confirmation is accepted on the messages screen. It deletes the
 * new-comment group and empties the list, then closes the dialog. It leaves edit mode by hiding
 * the edit bar and swapping the delete and cancel buttons back to the add button.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.activity.MessageActivity;

class ClearMessagesClickListener implements View.OnClickListener {
    final MessageMenuClickListener parent;

    ClearMessagesClickListener(final MessageMenuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(final View view) {
        // The new-comment group is deleted from the database before the in-memory list is cleared.
        // notifyDataSetInvalidated then tells the list its data is no longer valid.
        MessageDB.deleteGroup(MessageDB.MESSAGE_GROUP_TYPE_NEWCOMMENT);
        MessageActivity.getMessages(parent.activity).clear();
        MessageActivity.getAdapter(parent.activity).notifyDataSetInvalidated();
        MessageActivity.getBottomDialog(parent.activity).dismiss();

        // The bottom part inside the edit bar and the empty view are hidden as well as the bar
        // itself.
        MessageActivity.getEditBar(parent.activity).findViewById(R.id.message_bottom).setVisibility(View.GONE);

        MessageActivity.getEmptyView(parent.activity).setVisibility(View.GONE);

        MessageActivity.getEditBar(parent.activity).setVisibility(View.GONE);

        // Edit mode and the message count are reset to match the now-empty list.
        MessageActivity.setEditMode(parent.activity, false);

        MessageActivity.setMessageCount(parent.activity, 0);

        parent.activity.findView(R.id.message_add).setVisibility(View.VISIBLE);

        parent.activity.findView(R.id.message_cancel_edit_mode).setVisibility(View.GONE);

        parent.activity.findView(R.id.message_delete).setVisibility(View.GONE);

        // The add, cancel and delete buttons exist twice, once found through findView and once
        // inside the menu view. Both copies are switched so they show the same state.
        MessageActivity.getImMenu(parent.activity).findViewById(R.id.message_add).setVisibility(View.VISIBLE);

        MessageActivity.getImMenu(parent.activity).findViewById(R.id.message_cancel_edit_mode).setVisibility(View.GONE);

        MessageActivity.getImMenu(parent.activity).findViewById(R.id.message_delete).setVisibility(View.GONE);
    }
}
