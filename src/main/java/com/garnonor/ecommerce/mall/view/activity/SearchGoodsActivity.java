/*
 * Shows a grid of goods matching a search keyword that arrives in the "key" intent extra. Each
 * request sends the current keyword, sort type and page index, and its result is handled by
 * SearchGoodsCallBack2. onClick switches the screen into editing mode, clears the keyword or opens
 * the sort popup. sortCallBack applies a new sort and reloads from the first page. Refresh,
 * load-more, text-change, editor-action and back handlers are separate classes that read and
 * change this activity's fields through the static accessors at the end.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import com.garnonor.ecommerce.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.EtUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.dialog.SelectPopWin;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AbsListView.MqGridView;

import java.util.ArrayList;

import unnamed.SearchGoodsAdapter;
import unnamed.SearchGoodsBackClickListener;
import unnamed.SearchGoodsCallBack2;
import unnamed.SearchGoodsEditorActionListener;
import unnamed.SearchGoodsLoadMoreListener;
import unnamed.SearchGoodsRefreshListener;
import unnamed.SearchResultItemClickListener;
import unnamed.SearchTextWatcher;

/**
 * Acts as its own click listener for several views and as the receiver of the sort popup's choice.
 */
public class SearchGoodsActivity extends BaseActivity implements View.OnClickListener, SelectPopWin.SortCallback {

    private EditText searchEditText;
    private View clearButton;
    private TextView sortView;
    private MqGridView resultGrid;

    private MyBaseAdapter<GoodsEntity> goodsAdapter;
    private ArrayList<GoodsEntity> goods = new ArrayList<>();
    /**
     * The searchLayout view, used as the anchor when the sort popup is opened.
     */
    private View sortAnchor;

    /**
     * Set from the intent and replaceable through setKeyword. The clear buttons set it to an empty
     * string without sending a new request.
     */
    private String keyword;
    /**
     * Zero-based page sent with each request; it is reset to 0 whenever the sort changes.
     */
    private int pageIndex = 0;
    /**
     * Current sort choice. It starts at 1, is passed to SelectPopWin so the popup knows the
     * current choice, and is replaced by sortCallBack.
     */
    private int sortType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public int getTitleBarLayoutId() {
        return R.layout.title_bar_for_search_result;
    }

    @Override
    protected void initComponents() {
        searchEditText = (EditText) findView(R.id.searchEditText);
        clearButton = findView(R.id.clearButton);
        sortView = (TextView) findView(R.id.sortView);
        resultGrid = (MqGridView) findView(R.id.resultGrid);
        sortAnchor = findView(R.id.searchLayout);

        clearButton.setOnClickListener(this);
        sortView.setOnClickListener(this);

        clearButton.setVisibility(View.GONE);
        resultGrid.setOnItemClickListener(new SearchResultItemClickListener(SearchGoodsActivity.this));

        // Drops focus at start, so the keyboard appears only through the click handlers or
        // showSoftInputOf.
        searchEditText.clearFocus();
        searchEditText.setOnClickListener(this);

        searchEditText.addTextChangedListener(new SearchTextWatcher(SearchGoodsActivity.this));
        resultGrid.setOnRefreshListener(new SearchGoodsRefreshListener(SearchGoodsActivity.this));
        resultGrid.setOnMoreListener(new SearchGoodsLoadMoreListener(SearchGoodsActivity.this));
        searchEditText.setOnEditorActionListener(new SearchGoodsEditorActionListener(SearchGoodsActivity.this));
        findViewById(R.id.back).setOnClickListener(new SearchGoodsBackClickListener(SearchGoodsActivity.this));
        findViewById(R.id.et).setOnClickListener(this);
        findViewById(R.id.clearKeyword).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing or empty extra means no request is made and the keyword row is hidden; the
        // grid still gets an empty adapter.
        keyword = getIntent().getStringExtra("key");
        if (!StringUtils.isEmpty(keyword)) {
            TextView textView = (TextView) findView(R.id.searchTextView);
            textView.setText(keyword);
            textView.setOnClickListener(this);
            // The loading animation is shown only when a request is actually sent.
            showGifLoading();
            requestSearchList();
        } else {
            findView(R.id.keywordLayout).setVisibility(View.GONE);
        }
        // The adapter is created after the first request is sent. It shares the goods list that
        // the callback reaches through getGoods.
        goodsAdapter = new SearchGoodsAdapter(SearchGoodsActivity.this, mContext, goods,
                R.layout.adapter_search_goods);
        resultGrid.setAdapter(goodsAdapter);
    }

