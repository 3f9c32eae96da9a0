/*
 * Screen with two swipeable pages, a following list and a fans list, each a MyFriendFragment told
 * by its arguments which list to show and for which user. initComponents finds the pager, tabs and
 * back row and routes their clicks to onClick. initData needs those views already found: it builds
 * the fragments, adapter and indicator, then opens the page named by the intent's type extra. With
 * no id extra the lists belong to the signed-in user; with one they belong to that user and the
 * tab labels change.
 */
package com.garnonor.ecommerce.me.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.StringUtils;
import com.garbera.framework.adapter.CSFragmentAdapter;
import com.garbera.framework.widget.CustomViewPager;
import com.garbera.framework.widget.viewPagerIndicator.TrianglePageIndicator;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.me.view.fragment.MyFriendFragment;

import java.util.ArrayList;

import unnamed.FriendsPageChangeListener;

public class MyFriendsActivity extends BaseActivity implements View.OnClickListener {
    private TextView followingTab, fansTab;
    private CSFragmentAdapter pagerAdapter;

    /**
     * Package-visible so MyFriendsActivity$TxListener can switch pages through it.
     */
    CustomViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_friends;
    }

    @Override
    protected void initComponents() {
        viewPager = (CustomViewPager) findView(R.id.pager);
        viewPager.setTouchIntercept(true);
        followingTab = (TextView) findView(R.id.following_tab);
        fansTab = (TextView) findView(R.id.fans_tab);
        followingTab.setOnClickListener(this);
        fansTab.setOnClickListener(this);
        mTitleBar.hideTitleBar();
        findViewById(R.id.ll_back).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The id extra picks whose lists are shown; when StringUtils.isEmpty reports it empty, the
        // signed-in user's uid is used instead.
        String userId = getIntent().getStringExtra("id");
        int initType = getIntent().getIntExtra("type", 0);
        // 0 = own lists, 1 = another user's lists
        int otherFlag = 0;
        if (StringUtils.isEmpty(userId)) {
            userId = UserConfig.getInstance().getUid();
        } else {
            otherFlag = 1;
            fansTab.setText("他的粉丝");
            followingTab.setText("他的关注");
        }
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        MyFriendFragment followFragment = new MyFriendFragment();
        MyFriendFragment fanFragment = new MyFriendFragment();
        Bundle bundle1 = new Bundle();
        // type 0 marks the following list and type 1 the fans list; the add order below also makes
        // them pages 0 and 1, matching the tab clicks in onClick.
        bundle1.putInt("type", 0);
        // Under this key goes the 0/1 own-or-other flag, while the user id itself goes under
        // userId.
        bundle1.putInt("otherId", otherFlag);
        bundle1.putString("userId", userId);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        bundle2.putInt("otherId", otherFlag);
        bundle2.putString("userId", userId);
        followFragment.setArguments(bundle1);
        fanFragment.setArguments(bundle2);

        fragmentList.add(followFragment);
        fragmentList.add(fanFragment);
        pagerAdapter = new CSFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        final TrianglePageIndicator mIndicator = (TrianglePageIndicator) findView(R.id.indicator);
        mIndicator.setViewPager(viewPager);
        mIndicator.setFades(false);

        viewPager.addOnPageChangeListener(new FriendsPageChangeListener(this));
        // The type extra defaults to 0, so without it the following page opens; the colour branch
        // below only tests 0 against anything else, so type 1 highlights the fans tab.
        viewPager.setCurrentItem(initType);

        if (initType == 0) {
            followingTab.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_sea));
            fansTab.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_nick));
        } else {
            fansTab.setTextColor(ContextCompat.getColor(mActivity, R.color.blue_sea));
            followingTab.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_nick));
        }
    }

    @Override
    public void onClick(View view) {
        // The back row closes the screen, and the two tabs jump straight to pages 0 and 1.
        switch (view.getId()) {
            case R.id.ll_back: {
                finish();
                break;
            }
            case R.id.following_tab: {
                viewPager.setCurrentItem(0);
                break;
            }
            case R.id.fans_tab: {
                viewPager.setCurrentItem(1);
                break;
            }
        }
    }

    /**
     * Static accessors hand the private tabs, or the activity itself, to code outside this class;
     * the four Activity variants all return the same object.
     */
    public static TextView fetchFansTab(MyFriendsActivity a) { return a.fansTab; }
    public static TextView fetchFollowingTab(MyFriendsActivity a) { return a.followingTab; }
    public static Activity fetchActivity(MyFriendsActivity a) { return a; }
    public static Activity fetchHostActivity(MyFriendsActivity a) { return a; }
    public static Activity fetchOwnerActivity(MyFriendsActivity a) { return a; }
    public static Activity fetchParentActivity(MyFriendsActivity a) { return a; }
}
