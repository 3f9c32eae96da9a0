/*
 * Searches tags by keyword and returns the name of the tapped tag to the caller. initData reads
 * the search type and an optional starting keyword, sets a type-specific hint and binds
 * tagEntities to the result adapter. Each search resets page to 0 and calls LabelNet with the
 * keyword and type, and TagSearchCallBack receives the results. A tap returns the name in the
 * value extra with RESULT_OK, the extra TagEditActivity reads.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.view.activity.lanuch.BaseSearchActivity;
import com.garnonor.ecommerce.common.view.fragment.MyListFragment;
import com.garnonor.ecommerce.common.view.widget.MyListView;
import com.garnonor.ecommerce.community.net.LabelNet;
import com.garnonor.ecommerce.home.model.TagEntity;

import java.util.ArrayList;

import unnamed.TagSearchActionListener;
import unnamed.TagSearchAdapter;
import unnamed.TagSearchCallBack;
import unnamed.TagSearchCloseClickListener;
import unnamed.TagSearchKeywordListener;

public class TagSearchActivity extends BaseSearchActivity implements AdapterView.OnItemClickListener,
		BaseSearchActivity.ThemeManager {

	private MyListView resultList;
	public MyBaseAdapter resultAdapter;

	private String[] historyItems;
	private ArrayAdapter<String> historyAdapter;

	/**
	 * 服务器返回数据
	 */
	public ArrayList<TagEntity> tagEntities = new ArrayList<>();
	/**
	 * 请求参数
	 */
	public int page = 0;
	public String keyword;
	/**
	 * Read from the type extra. A value of 0 picks the brand hint and any other value the
	 * product-name hint. It is sent to the server as a decimal string.
	 */
	private int searchType = 0;
	/**
	 * 默认值
	 */
	private String hint = "请输入标签…";

	@Override
	public int getChildLayoutId() {
		return 0;
	}

	@Override
	public void initChildComponent() {
		resultList = findView(R.id.lv_result);
		resultList.setDividerHeight(0);
		resultList.setOnItemClickListener(this);
		// History is hidden here, and getHistorySearchAdapter supplies an empty array, so only
		// live results show.
		findView(R.id.ll_history).setVisibility(View.GONE);
		mSearchBar.requestEidtFocus();
		mSearchBar.setAutoSearch(true);
		mSearchBar.setOnCancelClick(new TagSearchCloseClickListener(this));
		mSearchBar.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
		mSearchBar.getEditText().setOnEditorActionListener(new TagSearchActionListener(this));
		mSearchBar.setKeywordChangedListener(new TagSearchKeywordListener(this));
		setThemeManager(this);
	}

	@Override
	public MyListFragment getListFragment() {
		return null;
	}

	@Override
	public void searchStart(String search) {
		/**
		 * 初始化数据信息
		 */
		page = 0;
		this.keyword = search;
		requestTags(page);
	}

	/**
	 * Only keyword and searchType go into the request; page travels only in the callback object.
	 */
	private void requestTags(int page) {
		/**
		 * 调基础数据
		 */
		LabelNet.getInstance().searchLabel(new TagSearchCallBack(this, page), keyword, searchType + "");
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			searchType = intent.getIntExtra("type", 0);
			String keyword = intent.getStringExtra("keyword");
			// A starting keyword is placed in the edit text with the cursor at its end.
			if (!StringUtils.isEmpty(keyword)) {
				mSearchBar.getEditText().setText(keyword);
				mSearchBar.getEditText().setSelection(keyword.length());
			}
		}
		/**
		 * 切换查询类型设置提示语言
		 */
		if (searchType == 0) {
			hint = "请输入品牌…";
		} else {
			hint = "请输入商品名…";
		}
		// The hint is pushed to the bar directly and also kept in the field that getSearchHint
		// returns.
		if (mSearchBar != null) {
			mSearchBar.setHint(hint);
		}
		/**
		 * 设置适配器
		 */
		resultAdapter = new TagSearchAdapter(this, this, tagEntities, R.layout.item_tag_search);
		resultList.setAdapter(resultAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions at or past the size of tagEntities are ignored and leave the screen open.
		if (position < tagEntities.size()) {
			closeSearchResult();
			TagEntity entity = tagEntities.get(position);
			Intent intent = new Intent();
			intent.putExtra("value", entity.getName());
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public String getSearchHint() {
		return hint;
	}

	@Override
	public int getBackgroundRes() {
		return R.drawable.shape_background;
	}

	@Override
	public ArrayAdapter getHistorySearchAdapter() {
		historyItems = new String[0];
		historyAdapter = new ArrayAdapter<>(this, R.layout.layout_search_history_item,
				historyItems);

		return historyAdapter;
	}

}
