/*
 * Pull-to-refresh handler for MyListFragment: a refresh restarts paging from cursor 0 and reloads,
 * and a pull is allowed only when the fragment's list is at its top.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.view.fragment.MyListFragment;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ListRefreshHandler implements PtrHandler {
	final MyListFragment fragment;

	public ListRefreshHandler(MyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// The cursor and the all-loaded flag are reset before onRefresh, so its load starts from
		// cursor 0 and load-more works again.
		MyListFragment.setNextCursor(this.fragment, 0L);
		this.fragment.xlistView.setAllLoaded(false);
		this.fragment.onRefresh();
		// refreshComplete runs as soon as onRefresh returns, not when any work that onRefresh
		// starts finishes.
		MyListFragment.getRefreshLayout(this.fragment).refreshComplete();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
			View header) {
		// The fragment's xlistView is checked rather than the content argument.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame,
				this.fragment.xlistView, header);
	}
}
