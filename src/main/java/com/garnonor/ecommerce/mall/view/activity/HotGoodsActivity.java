/*
 * Lists one promotion's goods in a paged grid, with the header picked by the integer type from the
 * intent: type 2 hides both countdown areas, types 4 and 5 show the countdown area, and type 106
 * shows a title area. initData attaches the adapter and requests page pageIndex. Separate callback
 * and listener classes drive paging through static accessors such as setPage, nextPage and
 * loadData, and the showType methods route a response to the handler for that type. For types 4
 * and 5 the first page also sets the countdown, which onStop pauses and onRestart resumes.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.CountDownTextView;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.ActivityGoodsEntity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AbsListView.MqGridView;

import java.util.ArrayList;

import unnamed.FinishClickListener;
import unnamed.HotGoodsAdapter;
import unnamed.HotGoodsCountDownListener;
import unnamed.HotGoodsDataCallBack;
import unnamed.HotGoodsItemClickListener;
import unnamed.HotGoodsLoadMoreListener;
import unnamed.HotGoodsRefreshListener;

/**
 * 热卖页
 */
public class HotGoodsActivity extends BaseActivity {

    private TextView countDownLabel, titleView;
    private CountDownTextView countDown;
    private MqGridView gridView;
    private MyBaseAdapter<GoodsEntity> adapter;
    /**
     * Only 2, 4, 5 and 106 change the header; any other value leaves both containers as the layout
     * defines them.
     */
    private int type;
    private String activityId;
    private ArrayList<GoodsEntity> goodsList = new ArrayList<>();
    /**
     * Zero marks the first page, and only that page sets the countdown times or the title.
     */
    private int pageIndex = 0;
    /**
     * Filled from the first page's response and compared directly by startCountdown, so all three
     * must be in the same unit.
     */
    private long endTime, startTime, systemTime;
    private SimpleDraweeView headerImage;
    /**
     * Read and written only through the static accessors.
     */
    private String bannerPicture = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_goods;
    }

    @Override
    protected void initComponents() {
        activityId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        mTitleBar.setTransparentAndBack();
        findViewById(R.id.back_btn).setOnClickListener(new FinishClickListener(this));
        gridView = (MqGridView) findView(R.id.goods_list);
        // countDown and countDownLabel are bound only for types 4 and 5, and titleView only for
        // 106, so each type must reach its matching handler.
        if (type == 2) {
            findView(R.id.count_down_container).setVisibility(View.GONE);
            findView(R.id.hot_count_down_container).setVisibility(View.GONE);
        } else if (type == 4) {

            findView(R.id.count_down_container).setVisibility(View.VISIBLE);
            findView(R.id.hot_count_down_container).setVisibility(View.GONE);
            countDown = (CountDownTextView) findView(R.id.end_clock);
            countDownLabel = (TextView) findView(R.id.mqGridView);
        } else if (type == 5) {
            findView(R.id.count_down_container).setVisibility(View.VISIBLE);
            findView(R.id.hot_count_down_container).setVisibility(View.GONE);
            countDown = (CountDownTextView) findView(R.id.end_clock);
            countDownLabel = (TextView) findView(R.id.mqGridView);
        } else if (type == 106) {
            findView(R.id.count_down_container).setVisibility(View.GONE);
            findView(R.id.hot_count_down_container).setVisibility(View.VISIBLE);

            titleView = (TextView) findView(R.id.hot_titles);
        }
        headerImage = (SimpleDraweeView) findView(R.id.count_down_header_image);
        gridView.setOnItemClickListener(new HotGoodsItemClickListener(this));
        gridView.setOnRefreshListener(new HotGoodsRefreshListener(this));
        gridView.setOnMoreListener(new HotGoodsLoadMoreListener(this));
    }

    @Override
    protected void initData() {
        adapter = new HotGoodsAdapter(this, mContext, goodsList, R.layout.list_item_goods_grid1);
        gridView.setAdapter(adapter);
        showGifLoading();
        // This requests the goods page at pageIndex.
        loadGoods();
    }

    private void loadGoods() {
        // Sends the type, the promotion id and the current page index.
        CosmeticsNet.getInstance().getHotsList(new HotGoodsDataCallBack(this), type,
                activityId, pageIndex);
    }

    /**
     * The placeholder appears only when nothing has loaded at all, so an empty later page leaves
     * earlier goods on screen.
     */
    private void showEmptyIfNone() {
        if (goodsList.size() == 0) {
            showNothingView();
        }
    }

    /**
     * A null or empty page turns off load-more. For example, pages of 10 and then 0 goods leave 10
     * in the grid with load-more off.
     */
    private void appendGoodsList(ActivityGoodsEntity entity) {
        ArrayList<GoodsEntity> list = entity.getGoods();
        if (list == null || list.size() == 0) {
            gridView.setCanLoadMore(false);
            showEmptyIfNone();
        } else {
            goodsList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Used for type 4; handleTimedPage runs the same steps for type 5.
     */
    private void handleFirstPage(ActivityGoodsEntity entity) {
        if (pageIndex == 0) {
            endTime = entity.getEnd_time();
            startTime = entity.getStart_time();
            systemTime = entity.getSystem_time();
            startCountdown();
        }
        appendGoodsList(entity);
    }

    private void handleTimedPage(ActivityGoodsEntity entity) {
        if (pageIndex == 0) {
            endTime = entity.getEnd_time();
            startTime = entity.getStart_time();
            systemTime = entity.getSystem_time();
            startCountdown();
        }
        appendGoodsList(entity);
    }

    /**
     * Used for type 106; the title is taken only from page zero.
     */
    private void setTitleText(ActivityGoodsEntity entity) {
        if (pageIndex == 0) {
            titleView.setText(entity.getTitle());
        }
        appendGoodsList(entity);
    }

    /**
     * With start 150 and end 300: system time 100 shows "starts in" with 50 left, 200 shows the
     * selling label with 100 left, and 300 shows the ended label with 0 left, so the countdown is
     * not started. onCountDownEnd re-runs this method using the stored systemTime.
     */
    private void startCountdown() {
        long times = 0;
        if (systemTime >= endTime) {
            countDownLabel.setText("活动已结束");
            findView(2131559375).setVisibility(View.GONE);
        } else if (systemTime < startTime) {
            countDownLabel.setText("距活动开始还有");
            times = startTime - systemTime;
        } else {
            countDownLabel.setText("数量有限,售完为止");
            times = endTime - systemTime;
        }
        if (times > 0) {
            countDown.setTimes(times);
            // Once the countdown runs, a later call only updates the remaining time instead of
            // posting countDown again.
            if (!countDown.isRun()) {
                countDown.setRun(true);
                new Handler().post(countDown);
            }
        }
        countDown.setCountDownListner(new HotGoodsCountDownListener(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countDown != null) {
            countDown.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (countDown != null) {
            countDown.resume();
        }
    }

    public static Context getActivityContext(HotGoodsActivity a) { return a.mActivity; }
    public static Context getMessageContext(HotGoodsActivity a) { return a.mContext; }
    public static Context getToastContext(HotGoodsActivity a) { return a.mContext; }
    public static Context getOldPriceContext(HotGoodsActivity a) { return a.mContext; }
    public static Context getPriceContext(HotGoodsActivity a) { return a.mContext; }
    public static String getBannerPicture(HotGoodsActivity a) { return a.bannerPicture; }
    public static void setBannerPicture(HotGoodsActivity a, String picture) { a.bannerPicture = picture; }
    public static SimpleDraweeView getBannerView(HotGoodsActivity a) { return a.headerImage; }
    public static long getSystemTime(HotGoodsActivity a) { return a.systemTime; }
    public static void setSystemTime(HotGoodsActivity a, long systemTime) { a.systemTime = systemTime; }
    public static ArrayList<GoodsEntity> getGoodsList(HotGoodsActivity a) { return a.goodsList; }
    public static int getGoodsType(HotGoodsActivity a) { return a.type; }
    public static MqGridView getListView(HotGoodsActivity a) { return a.gridView; }
    public static int getPage(HotGoodsActivity a) { return a.pageIndex; }
    public static void setPage(HotGoodsActivity a, int page) { a.pageIndex = page; }
    public static void nextPage(HotGoodsActivity a) { a.pageIndex++; }
    public static void loadData(HotGoodsActivity a) { a.loadGoods(); }
    public static void showNoNetworkView(HotGoodsActivity a) { a.showNoneNetWorkView(); }
    public static void onRefreshDone(HotGoodsActivity a) { a.hideGifLoading(); }
    public static void onLoadFinished(HotGoodsActivity a) { a.showEmptyIfNone(); }
    public static void onCountDownEnd(HotGoodsActivity a) { a.startCountdown(); }
    public static void showTypeTwoGoods(HotGoodsActivity a, ActivityGoodsEntity entity) { a.appendGoodsList(entity); }
    public static void showTypeFourGoods(HotGoodsActivity a, ActivityGoodsEntity entity) { a.handleFirstPage(entity); }
    public static void showTypeFiveGoods(HotGoodsActivity a, ActivityGoodsEntity entity) { a.handleTimedPage(entity); }
    public static void showType106Goods(HotGoodsActivity a, ActivityGoodsEntity entity) { a.setTitleText(entity); }
}
