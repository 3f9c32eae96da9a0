/*
 * Lets the user search for other users by keyword and shows the matches in a list. A search click
 * on the search bar goes to a listener class. runSearch sends the keyword and the stored uid to
 * MeNet, with SearchUserSearchCallBack as the reply handler. The listener and callback classes are
 * built with this activity, which exposes searchBar, keyword, userList, userAdapter,
 * updateEmptyView and hideLoadingIndicator to them. The soft keyboard is raised shortly after
 * start and hidden on stop, on activity touches and on taps of the invisible view.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.ui.NothingView;
import com.garbera.basecode.util.EtUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.SearchBar;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.me.net.MeNet;

import java.util.ArrayList;

import unnamed.SearchUserAdapter;
import unnamed.SearchUserBackClickListener;
import unnamed.SearchUserHideKeyboardListener;
import unnamed.SearchUserItemClickListener;
import unnamed.SearchUserSearchCallBack;
import unnamed.SearchUserSearchClickListener;
import unnamed.SearchUserShowKeyboardTask;

public class SearchUserActivity extends BaseActivity {

	/**
	 * Created in initData and null until then; it is built over userList, the same list
	 * updateEmptyView checks.
	 */
	public MyBaseAdapter<UserEntity> userAdapter;
	public SearchBar searchBar;
	private ListView listView;
	@SuppressWarnings("unused")
	private ArrayList<UserEntity> cachedUsers = new ArrayList<UserEntity>();
	public ArrayList<UserEntity> userList = new ArrayList<UserEntity>();

	@Override
	public int getLayoutId() {
		return R.layout.search_user;
	}

	@Override
	protected void initComponents() {
		listView = (ListView) findView(R.id.searchuser_listview_content);
		searchBar = (SearchBar) findView(R.id.share_searchbar);
		// Focus goes to the edit box first so the keyboard task posted below has a target when it
		// runs.
		searchBar.requestEidtFocus();
		findView(R.id.searchuser_invisible_view).setOnClickListener(
				new SearchUserHideKeyboardListener(this));
		searchBar.setOnCancelClick(new SearchUserBackClickListener(this));
		// The Handler is created on the thread running initComponents, so the show-keyboard task
		// runs on that thread's looper about 500 ms later.
		new Handler().postDelayed(new SearchUserShowKeyboardTask(this), 500);
		searchBar.setOnSearchClick(new SearchUserSearchClickListener(this));
		listView.setOnItemClickListener(new SearchUserItemClickListener(this));
		mTitleBar.hideTitleBar();
		searchBar.getEditText().setHint("输入好友昵称、电话号码");
	}

	@Override
	protected void initData() {
		// Relies on listView having been found in initComponents; without it the setAdapter call
		// below has no view.
		userAdapter = new SearchUserAdapter(this, mActivity, userList,
				R.layout.user_search_item);
		listView.setAdapter(userAdapter);
	}

	/**
	 * Read by runSearch on every call; nothing in this class assigns it.
	 */
	public String keyword = "";

	public void runSearch() {
		// The loading view stays up until something calls hideLoadingIndicator.
		showLoading();
		// Sends the current keyword and uid; the last argument is always 0 here.
		MeNet.getInstance().getSearchUserLists(
				new SearchUserSearchCallBack(this), keyword,
				UserConfig.getInstance().getUid(), 0);
	}

	public void updateEmptyView() {
		// With no users, nothing_view is shown with its to-do part hidden and the search_nothing
		// text, and the list is hidden; otherwise the reverse.
		if (userList.size() == 0) {
			NothingView nothing = (NothingView) findView(R.id.nothing_view);
			nothing.setToDoVisible(View.GONE);
			nothing.setMessage(getString(R.string.search_nothing));
			findView(R.id.nothing_view).setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			findView(R.id.nothing_view).setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		EtUtils.hideSoftinput(SearchUserActivity.this,
				searchBar.getEditText());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Runs for touches that reach the activity itself, hiding the keyboard before the default
		// handling returns its result.
		EtUtils.hideSoftinput(SearchUserActivity.this,
				searchBar.getEditText());
		return super.onTouchEvent(event);
	}

	public void hideLoadingIndicator() {
		hideLoading();
	}
}
