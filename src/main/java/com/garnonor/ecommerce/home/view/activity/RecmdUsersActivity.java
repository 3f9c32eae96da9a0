/*
 * Shows a list of recommended users for the logged-in account, with a title-bar button that
 * follows or unfollows all of them together. The first load starts with a loading indicator and
 * requests page 0. refresh resets the page to 0, and onLoadMore requests whatever page is stored.
 * The callbacks built with this activity get the page index they asked for. Follow state arrives
 * over EventBus as CareEvent, is merged into the shared users list, and after each event the
 * title-bar label is worked out again from that list.
 */
package com.garnonor.ecommerce.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garbera.basecode.ui.TitleBar;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.eventbus.CareEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.net.UserNet;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.community.view.adapter.AdapterFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.CareAllClickListener;
import unnamed.RecmdUsersCallBack;
import unnamed.RecmdUserCareCallback;

public class RecmdUsersActivity extends BaseListActivity {
    /**
     * Backs the adapter made in getMadapter, so changes to these entries show up in the list.
     */
    private ArrayList<UserEntity> users = new ArrayList<>();
    /**
     * Nothing in this class moves the page forward; only nextPage or setPage outside it change the
     * value, and refresh sets it back to 0.
     */
    private int page = 0;
    /**
     * Starts true and is recomputed by updateCareAllButton; the right-button action is handled
     * outside this class.
     */
    private boolean allCared = true;
    private String pageToken = "";

    private MyBaseAdapter userAdapter;

    /**
     * Static accessors that let outside classes read and change this activity's private fields and
     * call updateCareAllButton.
     */
    public static Activity getActivityRef(RecmdUsersActivity a) { return a.mActivity; }
    public static Activity getHostActivity(RecmdUsersActivity a) { return a.mActivity; }
    public static TitleBar getTitleBar(RecmdUsersActivity a) { return a.mTitleBar; }
    public static TitleBar getRightTitleBar(RecmdUsersActivity a) { return a.mTitleBar; }
    public static ArrayList<UserEntity> getUsers(RecmdUsersActivity a) { return a.users; }
    public static MyBaseAdapter getUserAdapter(RecmdUsersActivity a) { return a.userAdapter; }
    public static int getPage(RecmdUsersActivity a) { return a.page; }
    public static void setPage(RecmdUsersActivity a, int page) { a.page = page; }
    public static void nextPage(RecmdUsersActivity a) { a.page++; }
    public static String getPageToken(RecmdUsersActivity a) { return a.pageToken; }
    public static void setPageToken(RecmdUsersActivity a, String token) { a.pageToken = token; }
    public static boolean isAllCared(RecmdUsersActivity a) { return a.allCared; }
    public static void setAllCared(RecmdUsersActivity a, Boolean allCared) { a.allCared = allCared; }
    public static void refreshAllCareState(RecmdUsersActivity a) { a.updateCareAllButton(); }

    @Override
    protected void initComponents() {
        super.initComponents();

        // Registered here and unregistered in onDestroy, so events stop arriving once the activity
        // is destroyed.
        EventBus.getDefault().register(this);

        mTitleBar.setTitle("推荐用户");
        mTitleBar.setRightText("全部关注");

        // The listener gets this activity so it can reach its state through the static accessors.
        mTitleBar.setRightBtnClickListener(new CareAllClickListener(this));
    }

    @Override
    protected void initData() {
        super.initData();

        showGifLoading();
        loadUsers(0);
    }

    @Override
    public void refresh() {
        page = 0;
        loadUsers(page);
    }

    private void loadUsers(int pageIndex) {
        // The uid comes from the shared user config, and the page index goes both to the request
        // and to its callback.
        UserNet.getInstance().getRecmdUsers(new RecmdUsersCallBack(this, pageIndex), UserConfig.getInstance().getUid(), pageIndex);
    }

    @Override
    public View getListViewHeader() {
        return null;
    }

    @Override
    public MyBaseAdapter getMadapter() {
        // The adapter wraps the users list itself, and the care callback gets this activity, so
        // per-row follow actions can reach its state.
        userAdapter = AdapterFactory.getUserListAdapter(mActivity, users, new RecmdUserCareCallback(this));
        return userAdapter;
    }

    @Override
    public void setListViewStyle(ListView mListView) {
        mListView.setDividerHeight(0);
    }

    /**
     * A user counts as followed only when the entry is non-null and iscare() is true. The label
     * shows the all-followed state only when every entry is counted. For example, with 3 users of
     * which 2 are followed, careCnt is 2, which is not 3, so allCared becomes false. An empty list
     * gives 0 == 0, so allCared is true.
     */
    private void updateCareAllButton() {
        int careCnt = 0;
        for (int i = 0; i < users.size(); i++) {
            UserEntity user = users.get(i);
            if (user != null && user.iscare()) {
                careCnt++;
            }
        }

        allCared = careCnt == users.size();
        if (allCared) {
            mTitleBar.setRightText("全部取消");
        } else {
            mTitleBar.setRightText("全部关注");
        }
    }

    @Override
    public void onLoadMore() {
        loadUsers(page);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header, so the position indexes users directly.
        if(position  < 0 || position >= users.size()) {
            return;
        }

        UserEntity user = users.get(position);
        if(user == null) {
            return;
        }

        jumpToHomePage(user);
    }

    private void jumpToHomePage(UserEntity user) {
        Intent intent = new Intent(mActivity, HomePageActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(CareEvent event) {
        ArrayList<UserEntity> tmp = event.getUserEntities();
        // Type 1 marks the users as followed; any other type marks them as not followed.
        boolean iscare = event.getType() == 1;
        if(tmp != null) {
            for(UserEntity t : tmp) {
                if (t != null) {
                    // Every entry in users whose id matches the event entry is updated, so
                    // duplicates all change.
                    for (UserEntity l : users) {
                        if (l != null && t.getId().equals(l.getId())) {
                            l.setIscare(iscare);
                        }
                    }
                }
            }
        }

        // Runs even when the event carries no users, so the button label always matches the list.
        updateCareAllButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
