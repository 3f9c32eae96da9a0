/*
 * Handles a tap on a notice row. It takes the notice at the same position in the activity's
 * notices list and passes that notice's Message to MessageController.gotoNewActivity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.common.controller.MessageController;
import com.garnonor.ecommerce.me.view.activity.NoticeActivity;

/**
 * A notice row: opens what the notice is about.
 */
public class NoticeItemClickListener implements AdapterView.OnItemClickListener {
    final NoticeActivity activity;

    public NoticeItemClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MessageController.gotoNewActivity(activity, activity.notices.get(position).getMessage());
    }
}
