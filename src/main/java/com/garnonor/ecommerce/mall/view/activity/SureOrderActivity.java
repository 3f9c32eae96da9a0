/*
 * Confirms an order before payment, starting from the JSON passed in the "response" Intent extra,
 * which holds goods, price_info and address. It shows the delivery address, the price breakdown
 * and the goods list. The user then picks an address through the add or select screens (request
 * code 1) and a payment method. Submitting checks that both are set, then sends addOrder with
 * every goods item. startPay sends an order number to PayManager's WeChat or Alipay flow depending
 * on payType. AddressEvent updates edit the current address in place, and onDestroy unregisters
 * from EventBus and releases PayManager.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.AddressEvent;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.model.OrderParams;
import com.garnonor.ecommerce.mall.model.PricesInfo;
import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.activity.address.AddressAddActivity;
import com.garnonor.ecommerce.mall.view.activity.address.AddressSelectActivity;
import com.garnonor.ecommerce.pay.PayManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.SureOrderItemAdapter;
import unnamed.SureOrderItemClickListener;
import unnamed.SureOrderSubmitCallBack;
import unnamed.SureOrderPayCallBack;

/**
 * 确认订单
 */
public class SureOrderActivity extends BaseActivity implements View.OnClickListener {
    private TextView consigneeText;
    private TextView mobileText;
    private TextView freightText;
    private TextView addressText;
    private TextView totalAmountText;
    private TextView noAddressText;
    private ImageView wechatIcon;
    private ImageView wechatCheck;
    private ImageView alipayCheck;
    private ImageView alipayIcon;

    private TextView fullReduceText;
    private TextView discountText;
    private TextView goodsAmountText;

    private MyBaseAdapter<ShoppingItem> goodsAdapter;
    private ListView goodsListView;
    private Button submitButton;
    /**
     * Stays 0 until a payment check mark is tapped, and submission is refused while it is 0.
     */
    private int payType; // 支付方式 1 支付宝 2 微信
    private AddressEntity address;
    private ArrayList<ShoppingItem> goodsItems = new ArrayList<>();
    /**
     * initData overwrites this with the "app_in_source" extra, which is null when the Intent lacks
     * it.
     */
    private String appSource = "";
    /**
     * initData replaces this with the "buy_type" extra, falling back to 2 rather than to this
     * initial 1.
     */
    private int buyType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    @Override
    protected void initComponents() {
        mTitleBar.setTitle("确认订单");
        goodsListView = (ListView) findView(R.id.goods_list);
        findView(R.id.address_layout).setOnClickListener(this);
        submitButton = (Button) findView(R.id.commit_order);
        submitButton.setOnClickListener(this);
        fullReduceText = (TextView) findView(R.id.reduce_money);
        findView(R.id.tv_message).setVisibility(View.GONE);
        discountText = (TextView) findView(R.id.discount);
        goodsAmountText = (TextView) findView(R.id.goods_amount);
        freightText = (TextView) findView(R.id.freight);
        totalAmountText = (TextView) findView(R.id.total_amount);
        consigneeText = (TextView) findView(R.id.consignee);
        mobileText = (TextView) findView(R.id.mobile);
        addressText = (TextView) findView(R.id.address);
        noAddressText = (TextView) findView(R.id.no_address);
        alipayIcon = (ImageView) findView(R.id.alipay_icon);
        alipayCheck = (ImageView) findView(R.id.alipay_check);
        wechatIcon = (ImageView) findView(R.id.wechat_icon);
        wechatCheck = (ImageView) findView(R.id.wechat_check);

        // Only the check marks take clicks; the icons just follow the selection.
        wechatCheck.setOnClickListener(this);
        alipayCheck.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Registered here in initData, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        buyType = getIntent().getIntExtra("buy_type", 2);
        String jsonResponse = getIntent().getStringExtra("response");
        appSource = getIntent().getStringExtra("app_in_source");
        // 解析返回的参数
        JSONObject jsonObject = JSON.parseObject(jsonResponse);
        List<ShoppingItem> list = null;
        // Goods are parsed only from a non-empty array. Otherwise list stays null and no rows are
        // added.
        if (!jsonObject.getJSONArray("goods").isEmpty()) {
            list = JSON.parseArray(jsonObject.getJSONArray("goods").toString(), ShoppingItem.class);
        }
        PricesInfo prices = null;
        // price_info is optional. Without it, all price views keep their layout contents.
        if (jsonObject.get("price_info") != null) {
            prices = JSON.parseObject(jsonObject.getJSONObject("price_info").toString(), PricesInfo.class);
        }
        if (jsonObject.get("address") != null) {
            address = JSON.parseObject(jsonObject.getJSONObject("address").toString(), AddressEntity.class);
        }
        showAddress();
        if (prices != null) {
            // A zero full-reduce or discount amount hides that whole row instead of showing a zero
            // price.
            if (prices.getFull_reduce_amount() == 0) {
                findView(R.id.full_reduce_layout).setVisibility(View.GONE);
            } else {
                fullReduceText.setText(getString(R.string.price, prices.getFull_reduce_amount()));
            }
            if (prices.getDiscount_amount() == 0) {
                findView(R.id.discount_layout).setVisibility(View.GONE);
            } else {
                discountText.setText(getString(R.string.price, prices.getDiscount_amount()));
            }
            goodsAmountText.setText(getString(R.string.price, prices.getGoods_real_amount()));
            // Freight and the order total get text prefixes, while the goods amount is shown bare.
            freightText.setText("含运费:" + getString(R.string.price, prices.getFreight()));
            totalAmountText.setText("合计:" + getString(R.string.price, prices.getOrder_amount()));
        }
        if (list != null) {
            goodsItems.addAll(list);
        }
        // The adapter is given this activity and the goodsItems list, which was filled just above.
        goodsAdapter = new SureOrderItemAdapter(this, mContext, goodsItems, R.layout.item_sure_order);
        goodsListView.setAdapter(goodsAdapter);
        goodsListView.setOnItemClickListener(new SureOrderItemClickListener(this));
    }

