/*
 * Shows the paged comment list for one goods item passed in the launch intent as "goodsDetail",
 * with a bottom bar for customer-service chat, favourite toggle, buy and add-to-cart.
 * initComponents reads the intent extras, wires the buttons and list listeners, and takes the
 * login state from the stored token. initData then starts the first comment request and binds the
 * adapter to commentList. Chat, favourite and cart need a login: without one, LoginActivity is
 * started for a result with a request code, and onActivityResult replays the matching action once
 * the login succeeds. The static methods at the end give code outside the class access to the page
 * counter, list, adapter and loading views.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.conversation.YWMessageChannel;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.dialog.SpecSelectDialog;
import com.garnonor.ecommerce.mall.model.CommentEntity;
import com.garnonor.ecommerce.mall.model.GoodsDetailEntity;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.alibc.ChattingOperationCustomSample;
import com.garnonor.ecommerce.mall.view.service.YWLoginService;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;
import com.garnonor.framework.widget.AbsListView.MqListView;

import java.util.ArrayList;

import unnamed.AllCommentAdapter;
import unnamed.AllCommentCallBack;
import unnamed.AllCommentLoadMoreListener;
import unnamed.AllCommentRefreshListener;

public class AllCommentActivity extends BaseActivity implements View.OnClickListener {

    private MqListView listView;
    private MyBaseAdapter<CommentEntity> adapter;

    private GoodsDetailEntity goodsDetail;

    /**
     * The adapter is constructed with this same list object in initData, so the list on screen and
     * this field stay in step only while the field is never reassigned.
     */
    private ArrayList<CommentEntity> commentList = new ArrayList<CommentEntity>();
    /**
     * Sent as the page number by loadComments, so the first request asks for page 0.
     */
    private int page = 0;

    /**
     * Set in initComponents from whether a token is stored, and set to true after any successful
     * login result; nothing in this class sets it back to false.
     */
    private boolean loggedIn = false;

    /**
     * Launch-source extra handed to SpecSelectDialog; a null value is replaced by "" before the
     * dialog is built.
     */
    private String source;

    /**
     * Request codes for the login screen; onActivityResult maps each one back to the action that
     * needed the login: 1 chat, 2 favourite toggle, 3 cart screen, 4 buy dialog, 5 add-to-cart
     * dialog.
     */
    public static final int REQUEST_CODE_KF = 1;
    public static final int REQUEST_CODE_COLLECT = 2;
    public static final int REQUEST_CODE_SHOPPING = 3;
    public static final int REQUEST_CODE_BUY = 4;
    public static final int REQUEST_CODE_ADD_SHOPPING = 5;

    /**
     * Created on first use and then reused, so the goodsDetail and source it was built with stay
     * fixed for the life of this screen.
     */
    private SpecSelectDialog specDialog;
    private UserEntity userEntity;
    private String placeholder = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void initComponents() {
        // The extra is required: the next few lines and loadComments dereference goodsDetail
        // without a null check.
        goodsDetail = (GoodsDetailEntity) getIntent().getParcelableExtra("goodsDetail");
        source = getIntent().getStringExtra("app_in_source");
        mTitleBar.setTitle("全部评价");

        listView = (MqListView) findView(R.id.list_view);

        // The button's selected state mirrors whether the goods is already a favourite; onClick
        // reads this state to choose between remove and add.
        findView(R.id.shop_favorite_btn).setSelected(goodsDetail.getGoods().is_collect());
        mTitleBar.setRightImageRes(R.mipmap.icon_shopping_cart);

        findView(R.id.shop_kf_btn).setOnClickListener(this);
        findView(R.id.shop_favorite_btn).setOnClickListener(this);
        findView(R.id.shop_buy_btn).setOnClickListener(this);
        findView(R.id.shop_add_shopping_btn).setOnClickListener(this);

        mTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loggedIn) {
                    startLoginActivity(REQUEST_CODE_SHOPPING);
                } else {
                    startActivity(new Intent(mActivity, ShoppingCartActivity.class));
                }
            }
        });
        // Pull-to-refresh goes back to page 0, so the response replaces the list; load-more
        // advances the page before the request, and its response is appended.
        listView.setOnRefreshListener(new AllCommentRefreshListener(this));
        listView.setOnMoreListener(new AllCommentLoadMoreListener(this));
        // Read once at setup; any non-empty stored token counts as logged in.
        loggedIn = !StringUtils.isEmpty(UserConfig.getInstance().getToken());
    }

    @Override
    protected void initData() {
        // The loading animation is ended through hideGifLoading, which outside code reaches via
        // hideGifLoadingView.
        showGifLoading();
        loadComments();
        adapter = new AllCommentAdapter(this, mActivity, commentList, R.layout.item_comment_list);
        listView.setAdapter(adapter);
    }

    /**
     * Loads comment page `page` for this goods item. AllCommentCallBack replaces commentList on
     * page 0 and appends later pages.
     */
    private void loadComments() {
        CosmeticsNet.getInstance().getCommentList(new AllCommentCallBack(this), goodsDetail.getGoods().getGoods_id(), page);
    }

    // Resumes the action that needed a login once the login has succeeded
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // A cancelled or failed login leaves loggedIn and every pending action untouched.
        if (resultCode == RESULT_OK) {
            loggedIn = true;
            userEntity = UserConfig.getInstance().getUserEntity();
            switch (requestCode) {
                case REQUEST_CODE_KF:
                    contactService();
                    break;
                case REQUEST_CODE_COLLECT:
                    // After a login the toggle is chosen from the goods' is_collect flag, not from
                    // the button's selected state as in onClick.
                    if (goodsDetail.getGoods().is_collect()) {
                        removeCollect();
                    } else {
                        addCollect();
                    }

                    break;
                case REQUEST_CODE_SHOPPING:
                    startActivity(new Intent(mActivity, ShoppingCartActivity.class));
                    break;
                case REQUEST_CODE_BUY:
                    showSelectDialog(2);
                    break;
                case REQUEST_CODE_ADD_SHOPPING:
                    showSelectDialog(1);
                    break;
            }
        }
    }

    /**
     * selectType 1 is add-to-cart and 2 is buy, as passed by onClick and onActivityResult. If
     * goodsDetail is null nothing happens. If the goods has no styles, an out-of-stock toast is
     * shown and no dialog opens.
     */
    public void showSelectDialog(int selectType) {
        if (goodsDetail != null) {
            if (goodsDetail.getAll_goods_style() == null || goodsDetail.getAll_goods_style().size() == 0) {
                ToastUtils.showToast(mActivity, "库存不足");
                return;
            }
            if (specDialog == null) {
                if (source == null) {
                    source = "";
                }
                specDialog = new SpecSelectDialog(mActivity, goodsDetail, source);
            }
            specDialog.setSelectType(selectType);
            specDialog.show();
        }
    }

    private void startLoginActivity(int requestCode) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onClick(View v) {
        // Chat and favourite check loggedIn first; buy and add-to-cart open the spec dialog with
        // no login check here.
        switch (v.getId()) {
            case R.id.shop_kf_btn:
                if (!loggedIn) {
                    startLoginActivity(REQUEST_CODE_KF);
                } else {
                    contactService();
                }
                break;
            case R.id.shop_favorite_btn:
                if (!loggedIn) {
                    startLoginActivity(REQUEST_CODE_COLLECT);
                } else {
                    if (goodsDetail != null) {
                        // Selected means the goods is currently a favourite, so a tap removes it;
                        // otherwise it is added.
                        if (v.isSelected()) {
                            removeCollect();
                        } else {
                            addCollect();
                        }
                    }
                }
                break;
            case R.id.shop_buy_btn:
                showSelectDialog(2);
                break;
            case R.id.shop_add_shopping_btn:
                showSelectDialog(1);
                break;
        }
    }

    /**
     * Needs a network connection, or it only shows a toast. If the IM session is not logged in, it
     * starts YWLoginService with "post" set to true and hides the loading view at once, so this
     * tap opens no chat. Otherwise it sends a goods-focus message to the customer-service contact
     * and opens the chat screen only when the send succeeds.
     */
    private void contactService() {
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
            ToastUtils.showShort(mContext,
                    mContext.getString(R.string.no_network_connection));
        } else {
            showLoading("正在为您安排客服,请稍候...");
            if (!MyApplication.isIMLogin) {
                Intent intent = new Intent(mActivity, YWLoginService.class);
                intent.putExtra("post", true);
                startService(intent);
                hideLoading();
            } else {
                YWIMCore mImCore = MyApplication.mImCore;
                // Static field, so the current goods is visible to ChattingOperationCustomSample
                // without being passed through the chat intent.
                ChattingOperationCustomSample.mGoods = goodsDetail.getGoods();
                final EServiceContact eServiceContact = new EServiceContact("示例客服", 0);
                YWMessage message = YWMessageChannel.createGoodsFocusMessage(goodsDetail.getGoods().getGoods_id());
                mImCore.getConversationService().getConversation(eServiceContact).getMessageSender().sendMessage(message,
                        10 * 1000, new IWxCallback() {
                            @Override
                            public void onSuccess(Object... objects) {
                                hideLoading();
                                Intent chatIntent = MyApplication.mIMKit.getChattingActivityIntent(eServiceContact);
                                // The goods id is sent as a String extra, converted with
                                // String.valueOf.
                                chatIntent.putExtra("goodsId", String.valueOf(goodsDetail.getGoods().getGoods_id()));
                                mActivity.startActivity(chatIntent);
                            }

                            @Override
                            public void onError(
                                    int code, String info) {
                                // On a failed send the loading view is hidden and no chat opens;
                                // the error code and info are not shown to the user.
                                hideLoading();
                            }

                            @Override
                            public void onProgress(
                                    int progress) {

                            }
                        });
            }
        }
    }

    /**
     * Uses the goods' sale_id, not goods_id. A failed response returns silently; on success the
     * server message is shown and the button is marked selected.
     */
    private void addCollect() {
        if (goodsDetail != null) {
            CosmeticsNet.getInstance().addCollectGoods(new NetCallBack() {
                @Override
                public void callBack(Response request) {
                    if (!request.isSuccess()) {
                        return;
                    }
                    ToastUtils.showShort(mContext, request.getMessage());
                    mActivity.findViewById(R.id.shop_favorite_btn).setSelected(true);
                }
            }, goodsDetail.getGoods().getSale_id());
        }
    }

    /**
     * Mirror of addCollect: the same sale_id and silent failure, but on success the button is
     * deselected.
     */
    private void removeCollect() {
        if (goodsDetail != null) {
            CosmeticsNet.getInstance().removeCollectGoods(new NetCallBack() {
                @Override
                public void callBack(Response request) {
                    if (!request.isSuccess()) {
                        return;
                    }
                    ToastUtils.showShort(mContext, request.getMessage());
                    mActivity.findViewById(R.id.shop_favorite_btn).setSelected(false);
                }
            }, goodsDetail.getGoods().getSale_id());
        }
    }

    /**
     * Static accessors that take the activity as an argument and read or change its private state,
     * including page and the login flow.
     */
    public static void dismissLoading(AllCommentActivity a) { a.hideLoading(); }
    public static Activity getActivity(AllCommentActivity a) { return a.mActivity; }
    public static Activity getBaseActivity(AllCommentActivity a) { return a.mActivity; }
    public static Activity getCurrentActivity(AllCommentActivity a) { return a.mActivity; }
    public static Activity getOwnerActivity(AllCommentActivity a) { return a.mActivity; }
    public static Activity getThisActivity(AllCommentActivity a) { return a.mActivity; }
    public static Context getAppContext(AllCommentActivity a) { return a.mContext; }
    public static Context getHostContext(AllCommentActivity a) { return a.mContext; }
    public static Context getWindowContext(AllCommentActivity a) { return a.mContext; }
    public static MyBaseAdapter<CommentEntity> getAdapter(AllCommentActivity a) { return a.adapter; }
    public static ArrayList<CommentEntity> getCommentList(AllCommentActivity a) { return a.commentList; }
    public static GoodsDetailEntity getGoodsDetail(AllCommentActivity a) { return a.goodsDetail; }
    public static MqListView getListView(AllCommentActivity a) { return a.listView; }
    public static int getPage(AllCommentActivity a) { return a.page; }
    public static void setPage(AllCommentActivity a, int page) { a.page = page; }
    public static void incrementPage(AllCommentActivity a) { a.page++; }
    public static void reloadComments(AllCommentActivity a) { a.loadComments(); }
    public static void hideGifLoadingView(AllCommentActivity a) { a.hideGifLoading(); }
    public static void showNoNetworkView(AllCommentActivity a) { a.showNoneNetWorkView(); }
    public static boolean isLoggedIn(AllCommentActivity a) { return a.loggedIn; }
    public static void startLogin(AllCommentActivity a, int requestCode) { a.startLoginActivity(requestCode); }
}
