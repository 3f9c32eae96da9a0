/*
 * Shows a fixed list of strings in a list view that has refresh and load-more listeners.
 * initComponents fills the list, finds the view, attaches both listeners and then sets an adapter
 * built over the same list. The static accessors let the listener and adapter classes, which are
 * given this activity, reach its context, view, items, adapter and handler.
 */
package com.garnonor.test;

import android.content.Context;
import android.os.Handler;

import com.garbera.basecode.ui.BaseActivity;
import com.garnonor.ecommerce.R;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.framework.widget.AbsListView.MqListView;

import java.util.ArrayList;

import unnamed.RefreshListener;
import unnamed.MoreListener;
import unnamed.ItemsAdapter;

public class TestActivity extends BaseActivity {

    private MqListView listView;

    /**
     * The same list object is handed to the adapter and returned by itemsOf.
     */
    private ArrayList<String> items = new ArrayList<String>();
    private MyBaseAdapter<String> adapter;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    private Handler handler = new Handler();

    // Accessors used by the listener and adapter classes.
    public static Context contextOf(TestActivity activity) {
        return activity.mContext;
    }

    public static MqListView listViewOf(TestActivity activity) {
        return activity.listView;
    }

    public static ArrayList itemsOf(TestActivity activity) {
        return activity.items;
    }

    public static MyBaseAdapter adapterOf(TestActivity activity) {
        return activity.adapter;
    }

    public static Handler handlerOf(TestActivity activity) {
        return activity.handler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_test;
    }

    @Override
    protected void initComponents() {
        // The 15 entries include repeats ("22" four times, "111" and "eee" twice each), so items
        // are not unique.
        items.add("xxx");
        items.add("ssss");
        items.add("dddd");
        items.add("ffff");
        items.add("3333");
        items.add("fgf");
        items.add("fff");
        items.add("eee");
        items.add("22");
        items.add("111");
        items.add("22");
        items.add("eee");
        items.add("22");
        items.add("111");
        items.add("22");

        listView = (MqListView) findView(R.id.listview);
        // The listeners are attached before the adapter is assigned, so adapterOf returns null
        // until the assignment below runs.
        listView.setOnRefreshListener(new RefreshListener(this));
        listView.setOnMoreListener(new MoreListener(this));

        adapter = new ItemsAdapter(this, mContext, items, R.layout.item_view);
        listView.setAdapter(adapter);
    }
}
