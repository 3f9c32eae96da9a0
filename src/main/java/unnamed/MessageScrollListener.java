package unnamed;

import android.view.View;
import android.widget.AbsListView;

import com.garnonor.ecommerce.me.view.activity.MessageActivity;

/**
 * Message list: once the menu header has scrolled away, the edit bar stays on top while there are
 * messages to act on.
 */
public class MessageScrollListener implements AbsListView.OnScrollListener {
    final MessageActivity activity;

    public MessageScrollListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        boolean pinned = firstVisibleItem > 0 && !MessageActivity.getMessages(activity).isEmpty();
        MessageActivity.getEditBar(activity).setVisibility(pinned ? View.VISIBLE : View.GONE);
    }
}
