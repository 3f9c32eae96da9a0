/*
 * Slider click listener handed out by GoodsDetailBannerClickListener; it keeps a reference to that
 * listener but does nothing on click.
 */
package unnamed;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

class GoodsDetailSliderClickListener implements BaseSliderView.OnSliderClickListener {
    final GoodsDetailBannerClickListener listener;

    GoodsDetailSliderClickListener(GoodsDetailBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Banner clicks do nothing here.
    }
}
