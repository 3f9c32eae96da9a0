/*
 * Shows the user's collected goods in a list with pull-to-refresh and load-more paging. It stays
 * in step with collect and uncollect actions made elsewhere, which arrive through EventBus.
 * initComponents must run before initData, because initData attaches the adapter to the list view
 * found there. initData then shows a loading indicator, requests the first page and registers for
 * events; onDestroy unregisters. The goods list, page counter, adapter and empty-state logic are
 * exposed through static accessors to the separately defined listener and callback classes, each
 * of which is given this fragment.
 */
package com.garnonor.ecommerce.me.view.fragment;

import android.content.Context;
import android.app.Activity;
import android.view.View;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.basecode.ui.NothingView;
import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.eventbus.CollectEvent;
import com.garnonor.ecommerce.mall.model.Goods;
import com.garnonor.ecommerce.mall.net.CosmeticsNet;
import com.garnonor.framework.widget.AbsListView.MqListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.CollectRefreshListener;
import unnamed.CollectLoadMoreListener;
import unnamed.CollectItemClickListener;
import unnamed.CollectGoodsAdapter;
import unnamed.CollectGoodsResponseCallBack;

public class CollectCosmeticsFragment extends BaseFragment {
    private MqListView listView;
    private MyBaseAdapter<Goods> adapter;
    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter sees changes
     * after notifyDataSetChanged.
     */
    private ArrayList<Goods> goods = new ArrayList<>();
    /**
     * Page index sent with each request, starting at 0; changed only through setPage and nextPage.
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mecollect_list;
    }

    @Override
    public void initComponents(View view) {
        listView = (MqListView) this.findView(R.id.lv_list);
        listView.setOnRefreshListener(new CollectRefreshListener(this));
        listView.setOnMoreListener(new CollectLoadMoreListener(this));
        listView.setOnItemClickListener(new CollectItemClickListener(this));
    }

    @Override
    public void initData() {
        adapter = new CollectGoodsAdapter(this, mContext, goods, R.layout.object_brand_item_second);
        listView.setAdapter(adapter);
        showGifLoading(listView);
        loadGoods();
        // Registered after the first request starts; until onDestroy this fragment receives every
        // posted object and keeps only CollectEvent.
        EventBus.getDefault().register(this);
    }

    private void loadGoods() {
        // Requests the current page; results arrive in the callback, which holds this fragment.
        CosmeticsNet.getInstance().getCollectGoods(new CollectGoodsResponseCallBack(this), page);
    }

    /**
     * Acts only when the list is empty; i chooses the content: 0 gives the collect message and
     * image with a 5 dp image margin, and any other value gives the special message and image.
     */
    private void showEmptyState(int i){
        if (goods.size() <= 0) {
            listView.showEmpty();
            NothingView nothingView = listView.getEmptyView();
            if (i == 0) {
                nothingView.setMessage(mContext.getString(R.string.nothing_me_collect));
                nothingView.setImage(R.drawable.goods_collection);
                nothingView.imageMarginLeft(DeviceUtils.dip2px(mContext, 5.0F));
            } else {
                nothingView.setMessage(mContext.getString(R.string.nothing_me_special));
                nothingView.setImage(R.drawable.special_collection);
            }
            // Both variants hide the to-do control of the empty view.
            nothingView.setToDoVisible(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(Object o) {
        if (o instanceof CollectEvent) {
            CollectEvent event = (CollectEvent) o;
            // Only type 3 events are handled; action 0 removes the goods and any other action adds
            // it.
            if (event.getType() == 3) {
                Goods g = (Goods) event.getData();
                if (event.getAction() == 0) {
                    int size = goods.size();
                    int index = -1;
                    // Scans the whole list and keeps the last match, comparing each entry's
                    // default_goods_id with the event's goods_id; with matches at 1 and 4, index
                    // ends as 4 and only that entry is removed.
                    for (int i = 0; i < size; i++) {
                        index =goods.get(i).getDefault_goods_id().equals(g.getGoods_id())?i:index;
                    }
                    if (index > -1) {
                        goods.remove(index);
                        adapter.notifyDataSetChanged();
                        // Passing 0 shows the collect empty state if this removal emptied the
                        // list.
                        showEmptyState(0);
                    }
                } else {
                    // Removal matches on default_goods_id, so it is filled from goods_id when
                    // absent, letting a later uncollect event find this entry.
                    if(StringUtils.isEmpty(g.getDefault_goods_id()))
                        g.setDefault_goods_id(g.getGoods_id());
                    // New collections go to the top of the list.
                    goods.add(0, g);
                    adapter.notifyDataSetChanged();
                    // The list can no longer be empty, so any empty view shown earlier is hidden.
                    listView.hideEmpty();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to a fragment that is being destroyed.
        EventBus.getDefault().unregister(this);
    }

    public static Context getAppContext(CollectCosmeticsFragment f) { return f.mContext; }
    public static Activity getHostActivity(CollectCosmeticsFragment f) { return f.mActivity; }
    /**
     * Returns the same activity as getHostActivity.
     */
    public static Activity getAttachedActivity(CollectCosmeticsFragment f) { return f.mActivity; }
    public static MyBaseAdapter<Goods> getGoodsAdapter(CollectCosmeticsFragment f) { return f.adapter; }
    public static ArrayList<Goods> getGoodsList(CollectCosmeticsFragment f) { return f.goods; }
    public static MqListView getListView(CollectCosmeticsFragment f) { return f.listView; }
    public static void hideLoadingView(CollectCosmeticsFragment f, View listView) { f.hideGifLoading(listView); }
    public static void showEmptyStateFor(CollectCosmeticsFragment f, int i) { f.showEmptyState(i); }
    public static int getPage(CollectCosmeticsFragment f) { return f.page; }
    public static void setPage(CollectCosmeticsFragment f, int page) { f.page = page; }
    public static void nextPage(CollectCosmeticsFragment f) { f.page++; }
    public static void loadCollectGoodsFor(CollectCosmeticsFragment f) { f.loadGoods(); }
}
