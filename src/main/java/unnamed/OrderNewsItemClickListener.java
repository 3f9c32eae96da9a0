/*
 * Opens the target screen for a tapped order message. The row is looked up by position in the
 * activity's messages list, so that list's order must match the rows shown.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.common.controller.MessageController;
import com.garnonor.ecommerce.me.view.activity.OrderNewsActivity;
import com.garnonor.greendao.Message;

public class OrderNewsItemClickListener implements AdapterView.OnItemClickListener {

  final OrderNewsActivity activity;

  public OrderNewsItemClickListener(OrderNewsActivity activity) {
    this.activity = activity;
  }


  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    MessageController.gotoNewActivity(activity, activity.messages.get(position));
  }
}
