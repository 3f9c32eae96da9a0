package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.activity.OrderNewsActivity;

public class OrderNewsReadMarker implements Runnable {
  final OrderNewsActivity activity;

  public OrderNewsReadMarker(OrderNewsActivity activity) {
    this.activity = activity;
  }

  /**
   * Marks every order message as read, the group OrderNewsLoadTask shows.
   */
  @Override public void run() {
    MessageDB.setIsReadGroup(MessageDB.MESSAGE_GROUP_TYPE_ORDER);
  }
}
