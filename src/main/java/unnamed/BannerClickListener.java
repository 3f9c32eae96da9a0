/*
 * Turns a tap on a banner slide into navigation. The factory creates one listener per banner
 * entity. On a click, the entity's type picks a detail screen, which is started from the factory's
 * fragment. Every screen started gets the entity's link field under the "id" extra, and product
 * and url banners also get it under their own key.
 */
package unnamed;

import android.content.Intent;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView.OnSliderClickListener;
import com.garnonor.ecommerce.common.model.BannerEntity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.view.activity.RecomDetailActivity;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.me.view.activity.WebActivity;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;

class BannerClickListener implements OnSliderClickListener {
	/**
	 * Gives access to the fragment, which is used both to build the intents and to start them.
	 */
	final BannerSliderClickListenerFactory parent;
	final BannerEntity entity;

	BannerClickListener(BannerSliderClickListenerFactory parent, BannerEntity entity) {
		this.parent = parent;
		this.entity = entity;
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		// A null entity, a "keywords" type or any unrecognized type leaves the intent null, so the
		// click does nothing.
		if (entity != null) {
			String link_field = entity.getLink_field();
			String type = entity.getType();
			Intent it = null;
			// 根据来源设值
			if ("special".equals(type)) {
				it = new Intent(parent.fragment.getMainActivity(), RecomDetailActivity.class);
			} else if ("dynamic".equals(type)) {
				it = new Intent(parent.fragment.getAttachedActivity(), PostDetailActivity.class);
			} else if ("video".equals(type)) {
				it = new Intent(parent.fragment.getContextActivity(), VideoDetailActivity.class);
			} else if ("product".equals(type)) {
				it = new Intent(parent.fragment.getFragmentActivity(), GoodsDetailActivity.class);
				it.putExtra("sale_id", link_field);
			} else if ("url".equals(type)) {
				it = new Intent(parent.fragment.getLiveActivity(), WebActivity.class);
				it.putExtra("url", link_field);
			} else if ("keywords".equals(type)) { // 关键字
			}

			if (it != null) {
				it.putExtra("id", link_field);
				parent.fragment.startActivity(it);
			}
		}
	}
}
