/*
 * Adapter for shopping-cart rows in a swipe list. fillValues binds each row from items: it closes
 * the swipe layout, sets name, style, price, quantity, image and selection, and hands row tap, the
 * two swipe-menu buttons, the checkbox and the counter to listener objects that receive this
 * adapter. deleteItem and moveToCollect check connectivity first and then call CosmeticsNet with
 * callbacks that also get this adapter and the item. getSelectDatas collects the checked items,
 * and the static accessors at the end expose private members to those helper classes.
 */
package com.garnonor.ecommerce.mall.view.adapter;

import com.garnonor.ecommerce.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.CMListGridViewHolder;
import com.garbera.framework.adapter.SwipeListGridAdapter;
import com.garbera.framework.widget.CounterView;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garbera.framework.widget.swipe.SwipeLayout;
import com.garnonor.ecommerce.mall.model.OrderParams;
import com.garnonor.ecommerce.mall.model.ShoppingItem;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;

import java.util.ArrayList;

import unnamed.CartItemCollectCallBack;
import unnamed.CartItemDeleteCallBack;
import unnamed.CartQuantityListener;
import unnamed.ShoppingCartClearClickListener;
import unnamed.ShoppingCartGoodsClickListener;
import unnamed.ShoppingCartRemoveClickListener;
import unnamed.ShoppingCartSelectClickListener;

public class ShoppingCartAdapter extends SwipeListGridAdapter<ShoppingItem> {

    private BottomSelectDialog bottomDialog;
    private Context context;
    /**
     * The same list reference that is passed to super, used here for position lookups and for
     * selection.
     */
    private ArrayList<ShoppingItem> items;

    public ShoppingCartAdapter(Context context, ArrayList<ShoppingItem> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
        this.items = list;
    }

    /**
     * Builds a new list on each call, in list order and empty when nothing is checked; the
     * elements are the same ShoppingItem objects, not copies.
     */
    public ArrayList<ShoppingItem> getSelectDatas() {
        ArrayList<ShoppingItem> selectDatas = new ArrayList<>();
        for (ShoppingItem item : this.items) {
            if (item.isSelected()) {
                selectDatas.add(item);
            }
        }
        return selectDatas;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Left empty, because all row binding happens in fillValues.
     */
    @Override
    public void convert(CMListGridViewHolder holder, int position) {
    }

    @Override
    public void fillValues(final int position, View view) {

        final ShoppingItem item = items.get(position);

        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
        // Closes the swipe layout so a reused view does not show another row's menu still open.
        swipeLayout.close();

        // The row-tap listener receives the position, while the other listeners receive the item
        // itself.
        swipeLayout.getSurfaceView().setOnClickListener(new ShoppingCartGoodsClickListener(this, position));

        View menuRemove = view.findViewById(R.id.menu_btn_remove);
        menuRemove.setOnClickListener(new ShoppingCartRemoveClickListener(this, item));

        View menuClear = view.findViewById(R.id.menu_btn_clear);
        menuClear.setOnClickListener(new ShoppingCartClearClickListener(this, item));

        // The last row has no divider below it.
        if (position == getCount() - 1) {
            view.findViewById(R.id.list_top_divider1).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.list_top_divider1).setVisibility(View.VISIBLE);
        }

        SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.img_goods);
        TextView titleText = (TextView) view.findViewById(R.id.text_goods_name);
        TextView descText = (TextView) view.findViewById(R.id.text_goods_desc);
        TextView priceText = (TextView) view.findViewById(R.id.text_goods_price);

        titleText.setText(item.getGoods_name());
        descText.setText(item.getStyle_name());
        // The price is appended as-is after the yuan sign, with no formatting here.
        priceText.setText("￥" + item.getPrice());

        CounterView counterView = (CounterView) view.findViewById(R.id.counter);

        counterView.setCount(item.getGoods_num());

        BaseAdapterHelper.displayImageUrlViewSize(image, item.getList_picture());

        View checkbox = view.findViewById(R.id.check_goods);
        // The checkbox's selected state mirrors the item. Its listener also gets the row view so
        // it can act on that row.
        checkbox.setSelected(item.isSelected());

        checkbox.setOnClickListener(
                new ShoppingCartSelectClickListener(this, item, view));

        // The listener is attached after setCount, so the initial count is already assigned before
        // this row's listener is in place.
        counterView.setNumberChangeListener(new CartQuantityListener(this, item, counterView));
    }

    private void deleteItem(final ShoppingItem item) {

        // When offline, only a toast is shown and no request is sent.
        if (!NetWorkStatusUtil.getNetworkConnectionStatus(context)) {
            ToastUtils.showToast(context, context.getString(R.string.net_work_status_error));
        } else {
            CosmeticsNet.getInstance().deleteShoppingCart(
                    new CartItemDeleteCallBack(this, item),
                    item.getCart_id());
        }
    }

    private void moveToCollect(final ShoppingItem item) {

        if (!NetWorkStatusUtil.getNetworkConnectionStatus(context)) {
            ToastUtils.showToast(context, context.getString(R.string.net_work_status_error));
        } else {
            // The collect request takes a list of OrderParams; here it holds one entry with only
            // the goods id set.
            ArrayList<OrderParams> paramsList = new ArrayList<>();
            OrderParams param = new OrderParams();
            param.setGoods_id(item.getGoods_id());
            paramsList.add(param);

            CosmeticsNet.getInstance().moveToCollect(
                    new CartItemCollectCallBack(this, item),
                    paramsList);
        }
    }

    /**
     * Static bridges for the listener and callback classes. removeItem and moveItemToCollect
     * forward to the private network methods, including their connectivity check.
     */
    public static Context getAdapterContext(ShoppingCartAdapter a) { return a.context; }
    public static BottomSelectDialog getBottomDialog(ShoppingCartAdapter a) { return a.bottomDialog; }
    public static void setBottomDialog(ShoppingCartAdapter a, BottomSelectDialog dialog) { a.bottomDialog = dialog; }
    public static ArrayList<ShoppingItem> getItems(ShoppingCartAdapter a) { return a.items; }
    public static void moveItemToCollect(ShoppingCartAdapter a, ShoppingItem item) { a.moveToCollect(item); }
    public static void removeItem(ShoppingCartAdapter a, ShoppingItem item) { a.deleteItem(item); }
}
