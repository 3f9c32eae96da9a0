/*
 * Click listener on the list footer that starts MyListView's load-more step through startLoadMore.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.view.widget.MyListView;

public class ListFooterClickListener implements View.OnClickListener {
	final MyListView view;

	public ListFooterClickListener(MyListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		MyListView.startLoadMore(this.view);
	}
}
