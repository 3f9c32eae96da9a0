/*
 * Keeps the goods detail title bar in step with the pager. The title is transparent only while the
 * first page is selected, and updateTitleBar applies the flag that was just set. The scroll
 * callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

public class GoodsDetailPageChangeListener implements ViewPager.OnPageChangeListener {
  public GoodsDetailPageChangeListener(GoodsDetailActivity activity) {
    this.activity = activity;
  }

  final GoodsDetailActivity activity;

  @Override
  public void  onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
public  void onPageSelected(int index) {
      GoodsDetailActivity.setTransparentTitle(activity,  index == 0);
      GoodsDetailActivity.updateTitleBar(activity);
    }

  @Override
  public void  onPageScrollStateChanged(int state) {}
}
