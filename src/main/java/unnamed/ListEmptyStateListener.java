/*
 * Maps MyListView's empty-data signal onto the fragment's view state: 2 when the data is empty and
 * 0 otherwise, replacing whatever state was set before.
 */
package unnamed;

import com.garnonor.ecommerce.common.view.fragment.MyListFragment;
import com.garnonor.ecommerce.common.view.widget.MyListView;

public class ListEmptyStateListener implements MyListView.OnDataEmptyListener {
	final MyListFragment fragment;

	public ListEmptyStateListener(MyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDataEmpty(boolean isEmpty) {
		if (isEmpty) {
			this.fragment.setViewState(2);
		} else {
			this.fragment.setViewState(0);
		}
	}
}
