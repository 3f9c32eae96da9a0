/*
 * Handles the flash-sale goods response for both the first page and later pages, and the
 * activity's page index decides which. The first page clears the shared goods list, then sets the
 * banner, sale times and server time before the countdown is refreshed. Every page appends its
 * goods and notifies the adapter. An empty or missing page stops further load-more, and an empty
 * list after any response shows the empty view.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.mall.model.ActivityGoodsEntity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.SecKillGoodsActivity;

import java.util.ArrayList;

public class SecKillGoodsCallBack extends NetCallBack {
	final SecKillGoodsActivity activity;

	public SecKillGoodsCallBack(final SecKillGoodsActivity pActivity) {
		super();
		activity = pActivity;
	}

	@Override
	public void handleErrorWithoutNet() {
		// Without network, the placeholder replaces the screen only when nothing has been loaded
		// yet; an existing list stays shown.
		super.handleErrorWithoutNet();
		if (SecKillGoodsActivity.getGoods(activity).size() == 0) {
			SecKillGoodsActivity.showNoNetworkOf(activity);
			SecKillGoodsActivity.getTitleBar(activity).returnToNomalTitlebar();
			SecKillGoodsActivity.getHeaderBar(activity).setTitle("");
		}
	}

	@Override
	public void callBack(final Response response) {
		// The refresh or load-more indicator is closed before the success check, so a failed
		// request doesn't leave it spinning.
		if (SecKillGoodsActivity.getPageIndex(activity) == 0) {
			SecKillGoodsActivity.getGoodsListView(activity).refreshComplete();
			SecKillGoodsActivity.hideLoadingOf(activity);
		} else {
			SecKillGoodsActivity.getGoodsListView(activity).loadMoreComplete();
		}
		if (response.isSuccess()) {
			if (!response.getJsonObjectD().isEmpty()) {
				ActivityGoodsEntity activityGoodsEntity = JSON.parseObject(response.getDatas(),
						ActivityGoodsEntity.class);

				if (activityGoodsEntity != null) {
					if (SecKillGoodsActivity.getPageIndex(activity) == 0) {
						// Clearing only on page 0 makes a refresh replace the list, while later
						// pages append to it.
						SecKillGoodsActivity.getGoods(activity).clear();
						BaseAdapterHelper.displayImageUrlViewSize(SecKillGoodsActivity.getBanner(activity), activityGoodsEntity.getPicture());
						// Start and end are stored crosswise here, and SecKillCountDownListener
						// subtracts end from start, which yields end_time minus start_time.
						SecKillGoodsActivity.setStartTime(activity, activityGoodsEntity.getEnd_time());
						SecKillGoodsActivity.setEndTime(activity, activityGoodsEntity.getStart_time());
						SecKillGoodsActivity.setServerTime(activity, activityGoodsEntity.getSystem_time());
						SecKillGoodsActivity.invokeRefreshCountDown(activity);
					}
					final ArrayList<GoodsEntity> goods = activityGoodsEntity.getGoods();
					if (goods != null && goods.size() != 0) {
						SecKillGoodsActivity.getGoods(activity).addAll(goods);
					} else {
						SecKillGoodsActivity.getGoodsListView(activity).setCanLoadMore(false);
					}
					SecKillGoodsActivity.getGoodsAdapter(activity).notifyDataSetChanged();
				} else {
					SecKillGoodsActivity.getGoodsListView(activity).setCanLoadMore(false);
				}
			} else {
				SecKillGoodsActivity.getGoodsListView(activity).setCanLoadMore(false);
			}
		}
		if (SecKillGoodsActivity.getGoods(activity).size() == 0) {
			SecKillGoodsActivity.getGoodsListView(activity).showEmpty();
		}
	}
}
