/*
 * Shows the user's shopping cart, fetched from the network, and lets them select items and check
 * out, delete them, or move them to favorites. The shoppingItems list is passed to the adapter, so
 * every change to the cart is made to that list in place and then pushed to the adapter. An edit
 * toggle in the title bar swaps between a pay bar and an edit bar, and back first leaves edit mode
 * before it closes the screen. EventBus events from the list rows and from payments drive the
 * totals, the select-all icon and item removal. Registration happens in initComponents and is
 * undone in onDestroy.
 */
package com.garnonor.ecommerce.mall.view.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.ui.NothingView;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.PayEvent;
import com.garnonor.ecommerce.common.eventbus.ShoppingcartEvent;
import com.garnonor.ecommerce.mall.model.OrderParams;
import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.ecommerce.mall.view.adapter.ShoppingCartAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.ShoppingCartLoadCallBack;
import unnamed.ShoppingCartCheckoutListener;
import unnamed.ShoppingCartDeleteListener;
import unnamed.ShoppingCartOrderCallBack;
import unnamed.ShoppingCartDeleteCallBack;
import unnamed.ShoppingCartFavoriteCallBack;
import unnamed.ShoppingCartContinueListener;

/**
 * 购物车.
 */
public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    /**
     * When false the pay bar is shown, and when true the edit bar is shown instead; updateEditUi
     * applies the change, and back resets it before finishing.
     */
    private boolean editMode = false;
    private ShoppingCartAdapter adapter;
    /**
     * The same list object goes to the adapter, so it is only ever changed in place; replacing it
     * would leave the adapter on the old list.
     */
    private ArrayList<ShoppingItem> shoppingItems = new ArrayList<>();
    private Button checkoutButton;
    private TextView editBottomText;
    private TextView totalPriceText;
    /**
     * Mirrors the select-all icon. The ShoppingcartEvent handler recomputes it as "selected count
     * equals list size", so it stays consistent after a single row changes.
     */
    private boolean allSelected;
    private ImageView selectAllIcon;
    /**
     * Holds the most recently shown confirmation dialog, so getBottomDialog can return it to
     * outside code.
     */
    private BottomSelectDialog bottomSelectDialog;
    private View bottomBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoppingcart;
    }

    @Override
    public void initComponents() {
        mTitleBar.setTitle("购物车");
        mTitleBar.setRightText("编辑");
        // The right title button is handled by this activity's onClick, which toggles edit mode.
        mTitleBar.setRightBtnClickListener(this);
        bottomBar = findView(R.id.bottom_selectall_layout);
        selectAllIcon = (ImageView) findView(R.id.selectall_icon);
        listView = (ListView) findView(R.id.shoppingcart_list);
        findView(R.id.selectall_layout).setOnClickListener(this);
        findView(R.id.delete_btn).setOnClickListener(this);
        findView(R.id.checkout_button).setOnClickListener(this);
        findView(R.id.collect_btn).setOnClickListener(this);
        checkoutButton = (Button) findView(R.id.checkout_button);
        totalPriceText = (TextView) findView(R.id.total_price);
        editBottomText = (TextView) findView(R.id.bottom_bar_tv);
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onBackPressed() {
        // The first back press in edit mode only returns to the pay bar, and a second press
        // finishes the activity.
        exitEditOrFinish();
    }

    @Override
    protected void initData() {
        // The request starts before the adapter exists, and the adapter is then built over the
        // same shoppingItems list that loading fills.
        loadCart();
        adapter = new ShoppingCartAdapter(mActivity, shoppingItems, R.layout.item_shoppingcart);
        listView.setAdapter(adapter);
    }

    private void loadCart() {
        showGifLoading();
        CosmeticsNet.getInstance().getShoppingCartList(new ShoppingCartLoadCallBack(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectall_layout:// 全选/全不选
                // Select-all flips the flag and applies it to every item. It then posts event type
                // 3, which this activity receives itself. Type 3 removes nothing, so the handler
                // only recomputes the totals. For example, with 3 items all selected, the count 3
                // equals the size 3, so allSelected stays true.
                allSelected = !allSelected;
                selectAllIcon.setSelected(allSelected);
                for (ShoppingItem shoppingItem : shoppingItems) {
                    shoppingItem.setSelected(allSelected);
                }
                adapter.notifyDataSetChanged();
                ShoppingcartEvent event = new ShoppingcartEvent(3);
                EventBus.getDefault().post(event);
                break;
            case R.id.checkout_button:// 结算
                adapter.getSelectDatas();
                // Checkout runs only with at least one selected item; an empty selection shows a
                // toast and stops.
                ArrayList<ShoppingItem> itemsCheckout = adapter.getSelectDatas();
                if (itemsCheckout.size() == 0) {
                    ToastUtils.showShort(mActivity, mContext.getString(R.string.shopcart_empty_tips));
                    break;
                }
                checkoutSelected(itemsCheckout);
                break;
            case R.id.collect_btn:
                // The collect button needs a non-empty selection. It then opens a confirmation
                // dialog whose listener is given this activity and the selected items.
                ArrayList<ShoppingItem> itemsCollect = adapter.getSelectDatas();
                if (itemsCollect.size() == 0) {
                    ToastUtils.showShort(mActivity, mContext.getString(R.string.shopcart_empty_tips));
                    break;
                }
                bottomSelectDialog = new BottomSelectDialog(mActivity, "确认",
                        new ShoppingCartDeleteListener(this, itemsCollect));
                bottomSelectDialog.setTitle(mContext.getString(R.string.sure_delete_shoppingcart_items));
                bottomSelectDialog.show();
                break;
            case R.id.delete_btn:// 删除
                // The delete button checks the selection too, but its dialog listener receives
                // only the activity, not the items.
                if (adapter.getSelectDatas().size() == 0) {
                    ToastUtils.showShort(mContext, mContext.getString(R.string.shopcart_empty_tips));
                    break;
                }
                bottomSelectDialog = new BottomSelectDialog(mActivity, mContext.getString(R.string.commit), new ShoppingCartCheckoutListener(this));
                bottomSelectDialog.setTitle("不要这个妆品了吗？o(>﹏<)o");
                bottomSelectDialog.setCancle_msg(mContext.getString(R.string.cancel));
                bottomSelectDialog.show();
                break;
            case R.id.titlebar_right:// 编辑/完成
                // Each tap on the title button flips edit mode and swaps the bottom bars.
                editMode = !editMode;
                updateEditUi();
                break;
            default:
                break;
        }
    }

    private void exitEditOrFinish() {
        if (editMode) {
            editMode = false;
            updateEditUi();
        } else {
            finish();
        }
    }

    /**
     * With no connection it only shows a toast and sends nothing. Otherwise it builds one
     * OrderParams per item, holding the goods id and the quantity as a string (goods_num 2 becomes
     * "2"), and sends them with the fixed arguments 1 and an empty string.
     */
    private void checkoutSelected(ArrayList<ShoppingItem> items) {
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.no_network));
        } else {
            ArrayList<OrderParams> orderParamsArrayList = new ArrayList<OrderParams>();
            for (ShoppingItem item : items) {
                OrderParams orderParams = new OrderParams();
                orderParams.setGoods_id(item.getGoods_id());
                orderParams.setGoods_num(String.valueOf(item.getGoods_num()));
                orderParamsArrayList.add(orderParams);
            }
            // 结算前前去下单
            CosmeticsNet.getInstance().confirmOrder(new ShoppingCartOrderCallBack(this),
                    orderParamsArrayList, 1, "");
        }
    }

    /**
     * Reached from outside through callDeleteCart. The goodsIds string is passed to the request
     * unchanged, and the callback is given the items.
     */
    private void deleteCartItems(ArrayList<ShoppingItem> items, String goodsIds) {
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.no_network));
        } else {
            CosmeticsNet.getInstance().deleteShoppingCart(new ShoppingCartDeleteCallBack(this,
                    items), goodsIds);
        }
    }

    /**
     * 将选中的购物车中的item移入收藏夹
     */
    private void moveToCollect(ArrayList<ShoppingItem> items) {
        // Unlike checkout, each OrderParams here carries only the goods id, with no quantity. An
        // offline device gets a toast and no request.
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(mContext)) {
            ToastUtils.showToast(mContext, mContext.getString(R.string.no_network));
        } else {
            ArrayList<OrderParams> orderParamsArrayList = new ArrayList<OrderParams>();
            for (ShoppingItem item : items) {
                OrderParams orderParams = new OrderParams();
                orderParams.setGoods_id(item.getGoods_id());
                orderParamsArrayList.add(orderParams);
            }
            CosmeticsNet.getInstance().moveToCollect(new ShoppingCartFavoriteCallBack(this, items),
                    orderParamsArrayList);
        }
    }

    private void updateEditUi() {
        // Exactly one of the two bottom bars is visible at a time. Edit mode shows
        // shopcart_bottom_bar and the "完成" label, and normal mode shows shopcart_pay_bar and "编辑".
        if (editMode) {
            mTitleBar.setRightText("完成");
            mTitleBar.setRightTextColor(R.color.mq_black);
            findView(R.id.shopcart_bottom_bar).setVisibility(View.VISIBLE);
            findView(R.id.shopcart_pay_bar).setVisibility(View.GONE);
        } else {
            mTitleBar.setRightText("编辑");
            mTitleBar.setRightTextColor(R.color.mq_green);
            findView(R.id.shopcart_bottom_bar).setVisibility(View.GONE);
            findView(R.id.shopcart_pay_bar).setVisibility(View.VISIBLE);
        }
    }


    /**
     * 当支付结果返回的时候将已经支付的item从列表中移除
     */
    @Subscribe
    public void onEventMainThread(PayEvent event) {
        // Only type 1 payment events are handled. An item is collected once for each id in the
        // event data that equals its goods_id, and removeAll then drops every collected item from
        // the cart.
        if (event.getType() == 1) {
            ArrayList<String> selectedIds = event.getData();
            ArrayList<ShoppingItem> removeItems = new ArrayList<>();
            for (ShoppingItem shoppingItem : shoppingItems) {
                for (String id : selectedIds) {
                    if (shoppingItem.getGoods_id().equals(id)) {
                        removeItems.add(shoppingItem);
                    }
                }
            }
            // After removal it sets the total to 0, the button label to "去结算" and select-all to
            // off, rather than recomputing them from whatever is still selected.
            totalPriceText.setText(getString(R.string.total_price, 0f));
            shoppingItems.removeAll(removeItems);
            checkoutButton.setText("去结算");
            adapter.notifyDataSetChanged();
            refreshEmptyState();
            allSelected = false;
            selectAllIcon.setSelected(allSelected);
        }
    }

    /**
     * 当列表的item引发事件的时候需要同时更新数量和金额的ＵＩ
     */
    @Subscribe
    public void onEventMainThread(ShoppingcartEvent event) {
        // Types 0 and 2 carry items to drop. These are removed with List.remove, which matches by
        // equals and removes at most one entry per item. A null or empty payload changes nothing.
        if (event.eventType == 0
                || event.eventType == 2) {// 移除事件中携带的条目
            ArrayList<ShoppingItem> collectSelectItems = event.getShoppingItem();
            if (collectSelectItems != null && collectSelectItems.size() > 0) {
                for (ShoppingItem shoppingItem : collectSelectItems) {
                    shoppingItems.remove(shoppingItem);
                }
                adapter.notifyDataSetInvalidated();
                refreshEmptyState();
            }
        }
        // Every event type, including 3 from select-all, reaches this recomputation. For example,
        // with selected items priced 12.5 ×2 and 30 ×1, the total is 55.0 and the button reads
        // "去结算(2)".
        int selectCount = adapter.getSelectDatas().size();
        float totalPrice = 0f;
        if (selectCount == 0) {
            allSelected = false;
            checkoutButton.setText("去结算(0)");
            totalPriceText.setText(getString(R.string.total_price, 0f));
        } else {
            // 更新计算金额的ui
            ArrayList<ShoppingItem> selectedItems = adapter.getSelectDatas();
            for (ShoppingItem shoppingItem : selectedItems) {
                float itemPrice = shoppingItem.getPrice();
                int count = shoppingItem.getGoods_num();
                totalPrice += itemPrice * count;
            }
            checkoutButton.setText(String.format("去结算(%d)", selectCount));
            totalPriceText.setText(getString(R.string.total_price, totalPrice));
            // Select-all is shown as on only when every cart item is selected. Unselecting one row
            // turns the icon off.
            allSelected = selectCount == shoppingItems.size();
        }
        selectAllIcon.setSelected(allSelected);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus after the base teardown, matching the register call in
        // initComponents.
        EventBus.getDefault().unregister(this);
    }

    private void refreshEmptyState() {
        // A non-empty cart shows the title bar and the bottom bar. An empty cart hides both, hides
        // the list, and inflates the empty-state view.
        if (shoppingItems.size() > 0) {
            mTitleBar.showTitleBar();
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            bottomBar.setVisibility(View.GONE);
            mTitleBar.hideRight();
            listView.setVisibility(View.GONE);
            ViewStub stub = (ViewStub) findView(R.id.networks_empty_stub);
            // After a ViewStub is inflated it is removed from the hierarchy, so later calls find
            // null and return here instead of inflating twice.
            if (stub == null) {
                return;
            }
            View view = stub.inflate();
            NothingView nv = (NothingView) view.findViewById(R.id.networks_empty_problem);
            nv.setImage(R.drawable.zhanweitu_empty);
            nv.setMessage(mContext.getString(R.string.empty_shopcart));
            nv.setToDoVisible(View.VISIBLE);
            nv.setTvAction("随便逛逛");
            nv.setToDo(new ShoppingCartContinueListener(this));
        }
    }

    /**
     * Public static bridges let code outside the class call the private methods and read the
     * fields. getShoppingItems returns the live list, not a copy.
     */
    public static void callDeleteCart(ShoppingCartActivity a, ArrayList<ShoppingItem> items, String cartIds) { a.deleteCartItems(items, cartIds); }
    public static void callMoveToCollect(ShoppingCartActivity a, ArrayList<ShoppingItem> items) { a.moveToCollect(items); }
    public static void callRefreshEmptyState(ShoppingCartActivity a) { a.refreshEmptyState(); }
    public static Activity getActivity(ShoppingCartActivity a) { return a.mActivity; }
    public static Activity getBaseActivity(ShoppingCartActivity a) { return a.mActivity; }
    public static Activity getHostActivity(ShoppingCartActivity a) { return a.mActivity; }
    public static Context getHostContext(ShoppingCartActivity a) { return a.mActivity; }
    public static Context getCartContext(ShoppingCartActivity a) { return a.mContext; }
    public static Context getDeleteContext(ShoppingCartActivity a) { return a.mContext; }
    public static Context getThemeContext(ShoppingCartActivity a) { return a.mContext; }
    public static Context getViewContext(ShoppingCartActivity a) { return a.mContext; }
    public static Context getWindowContext(ShoppingCartActivity a) { return a.mContext; }
    public static ShoppingCartAdapter getAdapter(ShoppingCartActivity a) { return a.adapter; }
    public static BottomSelectDialog getBottomDialog(ShoppingCartActivity a) { return a.bottomSelectDialog; }
    public static ArrayList<ShoppingItem> getShoppingItems(ShoppingCartActivity a) { return a.shoppingItems; }
    public static void hideGifLoadingView(ShoppingCartActivity a) { a.hideGifLoading(); }
    public static void showNoNetworkView(ShoppingCartActivity a) { a.showNoneNetWorkView(); }
}
