/*
 * Binds each top-level category row: its name, plus a nested grid of its child categories with its
 * own adapter and click listener.
 */
package unnamed;

import android.content.Context;
import android.widget.GridView;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.CategoryEntity;
import com.garnonor.ecommerce.mall.view.activity.SortGoodsActivity;

import java.util.List;

public class SortGoodsCategoryAdapter extends MyBaseAdapter{
	final SortGoodsActivity activity;
	public SortGoodsCategoryAdapter(final SortGoodsActivity pActivity, final Context context, final List data, final int layoutId) {
		super(context, data, layoutId);
		activity = pActivity;
	}

	@Override
	protected void convert(final BaseAdapterHelper helper, final Object item) {
		CategoryEntity g = (CategoryEntity)item;
		bindCategory(helper, g);
	}

	protected void bindCategory(final BaseAdapterHelper helper, final CategoryEntity c) {
		helper.setText(R.id.tv_category_name, c.getCategory_name());
		GridView childGridView = (GridView)helper.getView(R.id.gridview_sort_goods_childcategory);
		// A new child adapter and listener are built on every bind because rows are reused;
		// keeping the old ones would show, and open, the previous category's children.
		SortGoodsChildAdapter sAdapter = new SortGoodsChildAdapter(this, SortGoodsActivity.getContext(activity), c.getChild(), R.layout.sort_goods_child_item);
		// The listener is bound to this row's category, so a grid position maps into the same
		// child list the adapter shows.
		childGridView.setOnItemClickListener(new SortGoodsItemClickListener(this, c));
		childGridView.setAdapter(sAdapter);
	}
}
