/*
 * Shows a list of strings, each drawn in gray on the toolbar color. Tapping an item returns it to
 * the host activity as the "value" extra with RESULT_OK and finishes that activity. Refresh and
 * load-more do nothing.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.app.Activity;
import android.content.Intent;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.view.fragment.MyListFragment;

public class CurrencySearchFragment extends MyListFragment<String> {

	@Override
	public int getItemLayoutId() {
		return R.layout.currency_search_item;
	}

	@Override
	public void render(BaseAdapterHelper helper, String item) {
		helper.setTextColor(R.id.ecommerce_currency_search_text, getResources().getColor(R.color.ecommerce_gray_color));
		helper.setBackgroundColor(R.id.ecommerce_currency_search_layout, getResources().getColor(R.color.ecommerce_toolbar_color));
		helper.setText(R.id.ecommerce_currency_search_text, item);
		
	}

	@Override
	public void onItemClick(int position, String item) {
		Intent data = new Intent();
		data.putExtra("value", item);
		mActivity.setResult(Activity.RESULT_OK, data);
		mActivity.finish();
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void loadMore(long lastId) {
	}

}
