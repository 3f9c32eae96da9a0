/*
 * When run, smoothly scrolls the goods detail fragment's scroll view back to its top-left corner,
 * position (0, 0).
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailOneFragment;

public class GoodsDetailScrollRunnable implements Runnable {
    final GoodsDetailOneFragment fragment;

    public GoodsDetailScrollRunnable(GoodsDetailOneFragment goodsDetailOneFragment) {
       this.fragment = goodsDetailOneFragment;
    }

    @Override
    public void run() {
        GoodsDetailOneFragment.getScrollView(fragment).smoothScrollTo(0, 0);
    }
}
