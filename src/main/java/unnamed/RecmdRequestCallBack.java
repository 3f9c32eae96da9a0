/*
 * Handles the response to a home data request for one page. On success, the parsed data object
 * goes to the fragment. On failure or with no network, an empty banner area is hidden and the view
 * state is set to 1.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.home.view.fragment.RecmdFragment;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

public class RecmdRequestCallBack extends NetCallBack {
	final RecmdFragment fragment;
	/**
	 * The page number the request was made for; zero marks the first page.
	 */
	final long requestPage;

	public RecmdRequestCallBack(RecmdFragment fragment, long requestPage) {
		super();
		this.fragment = fragment;
		this.requestPage = requestPage;
	}

	@Override
	public void callBack(Response response) {
		fragment.refreshComplate();
		if (response.isSuccess()) {
			JSONObject jsonObjectD = response.getJsonObjectD();
			// Only the first page's raw data is recorded in the request database, under the home
			// index address.
			if (requestPage == 0) {
				RequestRecordDB.updateRequest("http://api5.shop.example:13333/home/index", response.getDatas());
			}
			fragment.callApplyHomeData(jsonObjectD, requestPage, false);
		} else {
			// The banner container is hidden only when no banners are loaded, so banners from an
			// earlier load stay visible.
			if (fragment.getBanners() == null || fragment.getBanners().isEmpty()) {
				fragment.getBannerContainer().setVisibility(View.GONE);
			}
			fragment.setViewState(1);
			ToastUtils.showShort(fragment.getHostActivity(), response.getMessage());
		}
	}

	@Override
	public void handleErrorWithoutNet() {
		super.handleErrorWithoutNet();
		if (fragment.getBanners() == null || fragment.getBanners().isEmpty()) {
			fragment.getBannerContainer().setVisibility(View.GONE);
		}
		fragment.setViewState(1);
	}
}
