/*
 * Shows tag search results as a list, with the first occurrence of the current keyword in each tag
 * name drawn in blue. setKeyword sets the keyword from outside, and render reads it for every row.
 * All results are expected at once, because loadMore ends loading immediately. Tapping a result
 * closes the search view of the hosting HotTagsActivity and opens TagGoodsActivity, passing the
 * tag name as the "label" extra.
 */
package com.garnonor.ecommerce.home.view.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.view.fragment.MyListFragment;
import com.garnonor.ecommerce.home.model.TagEntity;
import com.garnonor.ecommerce.home.view.activity.HotTagsActivity;
import com.garnonor.ecommerce.home.view.activity.TagGoodsActivity;

public class HotTagSearchFragment extends MyListFragment<TagEntity> {

    private String keyword = "";

    @Override
    public int getItemLayoutId() {
        return R.layout.item_hot_tag_search;
    }

    @Override
    public void render(BaseAdapterHelper helper, TagEntity item) {

        helper.setTextColor(R.id.title, getResources().getColor(R.color.gray_dark));

        SpannableStringBuilder style = new SpannableStringBuilder(item.getName());
        // Only the first match is colored. With keyword "ea" and name "tea", index is 1 and
        // endIndex is 3, so "ea" turns blue. With the default empty keyword, index and endIndex
        // are both 0, so the span covers no characters.
        int index = item.getName().indexOf(this.keyword);
        int endIndex = index + this.keyword.length();
        // 将关键词上色
        if (index > -1) {
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.blue)), index, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        helper.setText(R.id.title, style);
    }

    @Override
    public void onItemClick(int position, TagEntity item) {
        ((HotTagsActivity) mActivity).closeSearchResult();
        Intent intent = new Intent(mActivity, TagGoodsActivity.class);
        intent.putExtra("label", item.getName());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadMore(long offset) {
        // There are no further pages, so loading is marked finished at once.
        setLoadEnd();
    }

    @Override
    public int getListFooterEmptyViewId() {
        return R.layout.item_empty_search_result;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.item_empty_search_result;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
