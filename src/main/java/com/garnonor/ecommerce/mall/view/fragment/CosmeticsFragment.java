/*
 * Hosts two stacked pages in a VerticalViewPager, with the goods-activity list above and hot goods
 * below. It also wires two buttons that open the goods sort screen and the hot-goods search
 * screen. Both child pages get the pager, so their nested lists register with it.
 */
package com.garnonor.ecommerce.mall.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garbera.basecode.ui.BaseFragment;
import com.garbera.framework.adapter.CSFragmentAdapter;
import com.garbera.framework.widget.VerticalViewPager;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.view.activity.SearchHotGoodsActivity;
import com.garnonor.ecommerce.mall.view.activity.SortGoodsActivity;

import java.util.ArrayList;

public class CosmeticsFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cosmetics;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initComponents(View view) {
        VerticalViewPager vp = (VerticalViewPager) view.findViewById(R.id.vp_cosmetics);
        // 纵向翻页的两个子页面
        ArrayList<Fragment> fragments = new ArrayList<>();
        // 商品活动
        CosmeticsActivityFragment portionChangeFragment = new CosmeticsActivityFragment();
        fragments.add(portionChangeFragment);
        // 热销商品
        CosmeticsHotGoodsFragment portionChangeDynamicFragment = new CosmeticsHotGoodsFragment();
        fragments.add(portionChangeDynamicFragment);

        // The child fragment manager is used because both pages are nested inside this fragment.
        CSFragmentAdapter adapter = new CSFragmentAdapter(this.getChildFragmentManager(), fragments);

        vp.setAdapter(adapter);
        // Turns off the overscroll effect at the pager's ends.
        vp.setOverScrollMode(View.OVER_SCROLL_NEVER);

        findView(R.id.radio_sort).setOnClickListener(this);
        findView(R.id.radio_search).setOnClickListener(this);

        // The children may not have views yet. Whichever of this call and a child's initComponents
        // runs later registers that child's list.
        portionChangeFragment.setViewPager(vp);
        portionChangeDynamicFragment.setViewPager(vp);
    }

    @Override
    public void initData() {
        // Only switches on the base class's network check; all goods data is loaded by the two
        // child pages.
        setNetWorkCheck(true);
    }

    @Override
    public void onClick(View v) {
        // Chooses by the clicked view's id; any other id does nothing.
        switch (v.getId()) {
            // 商品分类
            case R.id.radio_sort:
                startActivity(new Intent(mActivity, SortGoodsActivity.class));
                break;
            // 搜索热销商品
            case R.id.radio_search:
                startActivity(new Intent(mActivity, SearchHotGoodsActivity.class));
                break;
        }

    }
}
