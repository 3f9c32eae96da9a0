/*
 * Load-more handler. It sets the empty-view flag to false and loads the next page from the
 * publish-time cursor that the response callback left in the fragment.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.fragment.MeFragment;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class MeLoadMoreListener implements OnMoreListener {
    final MeFragment fragment;

    public MeLoadMoreListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        MeFragment.setEmptyViewVisible(fragment, false);
        MeFragment.loadData(fragment);
    }
}
