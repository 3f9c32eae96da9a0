/*
 * Base search screen with a fixed layout and title bar; subclasses supply the result area layout,
 * the list fragment, the hint, the history adapter and the search action. initComponents connects
 * the search bar to listener objects and creates a SearchObservable with this activity as its
 * observer. Each notification calls update, which adds the list fragment while searching and
 * removes it otherwise. closeSearchResult and the back key set searching to false on that same
 * observable. A ThemeManager set before initComponents runs colours the title bar container.
 */
package com.garnonor.ecommerce.common.view.activity.lanuch;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.widget.SearchBar;
import com.garnonor.ecommerce.common.view.fragment.MyListFragment;
import com.garnonor.ecommerce.R;

import java.util.Observable;
import java.util.Observer;

import unnamed.BackClickListener2;
import unnamed.CloseSearchClickListener;
import unnamed.SearchClickListener;
import unnamed.SearchFocusListener;
import unnamed.SearchObservable;

public abstract class BaseSearchActivity extends BaseActivity implements Observer{
	private FragmentManager fragmentManager;
	/**
	 * Reassigned by every add or remove; each transaction is begun and committed within a single
	 * method.
	 */
	private FragmentTransaction fragmentTransaction;
	
	private MyListFragment listFragment;
	
	/**
	 * Holds the searching flag that update and onBackPressed read to decide whether the result
	 * list is showing.
	 */
	private SearchObservable searchState;
	
	public SearchBar mSearchBar;
	
	private ThemeManager themeManager;
	
	private LinearLayout resultContainer;
	
	private View themedView;
	
	
	/**
	 * Final so every subclass shares activity_search; a subclass places its own layout through
	 * getChildLayoutId instead.
	 */
	@Override
	public final int getLayoutId() {
		return R.layout.activity_search;
	}

    /**
     * 搜索按钮点击
     * @param text 搜索内容
     */
    public abstract void searchStart(final String text);
    public abstract void initChildComponent();
    public abstract MyListFragment getListFragment();
    /**
     * 添加搜索历史记录，需要返回搜索历史对应的ArrayAdapter
     * @return ArrayAdapter
     */
    public abstract ArrayAdapter getHistorySearchAdapter();
    public abstract String getSearchHint();
    /**
     * A value of zero or less keeps the result container's default children.
     */
    public abstract int getChildLayoutId();

	@Override
	public int getTitleBarLayoutId() {
		return R.layout.titlebar_search;
	}
	
	@Override
	protected final void initComponents() {
		themedView = findView(R.id.titlebar_container);
		
		resultContainer = (LinearLayout) findView(R.id.searchResultContainer);
		
		int childLayoutId = getChildLayoutId();
		// Only a positive id clears the container and adds the inflated child; it is inflated
		// without a parent and then added.
		if(childLayoutId > 0) {
			resultContainer.removeAllViews();
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(childLayoutId, null);
			resultContainer.addView(view);
		}
		
		fragmentManager = this.getSupportFragmentManager();

		searchState = new SearchObservable(this);
		searchState.addObserver(this);

		mSearchBar = (SearchBar) findView(R.id.search_bar);
        if(getSearchHint() != null) {
            mSearchBar.setHint(getSearchHint());
        }

		findView(R.id.titlebar_back_btn).setOnClickListener(new BackClickListener2(this));
		
		// Fetched once and cached here, so a different fragment returned by the subclass later is
		// never used.
		listFragment = getListFragment();
		
		mSearchBar.setOnCancelClick(new CloseSearchClickListener(this));
		mSearchBar.setOnSearchClick(new SearchClickListener(this));
		mSearchBar.setFocusChangeListener(new SearchFocusListener(this));
		mSearchBar.setHistoryArrayAdapter(getHistorySearchAdapter());
		
		// Subclass setup runs after all base wiring, so mSearchBar, searchState and listFragment
		// are already set when it runs.
		initChildComponent();
		
		// Applied only if setThemeManager was called before initComponents; setting it later
		// leaves the title bar unchanged.
		if(themeManager != null) {
			themedView.setBackgroundResource(themeManager.getBackgroundRes());
		}
	}
	
	@Override
	public void update(Observable vae, Object data) {
		// The cast assumes searchState is the only observable this activity is registered with.
		boolean isSearching = SearchObservable.isSearching((SearchObservable)vae);
		if (isSearching) {
			addListFragment();
		} else {
			removeListFragment();
		}
	}

	private void removeListFragment() {
		// Returns without effect before initComponents sets the manager, or after onDestroy nulls
		// the fragment.
		if (fragmentManager==null||listFragment==null) {
			return;
		}
		// Items are emptied before removal, so the next add starts from an empty list.
		listFragment.clear();
		//隐藏
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.remove(listFragment);
		fragmentTransaction.commit();
	}
	
	private void addListFragment() {
		if (fragmentManager==null||listFragment==null) {
			return;
		}
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(2131558870, listFragment);
		fragmentTransaction.setCustomAnimations(R.anim.alpha_in, R.anim.alpha_out);
		fragmentTransaction.commit();
	}
	
	/**
	 * 关闭搜索结果
	 */
	public void closeSearchResult() {
		searchState.setSearching(false);
		if(listFragment != null) {
			listFragment.clear();
		}
		mSearchBar.clearFocus();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dropping the reference makes later add and remove calls return early.
		listFragment = null;
	}
	
	public void setThemeManager(ThemeManager themeManager) {
		this.themeManager = themeManager;
	}
	
	@Override
	public void onBackPressed() {
		// While searching, back closes the results instead of leaving; finish follows only when
		// the fragment is already null.
		if(SearchObservable.isSearching(searchState)){
			closeSearchResult();
			if(listFragment == null) {
				finish();
			}
		}else{
			finish();
		}
	}
	
	/**
	 * Static accessors let listener classes outside this package read the private fragment and
	 * search state.
	 */
	public static MyListFragment getResultListFragment(BaseSearchActivity activity) {
		return activity.listFragment;
	}
	
	public static SearchObservable getSearchState(BaseSearchActivity activity) {
		return activity.searchState;
	}
	
	public View getBottomDivider() {
		return findView(R.id.bottomDivider);
	}

	/**
	 * Supplies the drawable resource used as the title bar container background.
	 */
	public interface ThemeManager {
		int getBackgroundRes();
	}
}
