/*
 * Loads all stored notice messages and wraps each one in a NoticeEntity appended to the activity's
 * notices list. It then sends message 0 to the activity's handler.
 */
package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.model.NoticeEntity;
import com.garnonor.ecommerce.me.view.activity.NoticeActivity;
import com.garnonor.greendao.Message;

import java.util.List;

public class NoticeLoadTask implements Runnable {

  final NoticeActivity activity;

  public NoticeLoadTask(NoticeActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    List<Message> messages = MessageDB.getGroupMessage(MessageDB.MESSAGE_GROUP_TYPE_NOTICE);
    // A null or empty result adds nothing, but the handler is still signaled below.
    if (messages != null && messages.size() > 0) {
      for (Message message : messages) {
        NoticeEntity mNotice = new NoticeEntity();
        mNotice.setMessage(message);
        activity.notices.add(mNotice);
      }
    }
    activity.handler.sendEmptyMessage(0);
  }
}
