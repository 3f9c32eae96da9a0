/*
 * Handles the server reply for one page of a recommendation detail screen and writes the results
 * into the RecomDetailActivity through its static accessors. On success it fills the header from
 * the "special" object and appends the "dt" entries to the activity's list. Page 0 acts as a
 * refresh that clears the list first. The activity's page counter decides whether a reply is
 * applied, so a reply for a page behind the current one leaves the list unchanged.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.home.model.SpecialEntity;
import com.garnonor.ecommerce.home.view.activity.RecomDetailActivity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

/**
 * 获取推荐详情回调类
 */
public class RecomDetailCallBack extends NetCallBack {

	final RecomDetailActivity activity;

	/**
	 * Page index this request asked for; 0 means a fresh load from the start.
	 */
	final int page;

	public RecomDetailCallBack(final RecomDetailActivity activity, final int page) {
		
		super();
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void callBack(final Response response)
	{
		// The refresh and loading indicators are stopped first, on success and failure alike.
		activity.refreshComplate();
		activity.hideGifLoading();
		if (response.isSuccess())
		{
			activity.hideNoneNetWorkView();
			final JSONObject jodatas = response.getJsonObjectD();
			if (jodatas.containsKey("special"))
			{
				activity.hideNothingView();
				// The special is parsed from JSON and stored on the activity. Its type is forced
				// to "1", and its collect flag seeds the activity's collected state.
				RecomDetailActivity.setSpecial(activity, JSON.toJavaObject(jodatas.getJSONObject("special"), SpecialEntity.class));
				RecomDetailActivity.getSpecial(activity).setType("1");
				RecomDetailActivity.setCollected(activity, RecomDetailActivity.getSpecial(activity).iscollect());
				Uri.parse(RecomDetailActivity.getSpecial(activity).getPic());
				AdapterFactory.renderLabelPic(RecomDetailActivity.getActivityForNav(activity), RecomDetailActivity.getHeaderLayout(activity), RecomDetailActivity.getCoverImage(activity), RecomDetailActivity.getSpecial(activity).getPic(), null);
				RecomDetailActivity.getHeaderTitle(activity).setText(RecomDetailActivity.getSpecial(activity).getContent());
			}
			else if (page == 0)
			{
				// Only a first-page reply without a special resets the counter and shows the empty
				// view.
				RecomDetailActivity.setPage(activity, 0);
				activity.showNothingView();
			}

			if (jodatas.containsKey("dt"))
			{
				final ArrayList<DTEntity> loadedEntities = (ArrayList<DTEntity>) JSON.parseArray(jodatas.getString("dt"), DTEntity.class);
				if (loadedEntities != null)
				{
					if (page == 0)
					{
						RecomDetailActivity.setPage(activity, 0);
						RecomDetailActivity.getDtEntities(activity).clear();
					}
					// Example: if the activity's page is 2, replies for page 2 or higher are
					// applied, while a late reply for page 1 is dropped. A non-empty batch
					// advances the counter; an empty one marks the list fully loaded.
					if (page >= RecomDetailActivity.getPage(activity))
					{
						if (loadedEntities.isEmpty()) activity.listView.setAllLoaded(true);
						else RecomDetailActivity.nextPage(activity);
						RecomDetailActivity.getDtEntities(activity).addAll(loadedEntities);
						// The adapter may not exist yet, so it is only notified when present.
						if (RecomDetailActivity.getAdapter(activity) != null) RecomDetailActivity.getAdapter(activity).notifyDataSetChanged();
					}
				}
			}
		}
		else
		{
			// A failed reply sets view state 2, while the no-network path below sets 1.
			activity.setViewState(2);
		}
	}

	@Override
	public void handleErrorWithoutNet()
	{
		super.handleErrorWithoutNet();
		activity.showNoneNetWorkView();
		activity.setViewState(1);
	}

}
