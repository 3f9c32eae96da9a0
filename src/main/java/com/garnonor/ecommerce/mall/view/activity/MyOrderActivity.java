/*
 * Shows the user's orders as five pages in a view pager, one page per tab, with a title-bar button
 * that goes to refund management. initComponents collects the five tab views in a fixed order and
 * gives each a click listener carrying its index, then prepares the pager. initData builds the
 * five fragments in the same order and attaches the adapter and the triangle indicator. initData
 * uses the viewPager field that initComponents assigns, and tab index i must match fragment index
 * i.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.CSFragmentAdapter;
import com.garbera.framework.widget.CustomViewPager;
import com.garbera.framework.widget.viewPagerIndicator.TrianglePageIndicator;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.view.fragment.EvaluatingFragment;
import com.garnonor.ecommerce.mall.view.fragment.OrderFragment;

import java.util.ArrayList;

import unnamed.MyOrderPageChangeListener;
import unnamed.MyOrderTabClickListener;
import unnamed.ReFundClickListener;

public class MyOrderActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Filled in initData in the same order as tabViews, so that page position and tab index refer
	 * to the same list.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private CSFragmentAdapter pagerAdapter;
	private CustomViewPager viewPager;
	private ArrayList<TextView> tabViews = new ArrayList<TextView>();
	@Override
	public int getLayoutId() {
		return R.layout.activity_myorder;
	}

	/**
	 * Left empty because tab clicks go to the per-tab MyOrderTabClickListener instances instead.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	protected void initComponents() {
		mTitleBar.setTitle("我的订单");
		mTitleBar.setRightText("退款管理");
		mTitleBar.hidenUnderLine();
		mTitleBar.setRightBtnClickListener(new ReFundClickListener(this));
		
		TextView all = (TextView) findView(R.id.all);
		TextView waitPay = (TextView) findView(R.id.pay);
		TextView waitShip = (TextView) findView(R.id.send);
		TextView waitReceipt = (TextView) findView(R.id.deliver);
		TextView waitEvaluate = (TextView) findView(R.id.evaluate);
		tabViews.add(all);
		tabViews.add(waitPay);
		tabViews.add(waitShip);
		tabViews.add(waitReceipt);
		tabViews.add(waitEvaluate);
		
		
		// Each listener receives its tab's position (0 to 4), which lines up with the fragment
		// order in initData.
		for (int i=0; i<tabViews.size(); i++) {
			TextView tabView = tabViews.get(i);
			tabView.setOnClickListener(new MyOrderTabClickListener(this, i));
		}
		
		
		viewPager = (CustomViewPager) findView(R.id.pager);	
		viewPager.setTouchIntercept(true);
		// MyOrderPageChangeListener receives this activity, and with it access to the pager
		// through getViewPager.
		viewPager.addOnPageChangeListener(new MyOrderPageChangeListener(this));
		
	}

	@Override
	protected void initData() {
		Bundle bundle1 = new Bundle();
		OrderFragment fragment1 = new OrderFragment();
		// Status 0 is the "all" page; 5, 10 and 15 are the codes that
		// OrderDetailActivity.updateButtons treats as awaiting payment, paid and shipped.
		bundle1.putInt("status", 0);
		fragment1.setArguments(bundle1);
		
		OrderFragment fragment2 = new OrderFragment();
		Bundle bundle2 = new Bundle();
		bundle2.putInt("status", 5);
		fragment2.setArguments(bundle2);
		
		OrderFragment fragment3 = new OrderFragment();
		Bundle bundle3 = new Bundle();
		bundle3.putInt("status", 10);
		fragment3.setArguments(bundle3);
		
		OrderFragment fragment4 = new OrderFragment();
		Bundle bundle4 = new Bundle();
		bundle4.putInt("status", 15);
		fragment4.setArguments(bundle4);
		
		fragments.add(fragment1);
		fragments.add(fragment2);
		fragments.add(fragment3);
		fragments.add(fragment4);
		// The fifth page is a separate fragment type and is given no status argument.
		fragments.add(new EvaluatingFragment());
		
		pagerAdapter = new CSFragmentAdapter(getSupportFragmentManager(),
				fragments);

		viewPager.setAdapter(pagerAdapter);
		
		TrianglePageIndicator trianglePageIndicator = (TrianglePageIndicator) findView(R.id.indicator);
		// The indicator is attached after setAdapter, so it is bound to a pager that already has
		// its five pages.
		trianglePageIndicator.setViewPager(viewPager);	
		trianglePageIndicator.setFades(false);
	}

	/**
	 * Static accessors that let the external listener classes get the host activity and the pager.
	 */
	public static Activity getActivityContext(MyOrderActivity a) { return a.mActivity; }
	public static CustomViewPager getViewPager(MyOrderActivity a) { return a.viewPager; }
}
