/*
 * Shows the goods of one timed sale, identified by the "id" intent extra, with a banner and a
 * countdown. initData shows the loading animation, sends the first page request and binds the
 * goods list to a SecKillGoodsAdapter. The static setters let outside classes store start, end and
 * server times; invokeRefreshCountDown then compares them to pick a status and start or hide the
 * countdown. onStop pauses the countdown and onRestart resumes it. Refresh, load-more, item-click
 * and countdown listeners are separate classes that use the same accessors.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import com.garbera.basecode.ui.TitleBar;
import com.garnonor.ecommerce.R;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.CountDownTextView;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AbsListView.MqListView;

import java.util.ArrayList;

import unnamed.SecKillCountDownListener;
import unnamed.SecKillGoodsAdapter;
import unnamed.SecKillGoodsCallBack;
import unnamed.SecKillGoodsItemClickListener;
import unnamed.SecKillGoodsLoadMoreListener;
import unnamed.SecKillGoodsRefreshListener;

public class SecKillGoodsActivity extends BaseActivity {

    private MqListView goodsListView;
    private MyBaseAdapter<GoodsEntity> goodsAdapter;
    private SimpleDraweeView banner;

    private ArrayList<GoodsEntity> goods = new ArrayList<>();
    /**
     * Zero-based page sent with each request; it changes only through setPageIndex and nextPage.
     */
    private int pageIndex = 0;
    private String activityId;
    private long startTime;
    private long endTime;
    /**
     * The reference point both time differences in refreshCountDown are measured from.
     */
    private long serverTime;

    /**
     * Holds 0, 1 or 2 as chosen by refreshCountDown; getStatus and setStatus expose it to other
     * classes.
     */
    private int status;
    private CountDownTextView countDown;
    private TextView statusText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yike_goods;
    }

    @Override
    protected void initComponents() {
        mTitleBar.setTransparentAndBack();

        goodsListView = (MqListView) findView(R.id.goodsListView);
        banner = (SimpleDraweeView) findView(R.id.banner);
        countDown = (CountDownTextView) findView(R.id.countDown);
        statusText = (TextView) findView(R.id.tv_activity_status);

        goodsListView.setOnRefreshListener(new SecKillGoodsRefreshListener(SecKillGoodsActivity.this));
        goodsListView.setOnMoreListener(new SecKillGoodsLoadMoreListener(SecKillGoodsActivity.this));
        goodsListView.setOnItemClickListener(new SecKillGoodsItemClickListener(SecKillGoodsActivity.this));
    }

    @Override
    protected void initData() {
        // A missing extra leaves activityId null, and it is passed to the request as it is.
        activityId = getIntent().getStringExtra("id");
        showGifLoading();
        loadGoods();

        goodsAdapter = new SecKillGoodsAdapter(SecKillGoodsActivity.this, mContext, goods,
                R.layout.adapter_seckill_goods);
        goodsListView.setAdapter(goodsAdapter);
    }

    private void loadGoods() {
        // Sends the fixed argument 3, the activity id and the current page; the result is handled
        // by SecKillGoodsCallBack.
        CosmeticsNet.getInstance().getHotsList(new SecKillGoodsCallBack(SecKillGoodsActivity.this),
                3, activityId, pageIndex);
    }

    private void refreshCountDown() {
        // Example: serverTime 100 and endTime 150 give status 1 and a 50 countdown. With endTime
        // 90 and startTime 120, the countdown is 20 and status becomes 0. With endTime 90 and
        // startTime 100, diff is 0, status becomes 2 and the countdown
        // is hidden.
        long startDiff = endTime - serverTime;
        // Status 1 applies whenever endTime is at or after serverTime, including equality, which
        // gives a zero countdown.
        long diff = startDiff;
        // Only when endTime has passed is startTime consulted. A positive remainder gives status
        // 0; zero or less gives status 2.
        if (startDiff < 0) {//已经开始
            diff = startTime - serverTime;
            if (diff <= 0) {//已经结束
                status = 2;
            } else {
                status = 0;
            }
        } else {
            status = 1;
        }

        if (status == 0) {
            statusText.setText("距活动结束还有");
            countDown.setTimes(diff);
            // The countdown is a Runnable posted to a main-thread Handler. Posting it only when it
            // is not already running stops repeated refreshes from queuing it twice.
            if (!countDown.isRun()) {
                countDown.setRun(true);
                new Handler().post(countDown);
            }
        } else if (status == 1) {
            statusText.setText("距活动开始还有");
            countDown.setTimes(diff);
            if (!countDown.isRun()) {
                countDown.setRun(true);
                new Handler().post(countDown);
            }
        } else {
            // In the ended state no time is set and the countdown view is hidden, but it is not
            // stopped here.
            countDown.setVisibility(View.GONE);
            statusText.setText("活动已结束");
        }

        // Registered on every call, including the ended state, replacing any listener set earlier.
        countDown.setCountDownListner(new SecKillCountDownListener(SecKillGoodsActivity.this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // countDown is assigned in initComponents; the null check skips pausing if that has not
        // happened.
        if (countDown != null) {
            countDown.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (countDown != null) {
            // Continues the countdown paused in onStop when the activity comes back from being
            // stopped.
            countDown.resume();
        }
    }

    /**
     * Static accessors for the separate listener, adapter and callback classes. The several
     * context getters other than getActivityContext all return the same mContext.
     */
    public static void invokeLoadGoods(SecKillGoodsActivity a) { a.loadGoods(); }
    public static void setPageIndex(SecKillGoodsActivity a, int pageIndex) { a.pageIndex = pageIndex; }
    public static void nextPage(SecKillGoodsActivity a) { a.pageIndex++; }
    public static Context getActivityContext(SecKillGoodsActivity a) { return a.mActivity; }
    public static Context getAppContext(SecKillGoodsActivity a) { return a.mContext; }
    public static Context getHostContext(SecKillGoodsActivity a) { return a.mContext; }
    public static Context getServiceContext(SecKillGoodsActivity a) { return a.mContext; }
    public static Context getViewContext(SecKillGoodsActivity a) { return a.mContext; }
    public static SimpleDraweeView getBanner(SecKillGoodsActivity a) { return a.banner; }
    public static CountDownTextView getCountDown(SecKillGoodsActivity a) { return a.countDown; }
    public static TextView getStatusText(SecKillGoodsActivity a) { return a.statusText; }
    public static long getStartTime(SecKillGoodsActivity a) { return a.startTime; }
    public static long getEndTime(SecKillGoodsActivity a) { return a.endTime; }
    public static void setStartTime(SecKillGoodsActivity a, long time) { a.startTime = time; }
    public static void setEndTime(SecKillGoodsActivity a, long time) { a.endTime = time; }
    public static void setServerTime(SecKillGoodsActivity a, long time) { a.serverTime = time; }
    public static int getStatus(SecKillGoodsActivity a) { return a.status; }
    public static void setStatus(SecKillGoodsActivity a, int status) { a.status = status; }
    public static ArrayList<GoodsEntity> getGoods(SecKillGoodsActivity a) { return a.goods; }
    public static MyBaseAdapter<GoodsEntity> getGoodsAdapter(SecKillGoodsActivity a) { return a.goodsAdapter; }
    public static MqListView getGoodsListView(SecKillGoodsActivity a) { return a.goodsListView; }
    public static int getPageIndex(SecKillGoodsActivity a) { return a.pageIndex; }
    public static TitleBar getTitleBar(SecKillGoodsActivity a) { return a.mTitleBar; }
    public static TitleBar getHeaderBar(SecKillGoodsActivity a) { return a.mTitleBar; }
    public static void hideLoadingOf(SecKillGoodsActivity a) { a.hideGifLoading(); }
    public static void showNoNetworkOf(SecKillGoodsActivity a) { a.showNoneNetWorkView(); }
    public static void invokeRefreshCountDown(SecKillGoodsActivity a) { a.refreshCountDown(); }
}
