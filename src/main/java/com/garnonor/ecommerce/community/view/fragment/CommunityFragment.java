/*
 * Hosts the community screen: a ViewPager with a discover page at index 0 and a news page at index
 * 1, two tab labels and a triangle indicator. initComponents creates the child fragments and
 * registers on the EventBus. initData then builds the pager, which needs those fragments to exist.
 * Post add and delete events, exit presses and a returned activity result are passed on to the
 * child fragments or the pager. The static accessors give outside listeners access to private
 * fields, and onDestroy unregisters from the bus.
 */
package com.garnonor.ecommerce.community.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.adapter.CSFragmentAdapter;
import com.garbera.framework.widget.CustomViewPager;
import com.garbera.framework.widget.viewPagerIndicator.TrianglePageIndicator;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.EventType;
import com.garnonor.ecommerce.common.eventbus.ExitEvent;
import com.garnonor.ecommerce.common.eventbus.PostEvent;
import com.garnonor.ecommerce.community.model.DTEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.CommunityGalleryClickListener;
import unnamed.CommunityPageListener;

public class CommunityFragment extends BaseFragment {
	CustomViewPager viewPager;
	private CSFragmentAdapter pagerAdapter;

	private DiscoverFragment discoverFragment;
	private NewsFragment	newsFragment;
	private LinearLayout searchLayout;
	private TextView newsTab, discoverTab;
	private boolean firstTabSelected;
	/**
	 * These accessors exist because listeners such as CommunityPageListener and
	 * CommunityGalleryClickListener get only the fragment instance, while the tab views, the
	 * first-tab flag and mActivity are private or inherited.
	 */
	public static TextView getDiscoverTab(CommunityFragment f) { return f.discoverTab; }
	public static TextView getNewsTab(CommunityFragment f) { return f.newsTab; }
	public static void setFirstTabSelected(CommunityFragment f, boolean selected) { f.firstTabSelected = selected; }
	public static Activity getHostActivity(CommunityFragment f) { return f.mActivity; }
	@Override
	public int getLayoutId() {
		return R.layout.ecommerce_community_fragment;
	}

	@Override
	public void initComponents(View view) {
		EventBus.getDefault().register(this);

		discoverFragment = new DiscoverFragment();
		newsFragment = new NewsFragment();
		viewPager = (CustomViewPager) findView(R.id.ecommerce_post_view_pager);
		searchLayout = (LinearLayout) findView(R.id.ecommerce_post_search_layout);
		newsTab = (TextView)findView(R.id.ecommerce_discover_header_news);
		// Each tab label uses a TxListener that moves the pager: news to page 1, discover to page
		// 0.
		this.newsTab.setOnClickListener(new TxListener(this, 1));
		discoverTab = (TextView)findView(R.id.ecommerce_discover_header_discover);
		this.discoverTab.setOnClickListener(new TxListener(this, 0));
	}

	/**
	 * Time in milliseconds of the last exit press that showed the toast; 0 until the first such
	 * press.
	 */
	private long lastExitClickTime = 0;
	/**
	 * While firstTabSelected is true, an exit press only moves the pager to page 0. Otherwise two
	 * presses close the app. A press more than 2000 ms after the last shown toast shows the toast
	 * and records the time. Example: a toast at 10000 ms and a press at 11500 ms finishes the
	 * activity and calls System.exit(0). A press at 12500 ms shows the toast again instead.
	 */
	@Subscribe
	public void onEventMainThread(ExitEvent event){
		if (firstTabSelected) {
			viewPager.setCurrentItem(0);
		}else {
			if (System.currentTimeMillis() - lastExitClickTime > 2000) {
				ToastUtils.showShort(mContext, "再按一次退出应用");
				lastExitClickTime = System.currentTimeMillis();
			} else {
				getActivity().finish();
				System.exit(0);
			}
		}
	}
	@Override
	public void initData() {
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(this.discoverFragment);
		fragments.add(this.newsFragment);
		// The list order sets the page indices that TxListener, setTab and onActivityResult rely
		// on: discover at 0, news at 1.
		pagerAdapter = new CSFragmentAdapter(getChildFragmentManager(),fragments);
		viewPager.setAdapter(pagerAdapter);

		TrianglePageIndicator indicator = (TrianglePageIndicator) findView(R.id.ecommerce_post_triangle_indicator);// TrianglePageIndicator 指示器
		indicator.setViewPager(viewPager);
		indicator.setFades(false);

		viewPager.addOnPageChangeListener(new CommunityPageListener(this));
		// Sets the tabs' starting selected state, since the page-change listener reacts only to
		// later page changes.
		if (viewPager.getCurrentItem() == 0) {
			this.discoverTab.setSelected(true);
			this.newsTab.setSelected(false);

		}else {
			this.newsTab.setSelected(true);
			this.discoverTab.setSelected(false);
		}

		searchLayout.setOnClickListener(new CommunityGalleryClickListener(this));

		this.setNetWorkCheck(true);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// For request 35, a non-null "data" parcelable in the result switches to the news page and
		// scrolls it to the top. A missing intent or extra changes nothing.
		case 35:
			if(data!=null){
				if (null != ((DTEntity)data.getParcelableExtra("data")))// 不为空
				{
					this.viewPager.setCurrentItem(1);
					this.newsFragment.scrollToTop();
				}
			}
			break;
		}
	}

	@Subscribe
	public void onEventMainThread(PostEvent event) {
		if (event != null) {
			EventType type = event.getType();
			DTEntity dt = event.getDt();
			// ADD reaches only the news list. DEL removes the post id from both lists, and needs
			// both the entity and its info to be non-null.
			switch (type) {
			case ADD:
				if (dt != null) {
					this.newsFragment.addNewPost(dt);
				}

				break;
			case DEL:
				if (dt != null && dt.getInfo() != null) {
					String postId = dt.getInfo().getId();
					this.newsFragment.delPost(postId);
					this.discoverFragment.delPost(postId);
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * The null check makes calls before initComponents do nothing.
	 */
	public void setTab(int tabIndex) {
		if (viewPager != null) {
			viewPager.setCurrentItem(tabIndex);
		}
	}

	public static class TxListener implements View.OnClickListener {
		private int tabIndex = 0;
		public TxListener(CommunityFragment fragment,
				int tabIndex) {
			this.fragment = fragment;
			this.tabIndex = tabIndex;
		}

		final CommunityFragment fragment;
		@Override
		public void onClick(View view) {
			this.fragment.viewPager.setCurrentItem(this.tabIndex);
		}
	}

}
