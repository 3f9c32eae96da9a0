/*
 * Loads more replies when the list stops scrolling with its final row visible and the fragment's
 * last reply time is positive.
 */
package unnamed;

import android.widget.AbsListView;

import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;

public class ReplysScrollListener implements AbsListView.OnScrollListener {
	final ReplysFragment fragment;

	public ReplysScrollListener(ReplysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// A last reply time of zero or less blocks loading, so an idle scroll at the end of the
		// list does nothing.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)
				&& fragment.getLastReplyTime() > 0) {
			// 滚动到空闲时，且最后一个可见item是列表的最后一项时
			fragment.loadMore();// 加载更多
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
