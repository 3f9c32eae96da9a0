/*
 * Handles a tap on a goods row. It adds the row's goods to the activity's selected list unless
 * contains already finds it, hides the search results and backs out of the picker.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PickRefsActivity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;

class GoodsItemClickListener implements View.OnClickListener
{
	final GoodsAdapter adapter;
	final GoodsEntity goods;

	GoodsItemClickListener(GoodsAdapter adapter, GoodsEntity goods)
	{
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v)
	{
		// The contains check uses equals, so tapping the same goods twice leaves a single entry.
		if(!PickRefsActivity.getSelectedGoods(adapter.activity).contains(goods))
		{
			PickRefsActivity.getSelectedGoods(adapter.activity).add(goods);
		}
		adapter.activity.closeSearchResult();// 隐藏搜索结果
		adapter.activity.onBackPressed();
	}
}
