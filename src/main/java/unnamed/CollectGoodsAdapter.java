/*
 * List adapter for the collected-goods fragment. The base adapter calls convert for each row,
 * which casts the item to Goods and fills the image, price and name views. The fragment is held
 * only to reach a context for formatting the price text.
 */
package unnamed;

import android.content.Context;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.Goods;
import com.garnonor.ecommerce.me.view.fragment.CollectCosmeticsFragment;

import java.util.List;

public class CollectGoodsAdapter extends MyBaseAdapter {
    final CollectCosmeticsFragment fragment;

    public CollectGoodsAdapter(CollectCosmeticsFragment fragment,
                               Context pcontext, List<?> pitemsWithLoading, int ilayout) {
        super(pcontext, pitemsWithLoading, ilayout);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Every item in the backing list must be a Goods, since anything else throws
        // ClassCastException here.
        Goods goods = (Goods) item;
        bindGoods(helper, goods);
    }

    protected void bindGoods(BaseAdapterHelper helper, Goods entity) {
        helper.setImageUrlWithViewSize(R.id.img, entity.getList_picture());
        // The price is passed as the format argument of a string resource looked up through the
        // fragment's context.
        helper.setText(R.id.price, CollectCosmeticsFragment.getAppContext(fragment).getString(2131165550, entity.getPrice()));
        helper.setText(R.id.name, entity.getGoods_name());
    }
}
