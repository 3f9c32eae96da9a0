/*
 * Search entry screen that lists hot keywords as tags and offers a search bar. initComponents
 * chooses the soft-input mode by network state, focuses the search bar, wires the clear, cancel
 * and search handlers, and schedules the keyboard to appear after 500 ms. initData requests the
 * keywords and binds the shared keywords list to a tag adapter with a tag-click handler. The
 * handlers and the keyword callback are separate classes that reach the search bar, tag layout,
 * list and adapter through the static accessors at the end.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import com.garnonor.ecommerce.R;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.EtUtils;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.framework.widget.SearchBar;
import com.garbera.framework.widget.flowlayout.TagAdapter;
import com.garbera.framework.widget.flowlayout.TagFlowLayout;
import com.garnonor.ecommerce.mall.model.KeyWordEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import java.util.ArrayList;

import unnamed.HotKeywordTagAdapter;
import unnamed.HotKeywordTagClickListener;
import unnamed.SearchHotGoodsBackClickListener;
import unnamed.SearchHotGoodsCallBack;
import unnamed.SearchHotGoodsClearClickListener;
import unnamed.SearchHotGoodsSearchClickListener;
import unnamed.ShowSoftInputRunnable;

/**
 * 热门关键词界面
 */
public class SearchHotGoodsActivity extends BaseActivity {

    private SearchBar searchBar;
    private TagFlowLayout tagLayout;

    private TagAdapter<KeyWordEntity> tagAdapter;
    /**
     * Shared by the tag adapter and, through getKeywords, by the keyword callback.
     */
    private ArrayList<KeyWordEntity> keywords = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_keyword;
    }

    @Override
    public int getTitleBarLayoutId() {
        return R.layout.title_bar_rg;
    }

    @Override
    protected void initComponents() {
        // With a connection, the window resizes for the keyboard; without one, the mode is left
        // unspecified.
        if (NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {//有网络
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        }

        searchBar = (SearchBar) findView(R.id.searchBar);
        tagLayout = (TagFlowLayout) findView(R.id.id_flowlayout);

        // Focuses the edit field before the delayed runnable shows the keyboard.
        searchBar.requestEidtFocus();
        findView(R.id.clearTv).setOnClickListener(new SearchHotGoodsClearClickListener(SearchHotGoodsActivity.this));
        searchBar.setAutoHideCancle(false);
        searchBar.setOnCancelClick(new SearchHotGoodsBackClickListener(SearchHotGoodsActivity.this));
        searchBar.setOnSearchClick(new SearchHotGoodsSearchClickListener(SearchHotGoodsActivity.this));
        // Handler() binds to the calling thread's looper, here the main thread, so the keyboard
        // request runs on it 500 ms later.
        new Handler().postDelayed(new ShowSoftInputRunnable(SearchHotGoodsActivity.this), 500);
    }

    @Override
    protected void initData() {
        // The request is sent before the adapter exists. The adapter is then built on the same
        // keywords list, so the callback fills the list that is displayed.
        loadKeywords();

        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        tagAdapter = new HotKeywordTagAdapter(SearchHotGoodsActivity.this, keywords, mInflater);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new HotKeywordTagClickListener(SearchHotGoodsActivity.this));

    }

    private void loadKeywords() {
        CosmeticsNet.getInstance().getKeyWord(new SearchHotGoodsCallBack(SearchHotGoodsActivity.this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard of the search bar's edit field when the screen is paused.
        EtUtils.hideSoftinput(SearchHotGoodsActivity.this, searchBar.getEditText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches no view consumed reach this method, so tapping empty space removes the
        // search bar's focus.
        searchBar.clearFocus();
        return super.onTouchEvent(event);
    }

    /**
     * Static accessors used by the separate listener, adapter, runnable and callback classes.
     */
    public static Context getActivityContext(SearchHotGoodsActivity a) { return a.mActivity; }
    public static SearchBar getSearchBar(SearchHotGoodsActivity a) { return a.searchBar; }
    public static Context getHostContext(SearchHotGoodsActivity a) { return a.mContext; }
    public static TagFlowLayout getTagLayout(SearchHotGoodsActivity a) { return a.tagLayout; }
    public static ArrayList<KeyWordEntity> getKeywords(SearchHotGoodsActivity a) { return a.keywords; }
    public static void showNoNetworkOf(SearchHotGoodsActivity a) { a.showNoneNetWorkView(); }
    public static TagAdapter<KeyWordEntity> getTagAdapter(SearchHotGoodsActivity a) { return a.tagAdapter; }
}
