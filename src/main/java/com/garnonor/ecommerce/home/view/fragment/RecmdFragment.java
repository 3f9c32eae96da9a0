/*
 * Builds the recommendation home page: a header with a banner slider and four shortcut buttons
 * above a paged list of DTEntity items. For the first page, loadRecommends renders the cached
 * response at once and then requests fresh data from HomeNet through a RecmdRequestCallBack.
 * applyHomeData updates the banners and adds list items, and it advances the page only for
 * non-cached, non-empty results. callApplyHomeData makes that method reachable from other classes.
 * initComponents must run before any data is applied, because applyHomeData writes to the header
 * views that initHeader creates.
 */
package com.garnonor.ecommerce.home.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.common.model.BannerEntity;
import com.garnonor.ecommerce.common.view.fragment.BannerFragment;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.view.fragment.SwipeListFragment;
import com.garnonor.ecommerce.home.net.HomeNet;
import com.garnonor.ecommerce.home.view.activity.DiscountListActivity;
import com.garnonor.ecommerce.home.view.activity.HotTagsActivity;
import com.garnonor.ecommerce.home.view.activity.RecomListActivity;
import com.garnonor.ecommerce.home.view.activity.VideoListActivity;

import java.util.ArrayList;

import unnamed.RecmdRequestCallBack;
import unnamed.BannerSliderClickListenerFactory;

public class RecmdFragment extends SwipeListFragment implements View.OnClickListener {

    private BannerFragment bannerFragment;
    private ArrayList<BannerEntity> banners;
    private LinearLayout bannerContainer;

    /**
     * Banner clicks go to a listener that is built with a reference back to this fragment.
     */
    private BannerFragment.MySliderClickListener sliderClickListener = new BannerSliderClickListenerFactory(this);
    private View headView2;

    public ArrayList<BannerEntity> getBanners() { return banners; }
    public LinearLayout getBannerContainer() { return bannerContainer; }
    /**
     * These accessors all return the same mActivity.
     */
    public Activity getHostActivity() { return mActivity; }
    public Activity getMainActivity() { return mActivity; }
    public Activity getAttachedActivity() { return mActivity; }
    public Activity getContextActivity() { return mActivity; }
    public Activity getFragmentActivity() { return mActivity; }
    public Activity getLiveActivity() { return mActivity; }

    public void callApplyHomeData(JSONObject jsonObject, long pos, boolean isCache) {
        applyHomeData(jsonObject, pos, isCache);
    }

    @Override
    public void initComponents(View view) {
        super.initComponents(view);
        initHeader();
    }

    @Override
    public void loadData(long offset) {
        loadRecommends(offset);
    }

    @Override
    public boolean IsKeepHeadWhileEmpty() {
        return true;
    }


    private void initHeader() {
        // The header is inflated without a parent and added as a list header, so it scrolls with
        // the items.
        headView2 = mInflater.inflate(R.layout.head_recmd, null);
        addHeadView(headView2);

        bannerContainer = (LinearLayout) headView2.findViewById(R.id.banner_container);

        headView2.findViewById(R.id.operation_btn1).setOnClickListener(this);
        headView2.findViewById(R.id.operation_btn2).setOnClickListener(this);
        headView2.findViewById(R.id.operation_btn3).setOnClickListener(this);
        headView2.findViewById(R.id.operation_btn4).setOnClickListener(this);
        // The banner fragment comes from the child fragment manager and may be null, which is why
        // applyHomeData checks it before passing banners.
        bannerFragment = (BannerFragment) getChildFragmentManager().findFragmentById(R.id.mFragment);
    }

    private void loadRecommends(long offset) {
        String requestCacheUrl = "http://api5.shop.example:13333/home/index";
        // Only the first page has a cached record to show.
        if (offset == 0) {
            // Show the cached first page before the request returns
            String data = RequestRecordDB.getRequestRecord(requestCacheUrl);
            JSONObject jsonObject = JSON.parseObject(data);
            // applyHomeData ignores a null object, so a missing record leaves the page as it is.
            applyHomeData(jsonObject, offset, true);
        }
        // The request is keyed by the current uid and the offset, and the callback receives both
        // this fragment and the offset.
        HomeNet.getInstance().getRecmds(new RecmdRequestCallBack(this, offset), UserConfig.getInstance().getUid(), offset);
    }

    /**
     * pos is the offset at which items are added; isCache marks data taken from the stored record
     * rather than from the network.
     */
    private void applyHomeData(JSONObject jsonObject, long pos, boolean isCache) {
        if (null != jsonObject) {
            // Banners are replaced only when the key is present, so a response without it keeps
            // the current banners.
            if (jsonObject.containsKey("banner")) {
                banners = (ArrayList<BannerEntity>) JSON.parseArray(jsonObject.getString("banner"), BannerEntity.class);
                // A missing or empty banner array hides the whole banner container.
                if (banners == null || banners.isEmpty()) {
                    bannerContainer.setVisibility(View.GONE);
                } else {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
                if (null != bannerFragment) {
                    bannerFragment.setBanners(banners, sliderClickListener, R.mipmap.banner_default_index);
                }
            }

            if (jsonObject.containsKey("dt")) {
                ArrayList<DTEntity> dts = (ArrayList<DTEntity>) JSON.parseArray(jsonObject.getString("dt"), DTEntity.class);
                if (dts != null) {
                    addData(dts, pos);
                    // The cached first page must not advance paging, because the network response
                    // for the same offset is still to be applied. An empty page does not call
                    // toNextPage either.
                    if (!isCache && !dts.isEmpty()) {
                        toNextPage();
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each shortcut button opens its own list screen; any other view id is ignored.
        switch (v.getId()) {
            case R.id.operation_btn1:
                // tuijian
                startActivity(new Intent(getActivity(), RecomListActivity.class));
                break;
            case R.id.operation_btn2:
                // shipin
                startActivity(new Intent(getActivity(), VideoListActivity.class));
                break;
            case R.id.operation_btn3:
                // bangdan
                startActivity(new Intent(getActivity(), HotTagsActivity.class));
                break;
            case R.id.operation_btn4:
                startActivity(new Intent(getActivity(), DiscountListActivity.class));
                break;
        }
    }
}
