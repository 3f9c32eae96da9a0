/*
 * Shows one product's detail as two vertically paged fragments and handles the bottom-bar actions:
 * customer-service chat, favourite toggling, add to cart, buy and opening the cart. initComponents
 * reads the ids and source from the launching intent, wires the click listeners and registers on
 * the default EventBus. initData then builds the two pages, shows a loading animation and sends
 * the detail request. Actions that need a login start LoginActivity for a result, and
 * onActivityResult replays the tapped action once login returns RESULT_OK. The static accessors at
 * the end let the separate callback and listener classes read and change this activity's private
 * state, including the loaded detail.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import com.garbera.basecode.ui.TitleBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.adapter.CSFragmentAdapter;
import com.garbera.framework.widget.VerticalViewPager;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.eventbus.GoodsEvent;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.dialog.SpecSelectDialog;
import com.garnonor.ecommerce.mall.model.GoodsDetailEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.alibc.ChattingOperationCustomSample;
import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailOneFragment;
import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailTwoFragment;
import com.garnonor.ecommerce.mall.view.service.YWLoginService;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

import unnamed.ChatStartCallback2;
import unnamed.CollectSuccessCallBack;
import unnamed.GoodsDetailLoadCallBack;
import unnamed.GoodsDetailPageChangeListener;
import unnamed.GoodsDetailRefreshHandler;
import unnamed.UncollectSuccessCallBack;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    private VerticalViewPager viewPager;
    private ArrayList<Fragment> fragments;
    private GoodsDetailOneFragment oneFragment;
    private GoodsDetailTwoFragment twoFragment;
    /**
     * Null until it is set through setGoodsDetail. Most actions check it for null first, so taps
     * made before the detail arrives do nothing.
     */
    private GoodsDetailEntity goodsDetail;
    /**
     * Request codes used with startActivityForResult; onActivityResult switches on them to run the
     * matching action after a successful login.
     */
    public static final int REQUEST_CODE_KF = 1;
    public static final int REQUEST_CODE_COLLECT = 2;
    public static final int REQUEST_CODE_SHOPPING = 3;
    public static final int REQUEST_CODE_BUY = 4;
    public static final int REQUEST_CODE_ADD_SHOPPING = 5;
    public static final int REQUEST_CODE_SHOW_SELECT = 6;
    private PtrClassicFrameLayout refreshLayout;
    /**
     * Only ever true in this class. When it is true, setUpTitleBar also makes the title bar
     * transparent.
     */
    private boolean transparentTitle = true;
    /**
     * Built on first use from the detail held at that moment, then reused; later calls only change
     * its select type.
     */
    private SpecSelectDialog specDialog;

    /**
     * Sent to the detail request together with saleId.
     */
    private String goodsId = "";
    private String saleId = "";
    private UserEntity user;
    /**
     * Starts from whether a token is stored and becomes true after any RESULT_OK from a started
     * activity; nothing in this class sets it back to false.
     */
    private boolean loggedIn = false;
    private boolean isBusy = false;
    /**
     * Passed on to both detail pages and to the spec dialog.
     */
    private String appInSource = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initComponents() {
        goodsId = getIntent().getStringExtra("goodsId");
        saleId = getIntent().getStringExtra("sale_id");
        // With no goodsId in the intent, the sale id serves as both ids; for example, an intent
        // with only sale_id "A" sends "A" for both request parameters.
        if (StringUtils.isEmpty(goodsId))
            goodsId = saleId;
        appInSource = getIntent().getStringExtra("app_in_source");
        // 用户信息
        user = UserConfig.getInstance().getUserEntity();
        viewPager = (VerticalViewPager) findView(R.id.viewpage);
        refreshLayout = (PtrClassicFrameLayout) findView(R.id.store_home_frame);
        // All five views report to onClick, which switches on the view id.
        findViewById(R.id.goods_bottom_service).setOnClickListener(this);
        findViewById(R.id.goods_bottom_collect).setOnClickListener(this);
        findViewById(R.id.goods_bottom_add_shopping).setOnClickListener(this);
        findViewById(R.id.goods_bottom_buy).setOnClickListener(this);
        findViewById(R.id.cart_btn).setOnClickListener(this);
        mTitleBar.setRightBtnClickListener(this);
        // Without this registration, GoodsEvent and LoginEvent would never reach
        // onEventMainThread; onDestroy undoes it.
        registerEventBus();
        // A non-empty stored token counts as logged in; login-gated taps rely on this flag instead
        // of asking UserConfig again.
        loggedIn = !StringUtils.isEmpty(UserConfig.getInstance().getToken());
        refreshLayout.setPtrHandler(new GoodsDetailRefreshHandler(this));
        refreshLayout.setLastUpdateTimeRelateObject(this);
        setUpTitleBar();
    }

    @Override
    protected void initData() {
        // The adapter shows the pages in list order, so the info page flagged IsFirst comes before
        // the description page flagged IsLast.
        fragments = new ArrayList<Fragment>();
        oneFragment = new GoodsDetailOneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IsFirst", true);
        bundle.putString("app_in_source", appInSource);
        oneFragment.setArguments(bundle);
        fragments.add(oneFragment);
        twoFragment = new GoodsDetailTwoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("app_in_source", appInSource);
        bundle2.putBoolean("IsLast", true);
        twoFragment.setArguments(bundle2);
        fragments.add(twoFragment);
        CSFragmentAdapter adapter = new CSFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // 取消边框蓝光
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOnPageChangeListener(new GoodsDetailPageChangeListener(this));
        oneFragment.setViewPager(viewPager);
        twoFragment.setViewPager(viewPager);
        // The animation stays up until onDetailResponse hides it.
        showGifLoading();
        loadGoodsDetail();
    }

    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Both branches disable pull-to-refresh; only the transparent branch also restyles the title
     * bar and attaches the right-button listener.
     */
    private void setUpTitleBar() {
        if (transparentTitle) {
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setEnabled(false);
            mTitleBar.setTransparentAndBack();
            mTitleBar.setRightImageRes(R.drawable.more_twopoint);
            mTitleBar.setRightBtnClickListener(this);
        } else {
            refreshLayout.setPullToRefresh(false);
            refreshLayout.setEnabled(false);
        }
    }

    private void loadGoodsDetail() {
        CosmeticsNet.getInstance().getGoodsDetails(new GoodsDetailLoadCallBack(this), goodsId, saleId);
    }

    /**
     * Callers pass 1 for add to cart, 2 for buy and 0 for a plain selection. Nothing happens
     * before the detail loads, and a detail with a null or empty style list shows an out-of-stock
     * toast instead of the dialog.
     */
    public void showSelectDialog(int selectType) {
        if (goodsDetail != null) {
            if (goodsDetail.getAll_goods_style() == null || goodsDetail.getAll_goods_style().size() == 0) {
                ToastUtils.showToast(mActivity, "库存不足");
                return;
            }
            if (specDialog == null) {
                specDialog = new SpecSelectDialog(mActivity, goodsDetail, appInSource);
            }
            specDialog.setSelectType(selectType);
            specDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled login changes nothing; only RESULT_OK updates the login state and reloads
        // the user before the action is replayed.
        if (resultCode == RESULT_OK) {
            loggedIn = true;
            user = UserConfig.getInstance().getUserEntity();
            // For example, tapping the cart while logged out starts login with code 3, and an OK
            // result then opens ShoppingCartActivity.
            switch (requestCode) {
                case REQUEST_CODE_KF:
                    contactService();
                    break;
                case REQUEST_CODE_COLLECT:
                    if (goodsDetail != null) {
                        // The flag is read at replay time, so the replayed tap still toggles from
                        // the current state.
                        if (goodsDetail.getGoods().is_collect()) {
                            removeCollect();
                        } else {
                            addCollect();
                        }
                    }
                    break;
                case REQUEST_CODE_SHOPPING:
                    Intent toShopping = new Intent(mActivity, ShoppingCartActivity.class);
                    startActivity(toShopping);
                    break;
                case REQUEST_CODE_BUY:
                    showSelectDialog(2);
                    break;
                case REQUEST_CODE_SHOW_SELECT:
                    showSelectDialog(0);
                    break;
                case REQUEST_CODE_ADD_SHOPPING:
                    // 添加购物车
                    showSelectDialog(1);
                    break;
            }
        }
    }

    private void loginForResult(int requestCode) {
        Intent loginIntent = new Intent(mActivity, LoginActivity.class);
        startActivityForResult(loginIntent, requestCode);
    }

    /**
     * Service chat, favourites and the cart check the login first; add to cart and buy open the
     * spec dialog without a login check here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.goods_bottom_service:
                if (!loggedIn) {
                    loginForResult(REQUEST_CODE_KF);
                    return;
                } else {
                    contactService();
                }
                break;
            case R.id.goods_bottom_collect:
                if (!loggedIn) {
                    loginForResult(REQUEST_CODE_COLLECT);
                    return;
                }
                // 收藏
                if (goodsDetail != null) {
                    if (goodsDetail.getGoods().is_collect()) {
                        removeCollect();
                    } else {
                        addCollect();
                    }
                }
                break;
            case R.id.goods_bottom_add_shopping:
                // 添加购物车
                showSelectDialog(1);
                break;
            case R.id.goods_bottom_buy:
                showSelectDialog(2);
                break;
            case R.id.cart_btn:
                // 跳转到购物车
                if (!loggedIn) {
                    loginForResult(REQUEST_CODE_SHOPPING);
                    return;
                } else {
                    Intent toShopping = new Intent(mActivity, ShoppingCartActivity.class);
                    startActivity(toShopping);
                }
                break;
        }
    }

    /**
     * Does nothing before the detail loads and shows a toast when there is no network. Otherwise
     * it shows a loading message, then either starts YWLoginService with "post" set to true while
     * the IM side is not logged in, or opens the chat. A LoginEvent of type 2 calls this method
     * again.
     */
    private void contactService() {
        if (goodsDetail != null) {
            if(!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)){//判断网络状态
                ToastUtils.showShort(mContext,mContext.getString(R.string.tip_no_net));
            }else{
                showLoading("正在为您安排客服,请稍候...");
                if (!MyApplication.isIMLogin) {
                    Intent intent = new Intent(mActivity, YWLoginService.class);
                    intent.putExtra("post", true);
                    startService(intent);
                } else {
                    YWIMCore mImCore = MyApplication.mImCore;
                    // This static field belongs to ChattingOperationCustomSample and is set before
                    // the chat opens.
                    ChattingOperationCustomSample.mGoods = goodsDetail.getGoods();
                    final EServiceContact eServiceContact = new EServiceContact("葵音女王", 0);
                    final YWMessage goodsFocusMessage = YWMessageChannel.createGoodsFocusMessage(goodsDetail.getGoods().getGoods_id());
                    YWConversation conversation = mImCore.getConversationService().getConversation(eServiceContact);
                    //会话不为空时直接发送商品消息
                    if (null == conversation) {
                        hideLoading();
                        startActivity(MyApplication.mIMKit.getChattingActivityIntent(eServiceContact));
                    } else {
                        conversation.getMessageSender().sendMessage(goodsFocusMessage, 10000L, new ChatStartCallback2(GoodsDetailActivity.this, eServiceContact));
                    }
                }
            }
        }
    }

    private void addCollect() {
        if (goodsDetail != null) {
            // Both favourite calls key on the loaded goods' sale id, not on goodsId.
            CosmeticsNet.getInstance().addCollectGoods(new CollectSuccessCallBack(this), goodsDetail.getGoods().getSale_id());
        }
    }

    private void removeCollect() {
        if (goodsDetail != null) {
            CosmeticsNet.getInstance().removeCollectGoods(new UncollectSuccessCallBack(this), goodsDetail.getGoods().getSale_id());
        }
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof GoodsEvent) {// 收藏
            GoodsEvent object = (GoodsEvent) event;
            // Type 1 marks the goods as a favourite and type 2 clears it. Both update the model
            // flag and the button's selected state, so the next tap on the button toggles the
            // other way.
            if (object.getType() == 1) {
                findView(R.id.goods_bottom_collect).setSelected(true);
                goodsDetail.getGoods().setIs_collect(true);
            } else if (object.getType() == 2) {
                goodsDetail.getGoods().setIs_collect(false);

                findView(R.id.goods_bottom_collect).setSelected(false);
            }

        } else if (event instanceof LoginEvent) {// 登录
            LoginEvent object = (LoginEvent) event;
            if (object.eventType == 2) {// 在线客服未登录时
               contactService();
            }

        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register in registerEventBus. The dialog is dismissed so it does not
        // outlive the window.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (specDialog != null) {
            specDialog.dismiss();
            specDialog = null;
        }
    }

    /**
     * The five context getters all return the same mContext.
     */
    public static Context getCollectErrorContext(GoodsDetailActivity a) { return a.mContext; }
    public static Context getCollectToastContext(GoodsDetailActivity a) { return a.mContext; }
    public static Context getUncollectErrorContext(GoodsDetailActivity a) { return a.mContext; }
    public static Context getUncollectToastContext(GoodsDetailActivity a) { return a.mContext; }
    public static Context getUncollectStringContext(GoodsDetailActivity a) { return a.mContext; }
    public static GoodsDetailEntity getGoodsDetail(GoodsDetailActivity a) { return a.goodsDetail; }
    public static void setGoodsDetail(GoodsDetailActivity a, GoodsDetailEntity goodsDetail) { a.goodsDetail = goodsDetail; }
    public static GoodsDetailOneFragment getGoodsInfoPage(GoodsDetailActivity a) { return a.oneFragment; }
    public static GoodsDetailTwoFragment getGoodsDescPage(GoodsDetailActivity a) { return a.twoFragment; }
    public static PtrClassicFrameLayout getRefreshLayout(GoodsDetailActivity a) { return a.refreshLayout; }
    /**
     * These three title bar getters all return the same mTitleBar.
     */
    public static TitleBar getTitleBar(GoodsDetailActivity a) { return a.mTitleBar; }
    public static TitleBar getScrollTitleBar(GoodsDetailActivity a) { return a.mTitleBar; }
    public static TitleBar getTitleView(GoodsDetailActivity a) { return a.mTitleBar; }
    public static void setTransparentTitle(GoodsDetailActivity a, boolean transparent) { a.transparentTitle = transparent; }
    public static void updateTitleBar(GoodsDetailActivity a) { a.setUpTitleBar(); }
    /**
     * Repeats the request with the same goodsId and saleId.
     */
    public static void reloadGoodsDetail(GoodsDetailActivity a) { a.loadGoodsDetail(); }
    public static void onDetailResponse(GoodsDetailActivity a) { a.hideGifLoading(); }
    public static void showErrorView(GoodsDetailActivity a) { a.showNothingView(); }
    public static void hideGoodsContent(GoodsDetailActivity a) { a.viewPager.setVisibility(View.GONE); }
    public static void onChatOpened(GoodsDetailActivity a) { a.hideLoading(); }
    public static void onChatFailed(GoodsDetailActivity a) { a.hideLoading(); }
}
