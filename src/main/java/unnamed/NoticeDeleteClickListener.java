/*
 * Clear-all action for notices. It posts the deletion to the activity's handler, then refreshes
 * the empty view.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.NoticeActivity;

public class NoticeDeleteClickListener implements View.OnClickListener {

  final NoticeActivity activity;

  public NoticeDeleteClickListener(NoticeActivity activity) {
    this.activity = activity;
  }


  @Override public void onClick(View v) {
    activity.handler.post(new NoticeDeleteTask(this));

    activity.refreshEmptyView();
  }
}
