/*
 * Appends every stored order message to the activity's messages list, then sends message 0 to its
 * handler.
 */
package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.activity.OrderNewsActivity;
import com.garnonor.greendao.Message;

import java.util.List;

public class OrderNewsLoadTask implements Runnable {
  final OrderNewsActivity activity;

  public OrderNewsLoadTask(OrderNewsActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    List<Message> messages = MessageDB.getGroupMessage(MessageDB.MESSAGE_GROUP_TYPE_ORDER);
    // Null or empty results skip the append; the handler is signaled regardless.
    if (messages != null && messages.size() > 0) {
      activity.messages.addAll(messages);
    }
    activity.handler.sendEmptyMessage(0);
  }
}
