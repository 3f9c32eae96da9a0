/*
 * Keeps the editable list of goods a post refers to. Goods come in through the "goods" extra and
 * from PickRefsActivity results, and a merge skips any goods whose default goods id is already
 * present. A long press offers deletion, and back opens a confirmation dialog instead of leaving.
 * Title-bar, confirm and dialog buttons are handled by separate listener classes built with this
 * activity, which reach its private state through the static accessors at the end.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.SwipeListGridAdapter;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garbera.framework.widget.dialog.TwoBtnDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.GoodsEntity;

import java.util.ArrayList;

import unnamed.GoodsRefPickClickListener;
import unnamed.GoodsRefBackClickListener;
import unnamed.GoodsRefConfirmClickListener;
import unnamed.GoodsRefSwipeAdapter;
import unnamed.GoodsRefDismissClickListener;
import unnamed.GoodsRefCloseClickListener;
import unnamed.GoodsRemoveConfirmListener;

public class GoodsRefActivity extends BaseActivity implements
		OnItemClickListener, OnItemLongClickListener {

	private ListView listView;
	/**
	 * Filled by initData and onActivityResult, given to the adapter at creation, and handed to the
	 * listeners via getGoods.
	 */
	private ArrayList<GoodsEntity> goods = new ArrayList<GoodsEntity>();
	private SwipeListGridAdapter adapter;
	private TwoBtnDialog exitDialog;
	private BottomSelectDialog bottomDialog;
	@Override
	public int getLayoutId() {
		return R.layout.goods_ref_activity;
	}


	@Override
	protected void initComponents() {
		super.initComponents();

		mTitleBar.setTitle("提到的妆品");
		mTitleBar.setRightText("继续添加");
		mTitleBar.setRightBtnClickListener(new GoodsRefPickClickListener(this));

		mTitleBar.setLeftButtonClickListener(new GoodsRefBackClickListener(this));


		// The footer row sits after the goods rows, at position goods.size(), which
		// onItemLongClick relies on.
		View footer = this.getLayoutInflater().inflate(R.layout.cm_add_new_footer, null);
		listView = (ListView) findView(R.id.gr_act_listview);
		listView.addFooterView(footer);
		listView.setFooterDividersEnabled(false);

		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		findView(R.id.zoom_in_btn).setOnClickListener(new GoodsRefConfirmClickListener(this));

	}

	@Override
	protected void initData() {

		Intent intent = getIntent();
		if(intent != null ){
			ArrayList<GoodsEntity> list = intent.getParcelableArrayListExtra("goods");
			if(list != null)
				goods.addAll(list);

		}
		// With nothing passed in, the picker opens straight away. The adapter is still set up
		// below on the empty list, and the picked goods arrive later through onActivityResult.
		if(goods == null || goods.isEmpty()){
			Intent newIntent = new Intent(mActivity, PickRefsActivity.class);
			startActivityForResult(newIntent, 1);
		}

		adapter = 	new GoodsRefSwipeAdapter(this, mActivity, goods, R.layout.simple_select_item_grid);
		listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is not checked, so any OK result carrying a "goods" list is merged.
		if(resultCode == Activity.RESULT_OK && data != null){

			ArrayList<GoodsEntity> list = data.getParcelableArrayListExtra("goods");
			if(list != null && !list.isEmpty()){
				for(GoodsEntity item : list){
					if(item != null)
					{
						boolean exits = false;

						//if exists
						for(GoodsEntity ref : goods)
						{
							// Duplicates are judged by equals on the default goods id; e.g.
							// returning ids A and B to a list that holds A appends only B.
							if(ref != null && ref.getDefault_goods_id().equals(item.getDefault_goods_id()))
							{
								exits = true;
								break;
							}
						}

						if(!exits)
							goods.add(item);
					}

				}
				// The adapter is notified once after the whole batch, and only when the returned
				// list was non-empty.
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back never finishes directly; leaving is left to the listeners given to this dialog.
		exitDialog = new TwoBtnDialog(mActivity, new GoodsRefDismissClickListener(this), new GoodsRefCloseClickListener(this));
		exitDialog.setMessage("确定退出编辑?");
		exitDialog.show();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Positions at or past goods.size() are the footer, and returning false leaves the long
		// press there unhandled.
		if (i >= goods.size())
			return false;
		final GoodsEntity item = goods.get(i);

		// The listener receives the entity taken at this position, not its index.
		bottomDialog = new BottomSelectDialog(mActivity, "删除",  new GoodsRemoveConfirmListener(this, item));
		bottomDialog.setTitle("确认要删除吗?");
		bottomDialog.show();
		// Returning true marks the long press as handled.
		return true;
	}

	/**
	 * These static getters give the listener classes access to fields that are otherwise private;
	 * getGoods returns the live list itself.
	 */
	public static Activity getActivity(GoodsRefActivity view) {
		return view.mActivity;
	}

	public static ArrayList getGoods(GoodsRefActivity view) {
		return view.goods;
	}

	public static SwipeListGridAdapter getAdapter(GoodsRefActivity view) {
		return view.adapter;
	}

	public static TwoBtnDialog getExitDialog(GoodsRefActivity view) {
		return view.exitDialog;
	}

	public static BottomSelectDialog getBottomDialog(GoodsRefActivity view) {
		return view.bottomDialog;
	}
}
