/*
 * Shows the user's collections as a four-page pager with matching tab labels, and keeps the first
 * three pages in step with collect and uncollect events. initComponents binds the tabs and the
 * pager. initData builds the fragments and attaches the adapter and indicator to that pager, so it
 * needs initComponents to have run first. From initData until onDestroy the activity is registered
 * on the default EventBus and routes each CollectEvent to the page for its type.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.CSFragmentAdapter;
import com.garbera.framework.widget.CustomViewPager;
import com.garbera.framework.widget.viewPagerIndicator.TrianglePageIndicator;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.CollectEvent;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.home.model.SpecialEntity;
import com.garnonor.ecommerce.me.view.fragment.CollectCosmeticsFragment;
import com.garnonor.ecommerce.me.view.fragment.PostCollectFragment;
import com.garnonor.ecommerce.me.view.fragment.SpecCollectFragment;
import com.garnonor.ecommerce.me.view.fragment.VideoCollectFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.CollectPageChangeListener;
import unnamed.CollectTabClickListener;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseActivity implements View.OnClickListener {

	private CustomViewPager viewPager;
	/**
	 * Page order is spec, video, post, cosmetics. Only the first three also have their own fields,
	 * which the event handler uses.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private SpecCollectFragment specFragment;
	private VideoCollectFragment videoFragment;
	private PostCollectFragment postFragment;
	private CSFragmentAdapter pagerAdapter;
	/**
	 * Tab labels in the same order as the pages.
	 */
	private ArrayList<TextView> tabTexts = new ArrayList<TextView>();

	@Override
	public int getLayoutId() {
		return R.layout.activity_mine_collect;
	}

	@Override
	protected void initComponents() {
		mTitleBar.setTitle("收藏");
		mTitleBar.hidenUnderLine();
		TextView commodity = (TextView) findView(R.id.commodity);
		TextView video = (TextView) findView(R.id.video);
		TextView post = (TextView) findView(R.id.post);
		TextView cosmetic = (TextView) findView(R.id.cosmetic);
		tabTexts.add(commodity);
		tabTexts.add(video);
		tabTexts.add(post);
		tabTexts.add(cosmetic);
		// The bound of 4 matches the four labels just added. Each listener gets its tab index,
		// which is also the position of the fragment added in initData.
		for (int i = 0; i < 4; i++) {
			tabTexts.get(i).setOnClickListener(new CollectTabClickListener(this, i));
		}
		viewPager = (CustomViewPager) findView(R.id.mine_collect_listview);
		viewPager.setTouchIntercept(true);
		viewPager.addOnPageChangeListener(new CollectPageChangeListener(this));
	}

	@Override
	protected void initData() {
		EventBus.getDefault().register(this);
		specFragment = new SpecCollectFragment();
		videoFragment = new VideoCollectFragment();
		postFragment = new PostCollectFragment();
		// The cosmetics page has no field, so collect events never reach it. It gets a status
		// argument of 3 before it is added.
		CollectCosmeticsFragment cosmetic = new CollectCosmeticsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("status", 3);
		cosmetic.setArguments(bundle);
		fragments.add(specFragment);
		fragments.add(videoFragment);
		fragments.add(postFragment);
		fragments.add(cosmetic);
		// The adapter gets the list only after all four fragments are in it.
		pagerAdapter = new CSFragmentAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		TrianglePageIndicator indicator = (TrianglePageIndicator) findView(R.id.mine_collect_tab);
		indicator.setViewPager(viewPager);
		indicator.setFades(false);
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 收藏与删除
	 * 
	 * @param event
	 */
	@Subscribe
	public void onEventMainThread(CollectEvent event) {
		// Types 0, 1 and 2 go to the spec, video and post pages, with the data cast to
		// SpecialEntity, PostEntity or DTEntity. Action 1 adds and action 0 removes. Any other
		// type or action, and null data, is ignored. For example, type 2 with action 0 removes
		// that DTEntity from the post page.
		int action = event.getAction();
		switch (event.getType()) {
		case 0:
			SpecialEntity specData = (SpecialEntity) event.getData();
			if (specData != null && specFragment != null) {
				if (action == 1) {
					specFragment.add(specData);
				} else if (action == 0) {
					specFragment.remove(specData);
				}
			}
			break;
		case 1:
			PostEntity videoData = (PostEntity) event.getData();
			if (videoData != null && videoFragment != null) {
				if (action == 1) {
					videoFragment.add(videoData);
				} else if (action == 0) {
					videoFragment.remove(videoData);
				}
			}

			break;
		case 2:
			DTEntity dt = (DTEntity) event.getData();
			if (dt != null && postFragment != null) {
				if (action == 1) {
					postFragment.add(dt);
				} else if (action == 0) {
					postFragment.remove(dt);
				}
			}

			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initData, so the bus stops delivering events to the
		// destroyed activity.
		EventBus.getDefault().unregister(this);
	}

	public static CustomViewPager getViewPager(MyCollectActivity a) { return a.viewPager; }
}
