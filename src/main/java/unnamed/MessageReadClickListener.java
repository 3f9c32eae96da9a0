/*
 * Opens the screen for a tapped message. On the first tap it also marks the message read in
 * memory, on the row's red dot, in the database, and to subscribers through a message event of
 * type 1.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.controller.MessageController;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.common.eventbus.MessageEvent;
import com.garnonor.ecommerce.me.view.adapter.MessageAdapter;
import com.garnonor.greendao.Message;

import de.greenrobot.event.EventBus;

public class MessageReadClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final Message message;
    final View view;

    public MessageReadClickListener(MessageAdapter adapter, Message message, View view) {
        this.adapter = adapter;
        this.message = message;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // 进入新的页面
        MessageController.gotoNewActivity(MessageAdapter.getAdapterContext(adapter), message);


        // Skipped for messages already read, so repeat taps only navigate and post no extra event.
        if (!message.getIsRead()) {
            message.setIsRead(true);
            // Uses the row view captured when the listener was built, not the clicked view.
            view.findViewById(R.id.red).setVisibility(View.GONE);
            MessageDB.setIsRead(message.getId());
            EventBus.getDefault().post(new MessageEvent(1));
        }
    }
}
