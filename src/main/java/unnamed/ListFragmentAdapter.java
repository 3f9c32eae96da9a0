/*
 * Generic list adapter that holds no row logic of its own. Each row is bound by passing the helper
 * and item to MyListFragment.render, so the fragment decides how rows look; the items and layout
 * go straight to MyBaseAdapter.
 */
package unnamed;

import android.content.Context;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.common.view.fragment.MyListFragment;

import java.util.List;

public class ListFragmentAdapter extends MyBaseAdapter {
	final MyListFragment fragment;

	public ListFragmentAdapter(MyListFragment fragment, Context context,
			List items, int layoutResId) {
		super(context, items, layoutResId);
		this.fragment = fragment;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object item) {
		this.fragment.render(helper, item);
	}
}
