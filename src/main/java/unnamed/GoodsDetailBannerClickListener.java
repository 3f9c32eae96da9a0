/*
 * Supplies the banner fragment with a click listener for each banner entity on the goods detail
 * screen. The entity is not read, and each call returns a new GoodsDetailSliderClickListener whose
 * click does nothing, so banner taps have no effect.
 */
package unnamed;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.garnonor.ecommerce.common.model.BannerEntity;
import com.garnonor.ecommerce.common.view.fragment.BannerFragment;
import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailOneFragment;

public class GoodsDetailBannerClickListener implements BannerFragment.MySliderClickListener {
    final GoodsDetailOneFragment fragment;

    public GoodsDetailBannerClickListener(GoodsDetailOneFragment goodsDetailOneFragment) {
        this.fragment = goodsDetailOneFragment;
    }

    @Override
    public BaseSliderView.OnSliderClickListener OnClickListener(BannerEntity entity) {
        return new GoodsDetailSliderClickListener(this);
    }
}
