/*
 * Loads the next page of the evaluating list. The page counter is advanced first, so the load and
 * EvaluatingCallBack both see a page other than 0 and append instead of replacing.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.EvaluatingFragment;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class EvaluatingLoadMoreListener implements OnMoreListener {
    final EvaluatingFragment fragment;

    public EvaluatingLoadMoreListener(EvaluatingFragment evaluatingFragment) {
        this.fragment = evaluatingFragment;
    }

    @Override
    public void loadMore() {
        EvaluatingFragment.nextPage(fragment);
        EvaluatingFragment.loadCommentsFor(fragment);
    }
}
