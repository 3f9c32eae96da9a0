/*
 * Shows a fixed list of currency names and returns the one tapped as the "value" extra with
 * RESULT_OK. Typing in the search bar filters the names by substring into the search fragment made
 * by getListFragment.
 */
package com.garnonor.ecommerce.community.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.view.activity.lanuch.BaseSearchActivity;
import com.garnonor.ecommerce.common.view.fragment.MyListFragment;
import com.garnonor.ecommerce.common.view.widget.MyListView;
import com.garnonor.ecommerce.community.view.fragment.CurrencySearchFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SearchKeywordListener;
import unnamed.CurrencyAdapter;

public class PickCurrencyActivity extends BaseSearchActivity implements AdapterView.OnItemClickListener {
    
    private MyListView currencyListView;
    private CurrencySearchFragment searchFragment;
    /**
     * Filled in initData by Arrays.asList, a fixed-size list; its order defines the positions
     * onItemClick reads.
     */
    private List<String> currencyNames = null;
    private String searchKeyword = "";
    
    private MyBaseAdapter currencyAdapter;
    
    @Override
    public int getChildLayoutId() {
        return 0;
    }
    
    @Override
    public void initChildComponent() {
        currencyListView = (MyListView) findView(R.id.lv_pick_address);
        currencyListView.setDividerHeight(0);
        currencyListView.setPullLoadEnable(false);
        currencyListView.setOnItemClickListener(this);
        
        mSearchBar.setKeywordChangedListener(new SearchKeywordListener(this));
    }
    
    @Override
    protected void initData() {
        super.initData();
        
        // Fifteen names, all held in memory, so the list view is marked fully loaded and pull
        // loading is turned off.
        currencyNames = Arrays.asList("人民币", "港币", "台币", "日元", "韩元", "美元", "欧元", "英镑", "澳元", "泰铢", "加拿大元", "新加坡币",
                "澳门元", "迪拉姆", "新西兰元");
        
        currencyAdapter = new CurrencyAdapter(this, mActivity, currencyNames, R.layout.address_item);
        
        currencyListView.setAllLoaded(true);
        currencyListView.setAdapter(currencyAdapter);
    }
    
    @Override
    public MyListFragment getListFragment() {
        searchFragment = new CurrencySearchFragment();
        return searchFragment;
    }
    
    /**
     * Matches by indexOf, so the keyword may appear anywhere in a name; an empty keyword matches
     * all 15 and a null keyword does nothing.
     */
    @Override
    public void searchStart(String keyword) {
        if (keyword != null) {
            ArrayList<String> result = new ArrayList<String>();
            for (String currency : currencyNames) {
                if ((currency != null) && (currency.indexOf(keyword) >= 0)) {
                    result.add(currency);
                }
            }
            // searchFragment is only set in getListFragment, which must have run before any
            // search.
            searchFragment.addData(result, 0L);
        }
    }
    
    @Override
    public String getSearchHint() {
        return "请输入要查询的币种";
    }
    
    @Override
    public ArrayAdapter getHistorySearchAdapter() {
        return null;
    }
    
    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED.
        finish();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes the full currencyNames list shown in currencyListView.
        intent.putExtra("value", currencyNames.get(position));
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }
    
}
