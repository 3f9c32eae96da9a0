/*
 * Binds each child category cell in the nested grid with the category's name and its icon, loaded
 * at the view's size; the enclosing category adapter is kept as outerAdapter.
 */
package unnamed;

import android.content.Context;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.CategoryEntity;

import java.util.List;

class SortGoodsChildAdapter extends MyBaseAdapter {
	final SortGoodsCategoryAdapter outerAdapter;
	SortGoodsChildAdapter(final SortGoodsCategoryAdapter pOuterAdapter, final Context context, final List data, final int layoutId) {
		super(context, data, layoutId);
		outerAdapter = pOuterAdapter;
	}

	@Override
	protected void convert(final BaseAdapterHelper helper, final Object item) {
		// Items come from the parent row's c.getChild() list, so each one is cast to
		// CategoryEntity.
		CategoryEntity g = (CategoryEntity)item;
		bindChild(helper, g);
	}

	protected void bindChild(final BaseAdapterHelper helper, final CategoryEntity c) {
		helper.setText(R.id.tv_sort_child_category_name, c.getCategory_name());
		helper.setImageUrlWithViewSize(R.id.simpledraweeview_sort_goods, c.getCategory_icon());

	}
}
