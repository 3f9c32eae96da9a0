/*
 * Handles one page of goods search results for PickRefsActivity. It hides the loading indicator
 * and parses d.listdata into GoodsEntity objects. It appends them to the activity's goods list
 * when the page is not below the activity's page counter, and page 0 first resets the counter and
 * the list. An empty page marks the list view as fully loaded, and a non-empty page advances the
 * counter. A toast appears whenever the list ends up empty.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.community.view.activity.PickRefsActivity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

public class SearchGoodsCallBack extends NetCallBack
{
	final PickRefsActivity activity;
	final int pageIndex;

	public SearchGoodsCallBack(PickRefsActivity activity, int pageIndex)
	{
		super();
		this.activity = activity;
		this.pageIndex = pageIndex;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void callBack(Response response)
	{
		PickRefsActivity.callHideLoading(activity);
		if(response.isSuccess())
		{
			// Assumes a "d" object holding a "listdata" array; if either is absent, the chained
			// get calls return null and the next call throws NullPointerException.
			String temp = response.getJsonResult().getJSONObject("d").getJSONArray("listdata").toString();
			ArrayList<GoodsEntity> items = (ArrayList<GoodsEntity>) JSON.parseArray(temp, GoodsEntity.class);
			if(items != null)
			{
				// 把之前的所有数据清空
				if(pageIndex == 0)
				{
					PickRefsActivity.setPageIndex(activity,0);
					PickRefsActivity.getGoods(activity).clear();
				}
				// Late replies for an earlier page are dropped, e.g. with the counter at 3, a
				// reply for page 1 adds nothing.
				if(pageIndex >= PickRefsActivity.getPageIndex(activity))
				{
					if(items.isEmpty())
					{
						PickRefsActivity.getGoodsListView(activity).setAllLoaded(true);
					}
					else
					{
						PickRefsActivity.incrementPageIndex(activity);
					}
					PickRefsActivity.getGoods(activity).addAll(items);
					if(PickRefsActivity.getGoodsAdapter(activity) != null)
					{
						PickRefsActivity.getGoodsAdapter(activity).notifyDataSetChanged();
					}
				}
			}
			// Checked even when parsing yielded null, so a first search with no results still
			// shows the toast.
			if(PickRefsActivity.getGoods(activity).isEmpty())
			{
				ToastUtils.showToast(PickRefsActivity.getContextOf(activity), "暂未搜索到相关商品哦~");
			}
		}
	}
}
