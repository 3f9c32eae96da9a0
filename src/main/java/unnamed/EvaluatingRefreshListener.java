/*
 * Pull-to-refresh for the evaluating list. The page is reset to 0 before loading so
 * EvaluatingCallBack clears the list, then load-more is re-enabled after an earlier empty or
 * failed page turned it off.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.EvaluatingFragment;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class EvaluatingRefreshListener implements OnRefreshListener {
    final EvaluatingFragment fragment;

    public EvaluatingRefreshListener(EvaluatingFragment evaluatingFragment) {
       this.fragment = evaluatingFragment;
    }

    @Override
    public void onRefresh() {
        EvaluatingFragment.setPage(fragment, 0);
        EvaluatingFragment.loadCommentsFor(fragment);
        EvaluatingFragment.getListView(fragment).setCanLoadMore(true);
    }
}
