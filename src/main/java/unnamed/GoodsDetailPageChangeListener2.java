/*
 * Keeps the goods detail page indicator in step with the pager, showing the selected page out of
 * the pageCount fixed at construction; the two scroll callbacks are left empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailOneFragment;

public class GoodsDetailPageChangeListener2 implements ViewPager.OnPageChangeListener{
    final int pageCount;
    final GoodsDetailOneFragment fragment;

    public GoodsDetailPageChangeListener2(GoodsDetailOneFragment goodsDetailOneFragment, int pageCount) {
       this.fragment = goodsDetailOneFragment;
        this.pageCount = pageCount;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so with pageCount 4 the first page shows "1/4" and the last
        // shows "4/4".
        GoodsDetailOneFragment.getPageIndicator(fragment).setText((position + 1) + "/" + pageCount);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
