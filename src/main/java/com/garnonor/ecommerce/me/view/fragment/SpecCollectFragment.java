/*
 * Lists the logged-in user's collected specials as a paged list. onRefresh and loadMore both go
 * through loadCollectSpecs, which requests the user's collection by uid with a time cursor. The
 * reply goes to a SpecCollectCallBack built with this fragment and that cursor. Each row shows
 * only the special's picture, a tap opens its detail screen, and isEqual matches items by id.
 */
package com.garnonor.ecommerce.me.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.garbera.basecode.util.DeviceUtils;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.view.fragment.MyListFragment;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.home.model.SpecialEntity;
import com.garnonor.ecommerce.home.net.SpecNet;
import com.garnonor.ecommerce.home.view.activity.RecomDetailActivity;

import unnamed.SpecCollectCallBack;

public class SpecCollectFragment extends MyListFragment<SpecialEntity> {

    /**
     * Static accessor that gives code holding only the fragment instance its host activity field.
     */
    public static Activity getHostActivity(SpecCollectFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public int getItemLayoutId() {
        return 2130968836;
    }

    @Override
    public void render(BaseAdapterHelper helper, SpecialEntity entity) {
        AdapterFactory.renderPic(mActivity, helper, entity.getPic(), null);
    }

    @Override
    public void onItemClick(int position, SpecialEntity item) {
        // The detail screen gets the special's id plus an app_in_source value of "1"; the video
        // list sends only the id.
        Intent intent = new Intent(mActivity, RecomDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("app_in_source", "1");
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // A cursor of 0 requests the first page, while loadMore passes the id it receives instead.
        loadCollectSpecs(0);
    }

    @Override
    public void loadMore(long lastId) {
        loadCollectSpecs(lastId);
    }

    @Override
    public int getListFooterEmptyViewId() {
        return 2130968749;
    }

    @Override
    public int getEmptyViewId() {
        return 2130968919;
    }

    @Override
    public View getHeaderView() {
        // This is only a spacer with no content.
        return createSpacerView();
    }

    @Override
    public boolean isEqual(SpecialEntity item1, SpecialEntity item2) {
        // Both null counts as equal. Otherwise both must be non-null and item1 must have an id, so
        // an item1 with a null id never matches, not even an item2 whose id is also null.
        if (item1 == null && item2 == null) {
            return true;
        }
        if (item1 != null && item2 != null && item1.getId() != null) {
            return item1.getId().equals(item2.getId());
        }
        return false;
    }

    private void loadCollectSpecs(long time) {
        // The request carries the current uid and the cursor, and the callback is built with this
        // fragment and the same cursor value.
        SpecNet.getInstance().getMyCollectSpecs(new SpecCollectCallBack(this, time), UserConfig.getInstance().getUid(), time);
    }

    /**
     * Builds a full-width bar 10dp high, converted to pixels by dip2px. It uses
     * AbsListView.LayoutParams because it is returned as the list's header view.
     */
    private View createSpacerView() {
        View view = new View(mActivity);
        view.setBackgroundResource(2131492967);
        ViewGroup.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dip2px(mContext, 10.0F));
        view.setLayoutParams(lp);
        return view;
    }
}
