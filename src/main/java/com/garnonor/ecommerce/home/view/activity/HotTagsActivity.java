/*
 * Tag discovery screen built on BaseSearchActivity: a non-scrolling grid of hot topics and a flow
 * layout of tags, shown above a search-results fragment. initData asks LabelNet for hot labels
 * with HotTagsCallBack and binds the grid and flow adapters to the gridTags and tagList lists.
 * Typing a query hands the keyword to HotTagSearchFragment and searches labels through LabelNet.
 * The listener and adapter classes are outside this class and reach its lists, adapters and
 * fragment through the static getters.
 */
package com.garnonor.ecommerce.home.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.garbera.basecode.util.DeviceUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garbera.framework.widget.flowlayout.TagAdapter;
import com.garbera.framework.widget.flowlayout.TagFlowLayout;
import com.garbera.framework.widget.noscroll.NoScrollGridView;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.view.activity.lanuch.BaseSearchActivity;
import com.garnonor.ecommerce.common.view.fragment.MyListFragment;
import com.garnonor.ecommerce.community.net.LabelNet;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.home.model.TagEntity;
import com.garnonor.ecommerce.home.view.fragment.HotTagSearchFragment;

import java.util.ArrayList;

import unnamed.HotTagsCallBack;
import unnamed.HotTagsItemClickListener;
import unnamed.HotTagsSelectListener;
import unnamed.HotTagsTagAdapter;
import unnamed.HotTagsTagClickListener;
import unnamed.TagSearchCallBack2;

public class HotTagsActivity extends BaseSearchActivity {

    //热门话题
    private NoScrollGridView gridView;
    private MyBaseAdapter gridAdapter;
    /**
     * The initial capacity of 6 only sizes the backing array; the list can still grow past it.
     */
    private ArrayList<TagEntity> gridTags = new ArrayList<TagEntity>(6);

    //标签
    private TagAdapter<TagEntity> tagAdapter;
    private ArrayList<TagEntity> tagList = new ArrayList<>();
    private TagFlowLayout tagFlowLayout;

    private HotTagSearchFragment searchFragment;

    public static MyBaseAdapter getGridAdapter(HotTagsActivity a) { return a.gridAdapter; }
    public static ArrayList<TagEntity> getGridTags(HotTagsActivity a) { return a.gridTags; }
    public static TagAdapter<TagEntity> getTagAdapter(HotTagsActivity a) { return a.tagAdapter; }
    public static ArrayList<TagEntity> getTagList(HotTagsActivity a) { return a.tagList; }
    public static TagFlowLayout getTagLayout(HotTagsActivity a) { return a.tagFlowLayout; }
    public static HotTagSearchFragment getSearchFragment(HotTagsActivity a) { return a.searchFragment; }

    @Override
    public int getChildLayoutId() {
        return R.layout.tag_activity;
    }

    @Override
    public void initChildComponent() {
        View divider = getBottomDivider();
        // getBottomDivider may return null, and in that case the divider styling is skipped.
        if (divider != null) {
            divider.setBackgroundResource(R.color.divider_bg2);
            ViewGroup.LayoutParams params = divider.getLayoutParams();
            // Converts 1.5 dp to pixels for the screen density.
            params.height = DeviceUtils.dip2px(mContext, 1.5f);
            divider.setLayoutParams(params);
        }

        // initData binds adapters to these views, so they must be found before it runs.
        gridView = (NoScrollGridView) findView(R.id.myGridView);
        tagFlowLayout = (TagFlowLayout) findView(R.id.tag_layout);
    }

    @Override
    public MyListFragment getListFragment() {
        // The fragment created here is kept so that searchStart can pass keywords to it.
        searchFragment = new HotTagSearchFragment();
        return searchFragment;
    }

    @Override
    public void searchStart(String searhStr) {
        // The keyword is passed on even when empty; only a non-empty keyword starts the label
        // search.
        if (searchFragment != null) {
            searchFragment.setKeyword(searhStr);
        }

        if (!StringUtils.isEmpty(searhStr)) {
            LabelNet.getInstance().searchLabel(new TagSearchCallBack2(this, this), searhStr, "");
        }
    }

    @Override
    public String getSearchHint() {
        return "搜索标签";
    }

    @Override
    public ArrayAdapter getHistorySearchAdapter() {
        // The history list starts from an empty array, so no past searches are shown.
        return new ArrayAdapter<String>(this, R.layout.search_histroy_item_layout2, new String[]{});
    }

    @Override
    protected void initData() {
        showGifLoading();

        // The request is sent before the adapters below are set up; both adapters are built around
        // gridTags and tagList, the lists exposed through the static getters.
        LabelNet.getInstance().getHotLabels(new HotTagsCallBack(this));

        //热门话题
        gridAdapter = AdapterFactory.getTagGridAdapter(mContext, gridTags);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new HotTagsItemClickListener(this));

        //标签
        tagAdapter = new HotTagsTagAdapter(this, tagList);
        // Tag clicks and selection changes go to separate listeners, each given this activity.
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(new HotTagsTagClickListener(this));
        tagFlowLayout.setOnSelectListener(new HotTagsSelectListener(this));
    }

}
