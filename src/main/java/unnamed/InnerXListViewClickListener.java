/*
 * Click handler that asks its nested list view to start loading more items through the view's
 * static load-more trigger.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.nestableview.InnerXListView;

public class InnerXListViewClickListener implements View.OnClickListener {

    final InnerXListView view;

    public InnerXListViewClickListener(InnerXListView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        InnerXListView.triggerLoadMore(view);
    }
}