    private void showAddress() {
        // Shows either the three address fields or the no-address hint, never both.
        if (address != null) {
            consigneeText.setVisibility(View.VISIBLE);
            mobileText.setVisibility(View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);
            noAddressText.setVisibility(View.GONE);
            consigneeText.setText(address.getConsignee());
            // The region and the street address are joined with no separator.
            addressText.setText(address.getRegionAddress() + address.getAddress());
            mobileText.setText(address.getMobile());
        } else {
            consigneeText.setVisibility(View.GONE);
            mobileText.setVisibility(View.GONE);
            addressText.setVisibility(View.GONE);
            noAddressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the startActivityForResult call in onClick. A successful result
        // must carry a Parcelable "address", which then replaces the current one.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            address = data.getParcelableExtra("address");
            showAddress();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_layout:
                Intent intent;
                // With no address yet the user goes to the add screen; otherwise the select screen
                // opens with the current address passed along.
                if (address == null) {
                    intent = new Intent(mActivity, AddressAddActivity.class);
                } else {
                    intent = new Intent(mActivity, AddressSelectActivity.class);
                    intent.putExtra("address", address);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.wechat_check:
                // The WeChat and Alipay choices are mutually exclusive. Each sets payType and
                // marks its own icon and check while clearing the other pair.
                payType = 2;
                alipayIcon.setSelected(false);
                alipayCheck.setSelected(false);
                wechatIcon.setSelected(true);
                wechatCheck.setSelected(true);
                break;
            case R.id.alipay_check:
                payType = 1;
                alipayIcon.setSelected(true);
                alipayCheck.setSelected(true);
                wechatIcon.setSelected(false);
                wechatCheck.setSelected(false);
                break;
            case R.id.commit_order:
                // The address is checked before the payment type, so submitOrder only ever runs
                // with a non-null address and a payType of 1 or 2.
                if (address == null) {
                    ToastUtils.showShort(mActivity, "(￢_￢)您还没有选择地址哦~");
                } else if (payType == 0) {
                    ToastUtils.showShort(mActivity, "(￢_￢)您还没有选择支付方式哦~");
                } else {
                    submitOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one OrderParams per goods item with its id and quantity as a string, and collects the
     * ids for the submit callback. The blocking loading dialog is shown before the request goes
     * out.
     */
    private void submitOrder() {
        // 点击下单
        ArrayList<String> goodsIds = new ArrayList<>();
        ArrayList<OrderParams> orderParamsArrayList = new ArrayList<>();
        for (ShoppingItem item : goodsItems) {
            OrderParams orderParams = new OrderParams();
            orderParams.setGoods_id(item.getGoods_id());
            orderParams.setGoods_num(String.valueOf(item.getGoods_num()));
            orderParamsArrayList.add(orderParams);
            goodsIds.add(item.getGoods_id());
        }
        showLoading("正在下单中,请稍候...");
        CosmeticsNet.getInstance().addOrder(new SureOrderSubmitCallBack(this, goodsIds),
                orderParamsArrayList, address.getAddr_id(), payType, buyType, appSource);
    }

    private void startPay(String mOrderNo) {
        SureOrderPayCallBack callBack = new SureOrderPayCallBack(this, mOrderNo);
        // payType 2 goes to WeChat with the application context; any other value goes to Alipay
        // with the activity.
        if (payType == 2) {
            PayManager.getInstance().wxPay(mContext.getApplicationContext(), mOrderNo, callBack);
        } else {
            PayManager.getInstance().aliPay(mActivity, mOrderNo, callBack);
        }
    }


    /**
     * 更新地址.
     */
    @Subscribe
    public void onEventMainThread(AddressEvent event) {
        // Only type 2 events change anything, and only when an address is already shown. Fields
        // are copied into the existing object, but addr_id is not copied, so submitOrder still
        // sends the original id.
        if (address != null) {
            AddressEntity updateAddress = event.getmAddressEntity();
            if (event.eventType == 2) {
                address.setDistrict_cn(updateAddress.getDistrict_cn());
                address.setDistrict_id(updateAddress.getDistrict_id());
                address.setCity_cn(updateAddress.getCity_cn());
                address.setCity_id(updateAddress.getCity_id());
                address.setProvince_cn(updateAddress.getProvince_cn());
                address.setProvince_id(updateAddress.getProvince_id());
                address.setConsignee(updateAddress.getConsignee());
                address.setZipCode(updateAddress.getZipCode());
                address.setMobile(updateAddress.getMobile());
                address.setAddress(updateAddress.getAddress());
                showAddress();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Besides unregistering from EventBus, it releases the PayManager singleton that startPay
        // used.
        PayManager.getInstance().release();
    }

    /**
     * Static bridges that let outside code start payment, hide the loading dialog, and read the
     * context, goods list, payType and the base class's isDestory flag.
     */
    public static void callStartPay(SureOrderActivity a, String orderNo) { a.startPay(orderNo); }
    public static void closeLoading(SureOrderActivity a) { a.hideLoading(); }
    public static void dismissLoading(SureOrderActivity a) { a.hideLoading(); }
    public static void hideLoadingView(SureOrderActivity a) { a.hideLoading(); }
    public static void hideProgress(SureOrderActivity a) { a.hideLoading(); }
    public static Activity getActivity(SureOrderActivity a) { return a.mActivity; }
    public static Activity getBaseActivity(SureOrderActivity a) { return a.mActivity; }
    public static Activity getHostActivity(SureOrderActivity a) { return a.mActivity; }
    public static Activity getOwnerActivity(SureOrderActivity a) { return a.mActivity; }
    public static Context getAppContext(SureOrderActivity a) { return a.mContext; }
    public static Context getContext(SureOrderActivity a) { return a.mContext; }
    public static Context getContextRef(SureOrderActivity a) { return a.mContext; }
    public static ArrayList<ShoppingItem> getGoodsItems(SureOrderActivity a) { return a.goodsItems; }
    public static int getPayType(SureOrderActivity a) { return a.payType; }
    public static boolean isDestroyed(SureOrderActivity a) { return a.isDestory; }
    public static boolean isDestroyedFlag(SureOrderActivity a) { return a.isDestory; }
    public static boolean isDestroyedState(SureOrderActivity a) { return a.isDestory; }
}
