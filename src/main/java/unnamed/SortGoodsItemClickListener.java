/*
 * Opens CategoryActivity for the tapped child category, passing it as the category extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.mall.model.CategoryEntity;
import com.garnonor.ecommerce.mall.view.activity.CategoryActivity;
import com.garnonor.ecommerce.mall.view.activity.SortGoodsActivity;

import java.io.Serializable;

class SortGoodsItemClickListener implements AdapterView.OnItemClickListener {
	final SortGoodsCategoryAdapter outerAdapter;
	final CategoryEntity category;
	SortGoodsItemClickListener(final SortGoodsCategoryAdapter pOuterAdapter, final CategoryEntity c) {
		outerAdapter = pOuterAdapter;
		category = c;
	}

	@Override
	public void onItemClick(final AdapterView<?> arg0, final View arg1, final int arg2,
			final long arg3) {
		Intent categoryIntent = new Intent(SortGoodsActivity.getActivity(outerAdapter.activity), CategoryActivity.class);
		// The position indexes the same getChild() list the grid's adapter was built from, so
		// position 2 opens the third child. The cast selects the putExtra overload that takes a
		// Serializable.
		categoryIntent.putExtra("category", (Serializable)category.getChild().get(arg2));
		outerAdapter.activity.startActivity(categoryIntent);
	}
}
