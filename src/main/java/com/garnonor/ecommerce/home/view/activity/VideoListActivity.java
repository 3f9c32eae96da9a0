/*
 * Lists video posts in a paged list and opens VideoDetailActivity for a tapped row, passing the
 * post's id under "id". initData and refresh load page 0, and onLoadMore loads whatever page
 * currently holds. The page counter, the list and the adapter are exposed through static
 * accessors. nextPage is the only method here that advances the page.
 */
package com.garnonor.ecommerce.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.home.net.VideoNet;

import java.util.ArrayList;

import unnamed.VideoListLoadCallBack;

public class VideoListActivity extends BaseListActivity {


    private ArrayList<PostEntity> videos = new ArrayList<>();
    private MyBaseAdapter adapter;
    private long page = 0;

    public static Context getContext(VideoListActivity a) { return a.mContext; }
    public static ArrayList<PostEntity> getVideos(VideoListActivity a) { return a.videos; }
    public static MyBaseAdapter getVideoAdapter(VideoListActivity a) { return a.adapter; }
    public static long getPage(VideoListActivity a) { return a.page; }
    public static void setPage(VideoListActivity a, long page) { a.page = page; }
    public static void nextPage(VideoListActivity a) { a.page++; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Negative positions are ignored. Any other position indexes straight into videos.
        if (position >= 0) {
            Intent intent = new Intent(this, VideoDetailActivity.class);
            intent.putExtra("id", videos.get(position).getId());
            startActivity(intent);
        }
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        mTitleBar.setTitle("视频体验");
    }

    @Override
    public View getListViewHeader() {
        return null;
    }

    @Override
    public MyBaseAdapter getMadapter() {
        // Builds a new adapter on the shared videos list on each call and stores it, so
        // getVideoAdapter returns the latest one.
        adapter = AdapterFactory.getVideoListAdapter(this, videos);
        adapter.notifyDataSetChanged();
        return adapter;
    }

    @Override
    public void setListViewStyle(ListView mlistView) {
    }

    @Override
    protected void initData() {
        showGifLoading();
        loadVideos(0);
    }

    private void loadVideos(final long page) {
        // The page is given both to the request and to the callback, so the callback knows which
        // page its result belongs to.
        VideoNet.getInstance().getVideos(new VideoListLoadCallBack(this, page), UserConfig.getInstance().getUid(), page);
    }

    @Override
    public void onLoadMore() {
        loadVideos(page);
    }

    @Override
    public void refresh() {
        // Refresh resets the counter to 0 before loading, so paging restarts from the first page.
        page = 0;
        loadVideos(page);
    }
}
