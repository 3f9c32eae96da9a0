/*
 * Handles a click from the cycling pager adapter. It looks up the banner at the clicked position
 * and invokes the fragment's slider click handler for that banner.
 */
package unnamed;

import com.garbera.framework.widget.AdapterCycle;
import com.garnonor.ecommerce.common.model.BannerEntity;
import com.garnonor.ecommerce.common.view.fragment.BannerFragment;

import java.util.ArrayList;

public class BannerPagerClickListener implements AdapterCycle.onPagerClick{
    final BannerFragment fragment;
    final BannerFragment.MySliderClickListener listener;
    final ArrayList<BannerEntity> banners;
    public BannerPagerClickListener(BannerFragment fragment, BannerFragment.MySliderClickListener listener, ArrayList<BannerEntity> banners) {
        this.fragment = fragment;
        this.listener = listener;
        this.banners = banners;
    }

    @Override
    public void onClick(int position) {
        // The size check keeps a position past the end from throwing; with 3 banners, position 3
        // is ignored. A null listener also makes the click a no-op.
        if(listener!=null&&position<banners.size())
            listener.OnClickListener(banners.get(position)).onSliderClick(null);
    }
}
