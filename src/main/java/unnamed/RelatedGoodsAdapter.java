/*
 * Binds product entities into rows on the related goods screen. The base adapter calls convert for
 * each item, which casts it and fills the row's image, title and price.
 */
package unnamed;

import android.content.Context;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.home.model.ProductEntity;
import com.garnonor.ecommerce.home.view.fragment.RelatedGoodsFragment;

import java.util.List;

public class RelatedGoodsAdapter extends MyBaseAdapter {
	final RelatedGoodsFragment fragment;

	public RelatedGoodsAdapter(RelatedGoodsFragment fragment, Context context, List dataList, int itemLayoutId) {
		super(context, dataList, itemLayoutId);
		this.fragment = fragment;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object object) {
		// Every item in the data list must be a ProductEntity, or this cast throws
		// ClassCastException.
		ProductEntity product = (ProductEntity) object;
		fillProductView(helper, product);
	}

	protected void fillProductView(BaseAdapterHelper helper, ProductEntity entity) {
		helper.setImageUrlWithViewSize(R.id.goods_image, entity.getList_picture());
		helper.setText(R.id.goods_title, entity.getGoods_name());
		// The price is shown after a yuan sign, so a price of 19.9 appears as "￥19.9".
		helper.setText(R.id.goods_price, "￥" + entity.getPrice());
	}

}
