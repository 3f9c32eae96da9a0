/*
 * Starts a load-more on the given list view when clicked, unless a load is already running or no
 * OnMoreListener is set.
 */
package unnamed;

import android.view.View;

import com.garnonor.framework.widget.AbsListView.MqSuperAbsListView;

/**
 * 加载更多点击事件监听
 */
public class LoadMoreClickListener implements View.OnClickListener{

    final MqSuperAbsListView listView;

    public LoadMoreClickListener(MqSuperAbsListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        if (!listView.isLoadingMore) {
            if (listView.onMoreListener != null) {
                // The flag is set before loadMore is called so a second click during loading is
                // ignored; it stays true until other code resets it, and until then further clicks
                // do nothing.
                listView.isLoadingMore = true;
                listView.onMoreListener.loadMore();
            }
        }
    }
}
