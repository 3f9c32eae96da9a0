/*
 * When the list asks for more rows, this advances the fragment's page counter and then requests
 * that page. The order matters because the response callback reads the page to choose between
 * append and replace.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.fragment.CollectCosmeticsFragment;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class CollectLoadMoreListener implements OnMoreListener {
    final CollectCosmeticsFragment fragment;

    public CollectLoadMoreListener(CollectCosmeticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        CollectCosmeticsFragment.nextPage(fragment);
        CollectCosmeticsFragment.loadCollectGoodsFor(fragment);
    }
}
