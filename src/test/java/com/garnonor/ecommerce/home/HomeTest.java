package com.garnonor.ecommerce.home;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garbera.framework.widget.AdapterCycle;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.view.fragment.BannerFragment;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.view.activity.*;
import com.garnonor.ecommerce.home.view.fragment.FocusFragment;
import com.garnonor.ecommerce.home.view.fragment.HomeFragment;
import com.garnonor.ecommerce.home.view.fragment.RecmdFragment;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.me.view.activity.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** Home area (J10-J19): the feeds on the home page and the screens opened from it. */
public class HomeTest extends AppTest {
    /** Hosts a fragment in a plain support activity, as a page of MainActivity's pager would be. */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return a;
    }

    static Fragment page(HomeFragment home, int i) {
        return home.getChildFragmentManager().getFragments().get(i);
    }

    /** Rows in a list less its header views. */
    static int rows(ListView l) {
        return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    static String started(FragmentActivity a) {
        Intent i = nextStarted(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void recommendedFeedShowsPostsBannerAndEntries() {
        HomeFragment home = new HomeFragment();
        FragmentActivity a = host(home);
        RecmdFragment recmd = (RecmdFragment) page(home, 0);
        waitFor(() -> rows(recmd.listView) == 10);
        assertEquals(6, recmd.getBanners().size());
        assertEquals(View.VISIBLE, recmd.getBannerContainer().getVisibility());
        int[] buttons = {R.id.operation_btn1, R.id.operation_btn2, R.id.operation_btn3, R.id.operation_btn4};
        Class<?>[] screens = {RecomListActivity.class, VideoListActivity.class, HotTagsActivity.class, DiscountListActivity.class};
        for (int i = 0; i < 4; i++) {
            recmd.getView().findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started(a));
        }
        a.findViewById(R.id.header_navbar_focus).performClick();
        assertTrue(a.findViewById(R.id.header_navbar_focus).isSelected());
        assertTrue(page(home, 1) instanceof FocusFragment);
    }

    @Test
    public void eachBannerOpensItsScreen() {
        HomeFragment home = new HomeFragment();
        FragmentActivity a = host(home);
        RecmdFragment recmd = (RecmdFragment) page(home, 0);
        waitFor(() -> recmd.getBanners() != null);
        BannerFragment banner = (BannerFragment) recmd.getChildFragmentManager().findFragmentById(R.id.mFragment);
        AdapterCycle cycle = (AdapterCycle) BannerFragment.getViewPager(banner).getAdapter();
        String[][] expect = {{RecomDetailActivity.class.getName(), "id", "401"}, {PostDetailActivity.class.getName(), "id", "301"},
                {VideoDetailActivity.class.getName(), "id", "501"}, {GoodsDetailActivity.class.getName(), "sale_id", "102"},
                {WebActivity.class.getName(), "url", "http://app.example:25555/share?id=301&type=2"}};
        for (int i = 0; i < expect.length; i++) {
            ((View) cycle.instantiateItem(BannerFragment.getViewPager(banner), i + 1)).performClick();
            Intent it = nextStarted(a);
            assertEquals(expect[i][0], it.getComponent().getClassName());
            assertEquals(expect[i][2], it.getStringExtra(expect[i][1]));
        }
        ((View) cycle.instantiateItem(BannerFragment.getViewPager(banner), 6)).performClick();
        assertNull(nextStarted(a));  // a keywords banner opens nothing
    }

    @Test
    public void followedFeedShowsFollowedUsersPosts() {
        login();
        HomeFragment home = new HomeFragment();
        FragmentActivity a = host(home);
        FocusFragment focus = (FocusFragment) page(home, 1);
        waitFor(() -> !FocusFragment.getUsers(focus).isEmpty() && rows(((com.garnonor.ecommerce.community.view.fragment.PostListFragment) focus).listView) > 0);
        // 1001 follows 1002 and 1003: their posts only
        assertEquals(4, FocusFragment.getUsers(focus).size());
        ListView users = (ListView) focus.getView().findViewById(R.id.userlist_focus);
        users.performItemClick(users.getChildAt(0), 0, 0);
        assertEquals(HomePageActivity.class.getName(), started(a));
        focus.getView().findViewById(R.id.menuBar_focus).performClick();
        assertEquals(RecmdUsersActivity.class.getName(), started(a));
    }

    @Test
    public void followOneOrAllRecommendedUsers() {
        login();
        RecmdUsersActivity a = start(RecmdUsersActivity.class);
        waitFor(() -> rows(a.listView) == 4);
        TextView right = a.findViewById(R.id.titlebar_right_tv);
        assertEquals("全部关注", right.getText().toString());
        // users not yet followed come first (1004, 1005)
        View row = a.listView.getAdapter().getView(a.listView.getHeaderViewsCount(), null, a.listView);
        row.findViewById(R.id.ecommerce_item_user_care).performClick();
        waitFor(() -> StubServer.state().follows.size() == 6);
        click(a, R.id.titlebar_right);
        waitFor(() -> StubServer.state().follows("1001", "1004") && StubServer.state().follows("1001", "1005"));
        waitFor(() -> "全部取消".equals(right.getText().toString()));
        a.listView.performItemClick(null, 0, 0);
        assertEquals(HomePageActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
