/*
 * Adapter observer for MyListView: each data change makes the list recheck its empty state, and
 * invalidation turns pull-to-load off.
 */
package unnamed;

import android.database.DataSetObserver;

import com.garnonor.ecommerce.common.view.widget.MyListView;

public class ListDataObserver extends DataSetObserver {
	final MyListView view;

	public ListDataObserver(MyListView view) {
		this.view = view;
	}

	@Override
	public void onChanged() {
		MyListView.refreshEmptyState(this.view);
	}

	@Override
	public void onInvalidated() {
		this.view.setPullLoadEnable(false);
	}
}
