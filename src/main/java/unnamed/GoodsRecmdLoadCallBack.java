/*
 * Applies one page of recommended posts to the goods fragment when a network request returns,
 * hiding both loading indicators first whatever the outcome.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.home.view.fragment.GoodsRecmdFragment;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.List;

public class GoodsRecmdLoadCallBack extends NetCallBack {
	final GoodsRecmdFragment fragment;

	public GoodsRecmdLoadCallBack(GoodsRecmdFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void callBack(Response response) {
		fragment.getGridView().hideLoding();
		fragment.hideGifLoading(fragment.getGridView());
		if (response.isSuccess()) {
			// Page index zero means a fresh load, so the old posts are dropped before the new ones
			// are appended.
			if (fragment.getPageIndex() == 0) {
				fragment.getPosts().clear();
			}
			List<PostEntity> lst = JSON.parseArray(response.getDatas(), PostEntity.class);
			// A null or empty page turns off further loading and leaves the page index unchanged.
			if ((lst == null) || lst.isEmpty()) {
				fragment.getGridView().setCanLoadMore(false);
			} else {
				fragment.getAndIncrementPage();
				fragment.getPosts().addAll(lst);
			}
			if (fragment.getRecmdAdapter() != null) {
				fragment.getRecmdAdapter().notifyDataSetChanged();
			}
		}
	}
}
