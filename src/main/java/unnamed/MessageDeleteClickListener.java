/*
 * Delete action for a swiped message row. It closes the swipe, posts a message event of type 2
 * carrying the row's message so subscribers can remove it, then deletes the stored message by id.
 * Position and message are captured when the listener is built.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.swipe.SwipeLayout;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.common.eventbus.MessageEvent;
import com.garnonor.ecommerce.me.view.adapter.MessageAdapter;
import com.garnonor.greendao.Message;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MessageDeleteClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final SwipeLayout layout;
    final int position;
    final Message message;

    public MessageDeleteClickListener(MessageAdapter adapter, SwipeLayout layout, int position, Message message) {
        this.adapter = adapter;
        this.layout = layout;
        this.position = position;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        layout.close();
        MessageEvent event = new MessageEvent(2);
        ArrayList<Message> list = new ArrayList<>();
        // The event carries the adapter's entry at the captured position, so that position must
        // still refer to the bound message when the click happens.
        list.add(MessageAdapter.getMessageList(adapter).get(position));
        event.add(list);
        EventBus.getDefault().post(event);
        MessageDB.deleteMessage(message.getId());
    }
}
