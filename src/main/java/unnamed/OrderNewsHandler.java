/*
 * Handler for the order-news screen. Any message, whatever its what or obj, only makes the
 * activity refresh its empty view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garnonor.ecommerce.me.view.activity.OrderNewsActivity;

public class OrderNewsHandler extends Handler {

  final OrderNewsActivity activity;

  public OrderNewsHandler(OrderNewsActivity activity) {
    this.activity = activity;
  }


  @Override public void handleMessage(Message msg) {
    activity.refreshEmptyView();
  }
}
