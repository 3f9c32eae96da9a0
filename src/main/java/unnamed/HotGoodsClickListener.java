/*
 * Holds a CosmeticsHotGoodsFragment and receives clicks without acting on them.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.fragment.CosmeticsHotGoodsFragment;

public class HotGoodsClickListener implements View.OnClickListener {

    final CosmeticsHotGoodsFragment fragment;

    public HotGoodsClickListener(CosmeticsHotGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }

}
