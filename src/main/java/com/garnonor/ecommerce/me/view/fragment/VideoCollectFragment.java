/*
 * Lists the logged-in user's collected videos as a paged list. Refresh starts from cursor 0 and
 * loadMore continues from the id it receives. Both go through loadCollectVideos, which asks
 * VideoNet for the uid's collection and hands the reply to a VideoCollectCallBack2 holding this
 * fragment and the cursor. Rows are drawn by AdapterFactory.renderVideoEntity, and a tap opens the
 * video's detail screen by id.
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
import com.garnonor.ecommerce.community.model.PostEntity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;
import com.garnonor.ecommerce.home.net.VideoNet;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

import unnamed.VideoCollectCallBack2;

public class VideoCollectFragment extends MyListFragment<PostEntity> {

    /**
     * Static accessor that exposes the private host activity to code holding only the fragment.
     */
    public static Activity getHostActivity(VideoCollectFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public int getItemLayoutId() {
        return 2130968869;
    }

    @Override
    public void render(BaseAdapterHelper helper, PostEntity entity) {
        AdapterFactory.renderVideoEntity(mActivity, helper, entity, true, true);
    }

    @Override
    public void onItemClick(int position, PostEntity item) {
        Intent intent = new Intent(mActivity, VideoDetailActivity.class);
        // Only the post id is passed; unlike the specials list, no app_in_source extra is added.
        intent.putExtra("id", item.getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Cursor 0 means start over from the newest page.
        loadCollectVideos(0);
    }

    @Override
    public void loadMore(long lastId) {
        loadCollectVideos(lastId);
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
    public boolean isEqual(PostEntity item1, PostEntity item2) {
        // Two nulls match. A pair matches only when both are present, item1's id is non-null and
        // the ids are equal. For example, ids "7" and "7" match, while a null item1 id never
        // matches.
        if (item1 == null && item2 == null) {
            return true;
        }
        if (item1 != null && item2 != null && item1.getId() != null) {
            return item1.getId().equals(item2.getId());
        }
        return false;
    }

    /**
     * Header spacer: full width, 10dp converted to pixels, with list-specific layout params so the
     * list can hold it.
     */
    private View createSpacerView() {
        View view = new View(mActivity);
        view.setBackgroundResource(2131492967);
        ViewGroup.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dip2px(mContext, 10.0F));
        view.setLayoutParams(lp);
        return view;
    }

    private void loadCollectVideos(long time) {
        // The uid comes from UserConfig at call time, and the same cursor is handed to both the
        // request and the callback.
        VideoNet.getInstance().getMyCollectVideos(new VideoCollectCallBack2(this, time), UserConfig.getInstance().getUid(), time);
    }
}
