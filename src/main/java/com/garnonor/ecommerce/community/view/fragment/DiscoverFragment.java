/*
 * Shows the community discover feed. A header holds a best-picks child fragment, a tag grid and a
 * dt list area, and sits above the swipe list supplied by the parent class. initComponents must
 * run before initData and applyDiscoverData, because both use the header views it finds. On the
 * first page a cached response is applied at once, and the network request is sent anyway.
 * handleDiscoverData lets code holding this fragment feed a response into the same
 * applyDiscoverData path.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.noscroll.NoScrollGridView;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.net.CommuNet;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.home.model.TagEntity;

import java.util.ArrayList;

import unnamed.DiscoverHotTagsClickListener;
import unnamed.TagItemClickListener;
import unnamed.DiscoverRefreshCallBack;

@SuppressLint("InflateParams")
public class DiscoverFragment extends SwipeListFragment {
	
	private View tagsHeaderView;

	private DailySelectFragment bestPicksFragment;
	//标签
	private NoScrollGridView tagGridView;
	private View dtListContainer; 
	
	/**
	 * Shared by the grid adapter and applyDiscoverData. It is changed in place, so the adapter
	 * built in initData keeps seeing the current items.
	 */
	private ArrayList<TagEntity> tagList = new ArrayList<TagEntity>();
	private MyBaseAdapter tagAdapter;
	private View hotTagsView;
	public static Context getFragmentContext(DiscoverFragment f) { return f.mContext; }
	public static ArrayList<TagEntity> getTagList(DiscoverFragment f) { return f.tagList; }
	/**
	 * Lets code outside the class apply a parsed response. Passing isCache true keeps the paging
	 * cursor from advancing.
	 */
	public static void handleDiscoverData(DiscoverFragment f, JSONObject jo, long time, boolean isCache) { f.applyDiscoverData(jo, time, isCache); }

	@Override
	public void initComponents(View view) {
		super.initComponents(view);
		View headerView = mInflater.inflate(R.layout.discover_header, null);
		addHeadView(headerView);

		tagsHeaderView = headerView.findViewById(R.id.container_horizontal_scroll_view);
		hotTagsView = headerView.findViewById(R.id.hot_tags_container);
		dtListContainer = headerView.findViewById(R.id.dt_list_container);
		tagGridView = (NoScrollGridView) headerView.findViewById(R.id.tag_gv);
		bestPicksFragment = (DailySelectFragment) getChildFragmentManager().findFragmentById(R.id.best_picks_ana_fragment);	
		//tagView
		headerView.findViewById(R.id.more_tags_tv).setOnClickListener(new DiscoverHotTagsClickListener(this));
	
	}

	@Override
	public void initData() {
		tagAdapter = AdapterFactory.getTagGridAdapter(mContext, tagList);
		tagGridView.setAdapter(tagAdapter);
		// Pads a short non-empty list to full grid rows of three with blank entries: 2 tags become
		// 3 and 5 become 6. An empty list, exactly 3, or 6 and more are left alone.
		if(tagList.size()>0&&tagList.size()<3){
			while(tagList.size()<3){
				tagList.add(new TagEntity());
			}
		}
		if(tagList.size()>3&&tagList.size()<6){
			while(tagList.size()<6){
				tagList.add(new TagEntity());
			}
		}
		
		tagAdapter.notifyDataSetChanged();
		tagGridView.setOnItemClickListener(new TagItemClickListener(this));
		super.initData();
	}

	@Override
	public void loadData(long time) {
		loadDiscovers(time);
	}

	@Override
	public boolean IsKeepHeadWhileEmpty() {
		return true;
	}

	private void loadDiscovers(long time) {
		// Only the first page (time 0) shows stored data immediately. The network request below is
		// still sent for every page.
		if (time == 0) {// 优先读取缓存
			String cache = RequestRecordDB.getRequestRecord("http://api.app.example:13333/community/index");
			JSONObject jo = JSON.parseObject(cache);
			applyDiscoverData(jo, time, true);
		}
			CommuNet.getInstance().getDiscovers(new DiscoverRefreshCallBack(this, time), UserConfig.getInstance().getUid(), time);

	}

	/**
	 * Reads the optional dt, best and label keys independently, so a response carrying only some
	 * of them updates only those sections. A null object changes nothing.
	 */
	private void applyDiscoverData(JSONObject jo, long time, boolean isCache) {
		if (jo != null) {
			ArrayList<DTEntity> dts = null;
			if (jo.containsKey("dt"))
				dts = (ArrayList<DTEntity>) JSON.parseArray(jo.getString("dt"), DTEntity.class);
			if (dts != null) {
				dtListContainer.setVisibility(View.VISIBLE);
				// addData runs even for an empty list, and receives the same time as the request.
				addData(dts, time);
				if(!dts.isEmpty()){
					// For live data the next cursor is time+1, so time 0 yields 1. Cached data
					// never advances paging.
					if(!isCache)setNext(time+1);  //如果dt非空,设置next
				}else if(dts.isEmpty()){
					// The dt area is hidden only on the first page. A later empty page leaves
					// earlier items showing.
					if(time==0){    //如果dt列表为空，选择隐藏dt展开view
						dtListContainer.setVisibility(View.GONE);
					}
				}
			}

			// 今日推荐
			if (jo.containsKey("best")) {
				ArrayList<TagEntity> bests = (ArrayList<TagEntity>) JSON.parseArray(jo.getString("best"),  TagEntity.class);
				if (bests != null)
					bestPicksFragment.setData(bests);
			}

			// 标签
			if (jo.containsKey("label")) {
				// Labels replace the old tags entirely. Blank entries then pad the list to at
				// least 6, so 4 labels become 6 entries and 8 stay 8.
				tagList.clear();
				ArrayList<TagEntity> labels = (ArrayList<TagEntity>) JSON.parseArray(jo.getString("label"), TagEntity.class);
				if (labels != null)
					tagList.addAll(labels);
				while(tagList.size()<6){
					tagList.add(new TagEntity());
				}
				tagAdapter.notifyDataSetChanged();
				
			}

		}
	}

}
