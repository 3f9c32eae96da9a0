/*
 * Shows a paged list of recommended topics, and tapping one opens RecomDetailActivity with that
 * topic's id. initData shows a loading indicator and requests page 0. refresh resets the page to
 * 0, and onLoadMore requests the stored page. The callback built with this activity and the page
 * index fills specials and moves the page forward through the static accessors.
 */
package com.garnonor.ecommerce.home.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.home.model.SpecialEntity;
import com.garnonor.ecommerce.home.net.SpecNet;

import java.util.ArrayList;

import unnamed.RecomListCallBack;

public class RecomListActivity extends BaseListActivity {
    private MyBaseAdapter adapter;
    /**
     * Shared with the adapter, so changes to this list are what the rows show.
     */
    private ArrayList<SpecialEntity> specials = new ArrayList<>();
    private int page = 0;

    public static ArrayList<SpecialEntity> getSpecials(RecomListActivity a) { return a.specials; }
    public static MyBaseAdapter getAdapter(RecomListActivity a) { return a.adapter; }
    public static int getPage(RecomListActivity a) { return a.page; }
    public static void setPage(RecomListActivity a, int page) { a.page = page; }
    public static void nextPage(RecomListActivity a) { a.page++; }

    @Override
    protected void initComponents() {
        super.initComponents();

        mTitleBar.setTitle("推荐专题");
    }

    @Override
    public View getListViewHeader() {
        return null;
    }

    @Override
    public MyBaseAdapter getMadapter() {
        adapter = AdapterFactory.getSpecListAdater(this, specials);
        adapter.notifyDataSetChanged();
        return adapter;
    }

    @Override
    public void setListViewStyle(ListView mListView) {
        // Padding of 12 dp on the left and right and 10 dp on the top and bottom, converted to
        // pixels for the screen density.
        int lr = DeviceUtils.dip2px(mActivity, 12);
        int tb = DeviceUtils.dip2px(mActivity, 10);
        mListView.setPadding(lr, tb, lr, tb);
    }

    @Override
    protected void initData() {
        showGifLoading();
        loadData(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // There is no list header, so the position indexes specials directly and is checked
        // against both ends.
        if(position < 0 || specials == null || position >= specials.size()) return;

        SpecialEntity special = specials.get(position);
        if(special == null) return;

        Intent intent = new Intent(this, RecomDetailActivity.class);
        intent.putExtra("id", special.getId());
        startActivity(intent);
    }


    /**
     * Public, so code outside the class can also start a load for a given page.
     */
    public void loadData(int pageIndex) {
        SpecNet.getInstance().getSpecials(new RecomListCallBack(this, pageIndex), pageIndex);
    }

    @Override
    public void onLoadMore() {
        loadData(page);
    }

    @Override
    public void refresh() {
        page = 0;
        loadData(page);
    }
}
