/*
 * Shows goods for one label in two swipeable tabs: page 0 holds GoodsAllFragment and page 1 holds
 * GoodsRecmdFragment. initData gives both fragments the same Bundle carrying the intent's "label"
 * and uses that label as the title. It then connects the pager, the underline indicator and a
 * page-change listener. Tapping a tab text moves the pager to its page. The starting tab colours
 * are set here from the current page, and later changes go through the listener, which reaches the
 * tabs through the static getters.
 */
package com.garnonor.ecommerce.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.framework.adapter.CSFragmentAdapter;
import com.garbera.framework.widget.CustomViewPager;
import com.garbera.framework.widget.viewPagerIndicator.UnderlinePageIndicator;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.home.view.fragment.GoodsAllFragment;
import com.garnonor.ecommerce.home.view.fragment.GoodsRecmdFragment;

import java.util.ArrayList;

import unnamed.TagGoodsPageChangeListener;

public class TagGoodsActivity extends BaseActivity {
    /**
     * Package-private, so the inner TxListener can switch pages on it.
     */
    CustomViewPager viewPager;
    private CSFragmentAdapter pagerAdapter;
    private GoodsAllFragment allFragment;
    private GoodsRecmdFragment recmdFragment;
    private TextView tabRecmd, tabAll;

    /**
     * Static getters that let the page-change listener, or other outside code, recolour the tab
     * texts.
     */
    public static TextView getTabAll(TagGoodsActivity a) { return a.tabAll; }
    public static TextView getTabRecmd(TagGoodsActivity a) { return a.tabRecmd; }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend_special;
    }

    @Override
    protected void initComponents() {
        viewPager = (CustomViewPager) findView(R.id.vp_fragment_viewPage);

        tabRecmd = (TextView) findView(R.id.activity_goods_tag_tab_recmd);
        // Index 1 matches recmdFragment's place in the fragments list built in initData, and index
        // 0 on the next line matches allFragment.
        tabRecmd.setOnClickListener(new TxListener(1));
        tabAll = (TextView) findView(R.id.activity_goods_tag_tab_all);
        tabAll.setOnClickListener(new TxListener(0));

        mTitleBar.hidenUnderLine();
    }

    @Override
    public void initData() {
        allFragment = new GoodsAllFragment();
        recmdFragment = new GoodsRecmdFragment();

        Intent intent = getIntent();
        // With no intent, neither fragment gets arguments and the title is left unset.
        if (intent != null) {
            String tag = intent.getStringExtra("label");
            Bundle bundle = new Bundle();
            // One Bundle is shared by both fragments, so both get the same label.
            bundle.putString("label", tag);
            mTitleBar.setTitle(tag);

            allFragment.setArguments(bundle);
            recmdFragment.setArguments(bundle);
        }

        // The order decides the page index each tab click uses, so it has to stay in step with the
        // TxListener indexes.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(allFragment);
        fragments.add(recmdFragment);

        pagerAdapter = new CSFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        UnderlinePageIndicator indicator = (UnderlinePageIndicator) findView(R.id.vp_indicator);
        indicator.setViewPager(viewPager);
        indicator.setFades(false);

        viewPager.addOnPageChangeListener(new TagGoodsPageChangeListener(this));

        //设置文字设置
        if (viewPager.getCurrentItem() == 0){
            tabAll.setTextColor(getResources().getColor(R.color.orange));
            tabRecmd.setTextColor(getResources().getColor(R.color.black));
        } else {
            tabRecmd.setTextColor(getResources().getColor(R.color.orange));
            tabAll.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Each tab text gets its own instance holding the page index it selects.
     */
    public class TxListener implements View.OnClickListener {
        private int tabIndex = 0;
        public TxListener(int index) {
            this.tabIndex = index;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(tabIndex);
        }
    }
}
