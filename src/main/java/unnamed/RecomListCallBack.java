/*
 * Handles the reply for one page of the recommendation list. It parses the data array into
 * SpecialEntity items and appends them to the RecomListActivity's list. Page 0 clears the list and
 * resets the page counter. Any other page is applied only if it is not behind the activity's
 * current page.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garnonor.ecommerce.home.model.SpecialEntity;
import com.garnonor.ecommerce.home.view.activity.RecomListActivity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

/**
 * 推荐列表回调类
 */
public class RecomListCallBack extends NetCallBack {

	final RecomListActivity activity;

	final int page;

	public RecomListCallBack(final RecomListActivity activity, final int page) {
		super();
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void callBack(final Response response) {
		activity.refreshComplate();
		activity.hideGifLoading();
		if (response.isSuccess()) {
			final ArrayList<SpecialEntity> loadedResponses = (ArrayList<SpecialEntity>) JSON.parseArray(response.getDatas(), SpecialEntity.class);
			// When parsing yields null, the list and the page counter are left as they are.
			if (loadedResponses != null) {
				if (page == 0) {
					RecomListActivity.setPage(activity, 0);
					RecomListActivity.getSpecials(activity).clear();
				}
				// An empty batch marks the list fully loaded instead of advancing the page
				// counter.
				if (page >= RecomListActivity.getPage(activity)) {
					if (loadedResponses.isEmpty())
						activity.listView.setAllLoaded(true);
					else
						RecomListActivity.nextPage(activity);

					RecomListActivity.getSpecials(activity).addAll(loadedResponses);
					if (RecomListActivity.getAdapter(activity) != null)
						RecomListActivity.getAdapter(activity).notifyDataSetChanged();
				}
			}
		} else {
			// A failed reply and the no-network path both set view state 1 here.
			activity.setViewState(1);
		}
	}

	@Override
	public void handleErrorWithoutNet() {
		super.handleErrorWithoutNet();
		activity.setViewState(1);
	}

}
