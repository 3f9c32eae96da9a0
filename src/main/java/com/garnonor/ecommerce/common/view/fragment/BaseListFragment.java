/*
 * Generic scrollable list: initData attaches the subclass's MyBaseAdapter to the ListView found in
 * initComponents, and the fragment itself receives item clicks as the list's OnItemClickListener.
 * getScrollableView exposes that list to the ScrollAbleFragment base.
 */
package com.garnonor.ecommerce.common.view.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.view.fragment.ScrollAbleFragment;
import com.garnonor.ecommerce.R;

public abstract class BaseListFragment<T> extends ScrollAbleFragment implements
        AdapterView.OnItemClickListener {
        private ListView listView;
    private MyBaseAdapter<T> adapter;
    private ThemeManager themeManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_base;
    }

    @Override
    public void initData() {
        // Needs listView from initComponents; getMadapter is called again on every initData.
        adapter = getMadapter();
        listView.setAdapter(adapter);
    }

    public void setThemeManager(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }


    @Override
    public void initComponents(View thisView) {
        listView = (ListView) findView(R.id.searchListView);
        listView.setOnItemClickListener(this);
    }

    @Override
    public View getScrollableView() {
        return listView;
    }

    public abstract MyBaseAdapter<T> getMadapter();

    public interface ThemeManager {
        int getBackgroundColor();
    }
}
