/*
 * Shows the latest community posts in a swipe list that keeps its header when empty. On the first
 * page the cached response is applied at once, and the network request is always sent. Responses
 * reach applyNewsData through handleNewsData, where isCache decides whether paging advances.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.net.CommuNet;

import java.util.ArrayList;

import unnamed.NewsListCallBack;

public class NewsFragment extends SwipeListFragment {
	public static Context getFragmentContext(NewsFragment f) { return f.mContext; }
	public static void handleNewsData(NewsFragment f, String json, long time, boolean isCache) { f.applyNewsData(json, time, isCache); }

	@Override
	public boolean IsKeepHeadWhileEmpty() {
		return true;
	}

	@Override
	public void loadData(long time) {
		loadNews(time);
	}

	private void loadNews(long time) {

		// time 0 is the first page. The cached body is a JSON array and may be empty.
		if (time == 0) {
			String cache = RequestRecordDB.getRequestRecord("http://api.app.example:13333/community/lasts");
			applyNewsData(cache, time, true);
		}

		CommuNet.getInstance().getLasts(new NewsListCallBack(this, time), UserConfig.getInstance().getUid(), time);

	}

	/**
	 * Cached data is only added to the list. Live data is added and then either moves the paging
	 * cursor or marks loading as ended.
	 */
	private void applyNewsData(String json, long time, boolean isCache) {
		if (isCache && !StringUtils.isEmpty(json)) {
			ArrayList<DTEntity> dtEntities = (ArrayList<DTEntity>) JSON.parseArray(json, DTEntity.class);
			if (dtEntities != null) {
				addData(dtEntities, time);
			}
		}

		if (!isCache) {
			if (!StringUtils.isEmpty(json)) {
				ArrayList<DTEntity> dtEntities = (ArrayList<DTEntity>) JSON.parseArray(json, DTEntity.class);
				if (dtEntities != null) {
					addData(dtEntities, time);
					// Scans backward from the last item and takes the publish time of the first
					// entry that has info as the next cursor. With 3 items it checks indexes 2, 1,
					// 0 and stops at the first hit. If no entry has info, the cursor stays
					// unchanged. An empty live page calls setLoadEnd instead.
					if (!dtEntities.isEmpty()) {
						int i = dtEntities.size();
						while (i-- > 0) {
							if (i < 0)
								break;
							DTEntity dt = dtEntities.get(i);
							if (dt != null) {
								if (dt.getInfo() != null) {
									setNext(dt.getInfo().getPublish_time());
									break;
								}
							}
						}
					} else
						setLoadEnd();
				}

			}
		}
	}

	

}
