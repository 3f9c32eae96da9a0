/*
 * Adapts the banner fragment's listener callback for the recommendation fragment. Each banner
 * entity is handed to a new BannerClickListener, which keeps a back-reference to this factory so
 * it can reach the fragment.
 */
package unnamed;

import com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener;
import com.garnonor.ecommerce.common.model.BannerEntity;
import com.garnonor.ecommerce.common.view.fragment.BannerFragment.MySliderClickListener;
import com.garnonor.ecommerce.home.view.fragment.RecmdFragment;

public class BannerSliderClickListenerFactory implements MySliderClickListener {
	final RecmdFragment fragment;

	public BannerSliderClickListenerFactory(RecmdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public OnSliderClickListener OnClickListener(BannerEntity entity) {
		return new BannerClickListener(this, entity);
	}
}
