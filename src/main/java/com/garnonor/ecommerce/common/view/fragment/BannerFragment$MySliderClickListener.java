package com.garnonor.ecommerce.common.view.fragment;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.garnonor.ecommerce.common.model.BannerEntity;

/**
 * Maps a banner to the slider click handler for that banner.
 */
public interface BannerFragment$MySliderClickListener {
		BaseSliderView.OnSliderClickListener OnClickListener(BannerEntity banner);
	}
