/*
 * Handles one page of recommended users. Page 0 resets paging and the list, later pages append,
 * and late replies for an older page are dropped. Each accepted page refreshes the adapter and the
 * activity's all-cared state.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.home.view.activity.RecmdUsersActivity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

public class RecmdUsersCallBack extends NetCallBack{
	final RecmdUsersActivity activity;
	final int pageIndex;

	public RecmdUsersCallBack(RecmdUsersActivity recmdUsersActivity,int pageIndex) {
		super();
		this.activity=recmdUsersActivity;
		this.pageIndex=pageIndex;
	}

	@Override
	public void callBack(Response response) {
		activity.refreshComplate();
		activity.hideGifLoading();
		if (response.isSuccess()) {
			ArrayList<UserEntity> entities=(ArrayList<UserEntity>) JSON.parseArray(response.getDatas(),UserEntity.class);
			if(entities==null){entities=new ArrayList<UserEntity>();}
			// A first-page load, such as a refresh, resets the page counter and page token and
			// clears the list, so the response replaces what was shown.
			if(pageIndex==0){
				RecmdUsersActivity.setPage(activity,0);
				RecmdUsersActivity.setPageToken(activity,"");
				RecmdUsersActivity.getUsers(activity).clear();
			}
			// Drops stale replies: if the counter is already 2, a late reply for page 1 is
			// ignored. After a page-0 reset the counter is 0, so page 0 always passes.
			if(pageIndex < RecmdUsersActivity.getPage(activity)){
				return;
			}
			// An empty page marks the list fully loaded and does not advance the counter.
			if(entities.isEmpty()){
				activity.listView.setAllLoaded(true);
			}else{
				RecmdUsersActivity.nextPage(activity);
			}
			RecmdUsersActivity.getUsers(activity).addAll(entities);
			RecmdUsersActivity.getUserAdapter(activity).notifyDataSetChanged();
			RecmdUsersActivity.refreshAllCareState(activity);
		}else{
			ToastUtils.showShort(RecmdUsersActivity.getActivityRef(activity),response.getMessage());
			activity.setViewState(1);

		}
	}

	@Override
	public void handleErrorWithoutNet() {
		super.handleErrorWithoutNet();
		activity.setViewState(1);
	}
}