    /**
     * Uses whatever keyword, sortType and pageIndex hold at call time, so callers set the page
     * before calling.
     */
    private void requestSearchList() {
        CosmeticsNet.getInstance().getSearchList(new SearchGoodsCallBack2(SearchGoodsActivity.this),
                keyword, sortType, pageIndex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the edit text or the keyword label switches to editing. The keyboard is
            // shown, the keyword row is hidden and any keyword is copied in with the cursor at its
            // end; for example, a three-letter keyword puts the selection at 3.
            case R.id.searchEditText:
            case R.id.searchTextView:
                EtUtils.showSoftinput(mContext, searchEditText);
                findView(R.id.keywordLayout).setVisibility(View.GONE);
                searchEditText.setHint("请输入商品名称或关键词");
                if (!StringUtils.isEmpty(keyword)) {
                    searchEditText.setText(keyword);
                    searchEditText.setSelection(keyword.length());
                }
                break;
            // Both clear actions empty the text and the stored keyword and reopen the keyboard.
            // The grid's current results are left as they are.
            case R.id.clearKeyword:
            case R.id.clearButton:
                searchEditText.setText("");
                keyword = "";
                findView(R.id.keywordLayout).setVisibility(View.GONE);
                EtUtils.showSoftinput(mContext, searchEditText);
                searchEditText.setHint("请输入商品名称或关键词");
                break;
            // Opens the popup anchored at searchLayout with the current sortType; the chosen value
            // comes back through sortCallBack.
            case R.id.sortView:
                new SelectPopWin(mActivity, sortAnchor, sortType)
                        .setSortCallback(SearchGoodsActivity.this);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        EtUtils.hideSoftinput(SearchGoodsActivity.this, searchEditText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches no view consumed, so tapping empty space
        // hides the keyboard.
        EtUtils.hideSoftinput(SearchGoodsActivity.this, searchEditText);
        return super.onTouchEvent(event);
    }

    @Override
    public void sortCallBack(int key) {
        // A new sort restarts at page 0 and switches load-more back on, so paging can continue
        // under the new order. The goods list itself is not cleared here.
        sortType = key;
        pageIndex = 0;
        requestSearchList();
        resultGrid.setCanLoadMore(true);
    }

    /**
     * Static accessors used by the separate listener, adapter and callback classes to read and
     * change this activity's private state.
     */
    public static Context getActivityContext(SearchGoodsActivity a) { return a.mActivity; }
    public static void setPageIndex(SearchGoodsActivity a, int pageIndex) { a.pageIndex = pageIndex; }
    public static ArrayList<GoodsEntity> getGoods(SearchGoodsActivity a) { return a.goods; }
    public static String getKeyword(SearchGoodsActivity a) { return a.keyword; }
    public static void setKeyword(SearchGoodsActivity a, String keyword) { a.keyword = keyword; }
    public static View getClearButton(SearchGoodsActivity a) { return a.clearButton; }
    public static void invokeRequestSearchList(SearchGoodsActivity a) { a.requestSearchList(); }
    public static MqGridView getResultGrid(SearchGoodsActivity a) { return a.resultGrid; }
    public static void nextPage(SearchGoodsActivity a) { a.pageIndex++; }
    public static EditText getSearchEditText(SearchGoodsActivity a) { return a.searchEditText; }
    public static Context getHostContext(SearchGoodsActivity a) { return a.mContext; }
    public static void showNoNetworkOf(SearchGoodsActivity a) { a.showNoneNetWorkView(); }
    public static void hideLoadingOf(SearchGoodsActivity a) { a.hideGifLoading(); }
    public static int getPageIndex(SearchGoodsActivity a) { return a.pageIndex; }
    public static void hideNoNetworkOf(SearchGoodsActivity a) { a.hideNoneNetWorkView(); }
    public static MyBaseAdapter<GoodsEntity> getGoodsAdapter(SearchGoodsActivity a) { return a.goodsAdapter; }
    /**
     * Shows the keyboard on the search field using the stored context.
     */
    public static void showSoftInputOf(SearchGoodsActivity a) { EtUtils.showSoftinput(a.mContext, a.searchEditText); }
}
