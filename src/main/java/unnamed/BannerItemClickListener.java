/*
 * Click listener for one banner view. On a tap, it asks the fragment's slider click listener for a
 * handler bound to this banner entity and invokes it, passing null as the slider view.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.model.BannerEntity;
import com.garnonor.ecommerce.common.view.fragment.BannerFragment;

public class BannerItemClickListener implements View.OnClickListener {
    final BannerFragment fragment;
    final BannerFragment.MySliderClickListener listener;
    final BannerEntity entity;

    public BannerItemClickListener(BannerFragment fragment, BannerFragment.MySliderClickListener listener, BannerEntity entity) {
        this.fragment = fragment;
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // A null listener turns the tap into a no-op.
        if (listener != null)
            listener.OnClickListener(entity).onSliderClick(null);
    }
}
