package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.activity.NoticeActivity;

public class NoticeReadMarker implements Runnable {

  final NoticeActivity activity;

  public NoticeReadMarker(NoticeActivity activity) {
    this.activity = activity;
  }

  /**
   * Marks every notice message as read in the database.
   */
  @Override public void run() {
    MessageDB.setIsReadGroup(MessageDB.MESSAGE_GROUP_TYPE_NOTICE);
  }
}
