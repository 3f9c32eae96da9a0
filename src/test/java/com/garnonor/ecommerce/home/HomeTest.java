/*
 * Exercises the home page's fragments, and the list and detail screens they open, against the stub
 * server's seeded data. host places a fragment in a bare FragmentActivity and keeps its controller
 * in the static hosted field, so a test can later pause and resume that host. The home pages are
 * read from HomeFragment's child fragment manager by index: 0 is the recommended page and 1 the
 * followed page. Most tests wait for a list to reach an exact row count, then click rows or
 * buttons and check the component and extras of the intent the screen started.
 */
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
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

import java.util.concurrent.TimeUnit;

/** Home area: the feeds on the home page and the screens opened from it. */
public class HomeTest extends AppTest {
    /** Hosts a fragment in a plain support activity, as a page of MainActivity's pager would be. */
    static org.robolectric.android.controller.ActivityController<FragmentActivity> hosted;

    static FragmentActivity host(Fragment f) {
        // hosted is overwritten on every call. A test that hosts twice keeps only the second
        // controller.
        hosted = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity a = hosted.get();
        // commitNow creates the fragment's view synchronously, so settle and the later
        // findViewById calls see it.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return a;
    }

    static Fragment page(HomeFragment home, int i) {
        // Relies on the order of the child manager's fragment list, with the recommended page
        // first and the followed page second.
        return home.getChildFragmentManager().getFragments().get(i);
    }

    /** Rows in a list less its header views. */
    static int rows(ListView l) {
        // Headers and footers are subtracted as well. For example, an adapter count of 12 with one
        // header and one footer gives 10 rows.
        return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    static String started(FragmentActivity a) {
        Intent i = nextStarted(a);
        // Returns null when nothing was started, so callers can assert that a click opened no
        // screen.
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
        // buttons and screens are parallel arrays: button i must start screen i.
        int[] buttons = {R.id.operation_btn1, R.id.operation_btn2, R.id.operation_btn3, R.id.operation_btn4};
        Class<?>[] screens = {RecomListActivity.class, VideoListActivity.class, HotTagsActivity.class, DiscountListActivity.class};
        for (int i = 0; i < 4; i++) {
            recmd.getView().findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), started(a));
        }
        // Tapping the focus tab selects it and makes the child page at index 1 a FocusFragment.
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
        // Each triple holds the expected activity, the extra key and the extra value, in banner
        // order for the first five banners.
        String[][] expect = {{RecomDetailActivity.class.getName(), "id", "401"}, {PostDetailActivity.class.getName(), "id", "301"},
                {VideoDetailActivity.class.getName(), "id", "501"}, {GoodsDetailActivity.class.getName(), "sale_id", "102"},
                {WebActivity.class.getName(), "url", "http://app.example:25555/share?id=301&type=2"}};
        // Positions are offset by one because the cycling adapter adds a copy at each end. With
        // six banners, position 1 is the first, position 6 the sixth, position 0 repeats the sixth
        // and position 7 repeats the first.
        for (int i = 0; i < expect.length; i++) {
            ((View) cycle.instantiateItem(BannerFragment.getViewPager(banner), i + 1)).performClick();
            Intent it = nextStarted(a);
            assertEquals(expect[i][0], it.getComponent().getClassName());
            assertEquals(expect[i][2], it.getStringExtra(expect[i][1]));
            if (i == 4) {   // the web page opens the link
                // The web banner's intent is started for real, so the test can check the URL its
                // WebView last loaded.
                WebActivity web = start(WebActivity.class, it);
                android.webkit.WebView page = web.findViewById(R.id.view_webview_webcontent);
                assertEquals(expect[i][2], Shadows.shadowOf(page).getLastLoadedUrl());
            }
        }
        ((View) cycle.instantiateItem(BannerFragment.getViewPager(banner), 6)).performClick();
        assertNull(nextStarted(a));  // a keywords banner opens nothing
        ((View) cycle.instantiateItem(BannerFragment.getViewPager(banner), 0)).performClick();
        assertNull(nextStarted(a));  // the page before the first repeats the last banner
        ((View) cycle.instantiateItem(BannerFragment.getViewPager(banner), 7)).performClick();
        assertEquals("401", nextStarted(a).getStringExtra("id"));  // the page after the last repeats the first
        // subList(1, 6).clear() removes indices 1 to 5 and leaves only the first banner, 401.
        // loadData(0) then reloads the page.
        StubServer.state().banners.subList(1, 6).clear();
        recmd.loadData(0);
        waitFor(() -> recmd.getBanners().size() == 1);
        // Five seconds of looper time would move a scrolling pager. The current item stays at 1
        // once only one banner remains.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, BannerFragment.getViewPager(banner).getCurrentItem());  // the hidden pager no longer scrolls
    }

    @Test
    public void oneBannerShowsAStillImageAndNoneHidesTheBanner() {
        StubServer.state().banners.subList(1, 6).clear();   // the special 401 only
        HomeFragment home = new HomeFragment();
        FragmentActivity a = host(home);
        RecmdFragment recmd = (RecmdFragment) page(home, 0);
        waitFor(() -> recmd.getBanners() != null);
        BannerFragment banner = (BannerFragment) recmd.getChildFragmentManager().findFragmentById(R.id.mFragment);
        // With a single banner, the pager is hidden and a still image takes its place; clicking
        // the image still opens that banner's screen.
        assertEquals(View.GONE, BannerFragment.getViewPager(banner).getVisibility());
        View still = banner.getView().findViewById(R.id.banner_img);
        assertEquals(View.VISIBLE, still.getVisibility());
        still.performClick();
        assertEquals("401", nextStarted(a).getStringExtra("id"));
        // With no banners left, a new HomeFragment in a new host loads an empty list and hides the
        // whole banner container.
        StubServer.state().banners.clear();
        HomeFragment again = new HomeFragment();
        host(again);
        RecmdFragment empty = (RecmdFragment) page(again, 0);
        waitFor(() -> empty.getBanners() != null && empty.getBanners().isEmpty());
        assertEquals(View.GONE, empty.getBannerContainer().getVisibility());
    }

    @Test
    public void followedFeedShowsFollowedUsersPosts() {
        login();
        HomeFragment home = new HomeFragment();
        FragmentActivity a = host(home);
        FocusFragment focus = (FocusFragment) page(home, 1);
        // 1001 follows 1002 and 1003: their posts only (301, 305, 502; 302, 501)
        waitFor(() -> FocusFragment.getUsers(focus).size() == 4 && rows(((com.garnonor.ecommerce.community.view.fragment.PostListFragment) focus).listView) == 5);
        ListView users = (ListView) focus.getView().findViewById(R.id.userlist_focus);
        // Clicking the first user in the header list opens that user's HomePageActivity.
        // menuBar_focus opens the recommended-users screen.
        users.performItemClick(users.getChildAt(0), 0, 0);
        assertEquals(HomePageActivity.class.getName(), started(a));
        focus.getView().findViewById(R.id.menuBar_focus).performClick();
        assertEquals(RecmdUsersActivity.class.getName(), started(a));
    }

    @Test
    public void usersFollowedElsewhereLeaveTheFocusHeaderOnReturn() {
        login();
        HomeFragment home = new HomeFragment();
        host(home);
        FocusFragment focus = (FocusFragment) page(home, 1);
        waitFor(() -> FocusFragment.getUsers(focus).size() == 4);
        RecmdUsersActivity users = start(RecmdUsersActivity.class);
        waitFor(() -> rows(users.listView) == 4);
        click(users, R.id.titlebar_right);
        // Waits until the stub records the follow made from the recommended-users screen.
        waitFor(() -> StubServer.state().follows("1001", "1005"));
        settle();
        // The host is paused and resumed so the fragment's resume path runs before the header is
        // checked.
        hosted.pause().resume();
        assertTrue(FocusFragment.getUsers(focus).isEmpty());
        // With no users left in the header, its divider is hidden too.
        assertEquals(View.GONE, focus.getView().findViewById(R.id.divider1).getVisibility());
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
        // One follow from the row's care button raises the stub's follow count to six. The title
        // button then follows the rest.
        waitFor(() -> StubServer.state().follows.size() == 6);
        click(a, R.id.titlebar_right);
        waitFor(() -> StubServer.state().follows("1001", "1004") && StubServer.state().follows("1001", "1005"));
        // Once all are followed, the title button's label changes from following all to cancelling
        // all.
        waitFor(() -> "全部取消".equals(right.getText().toString()));
        // The row click is driven with a null view at position 0. It still opens HomePageActivity.
        a.listView.performItemClick(null, 0, 0);
        assertEquals(HomePageActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    static Intent withExtra(Class<?> type, String key, String value) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type).putExtra(key, value);
    }

    @Test
    public void specialListOpensDetail() {
        RecomListActivity a = start(RecomListActivity.class);
        waitFor(() -> rows(a.listView) == 2);
        // Position 1 is expected to carry id 402, the second item in newest-first order.
        a.listView.performItemClick(null, 1, 0);
        Intent next = nextStarted(a);
        assertEquals(RecomDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("402", next.getStringExtra("id"));   // newest first: 401, then 402
    }

    @Test
    public void specialDetailCollectAndShare() {
        login();
        RecomDetailActivity a = start(RecomDetailActivity.class, withExtra(RecomDetailActivity.class, "id", "401"));
        waitFor(() -> rows(a.listView) == 2);
        assertEquals("夏天怎么补水？看这里。", RecomDetailActivity.getHeaderTitle(a).getText().toString());
        // The header offset plus one gives the second data row. Its place label is zero-padded to
        // two digits, "02".
        View second = a.listView.getAdapter().getView(a.listView.getHeaderViewsCount() + 1, null, a.listView);
        assertEquals("02", ((TextView) second.findViewById(R.id.reasonPostAdapter_0495)).getText().toString());   // its place in the special
        a.listView.performItemClick(null, 1, 0);
        Intent post = nextStarted(a);
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("301", post.getStringExtra("id"));
        click(a, R.id.titlebar_right);
        // The share popup comes from the activity's getter rather than from Robolectric's latest
        // popup.
        android.widget.PopupWindow popup = RecomDetailActivity.getSharePopup(a);
        popup.getContentView().findViewById(R.id.tv_share_collect).performClick();
        waitForToast("收藏成功");
        assertTrue(StubServer.state().specialCollects.containsKey("1001|401"));
        assertEquals("已收藏", ((TextView) popup.getContentView().findViewById(R.id.tv_share_collect)).getText().toString());
        // The last request is captured first, so the wait below ends only when a new request
        // object replaces it.
        Object before = com.tencent.mm.sdk.openapi.WXAPIFactory.lastRequestForTest();
        popup.getContentView().findViewById(R.id.tv_share_wx).performClick();
        waitFor(() -> com.tencent.mm.sdk.openapi.WXAPIFactory.lastRequestForTest() != before);
        com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req sent = (com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req) com.tencent.mm.sdk.openapi.WXAPIFactory.lastRequestForTest();
        assertEquals("夏天怎么补水？看这里。", sent.message.description);
        // The shared page's URL is expected to name special 401 with type 1.
        assertEquals("http://share-host.example:25555/share?id=401&type=1", ((com.tencent.mm.sdk.modelmsg.WXWebpageObject) sent.message.mediaObject).webpageUrl);
    }

    @Test
    public void videoListOpensVideo() {
        VideoListActivity a = start(VideoListActivity.class);
        waitFor(() -> rows(a.listView) == 2);
        a.listView.performItemClick(null, 0, 0);
        Intent next = nextStarted(a);
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the id of the first video in the activity's own list.
        assertEquals(VideoListActivity.getVideos(a).get(0).getId(), next.getStringExtra("id"));
    }

    @Test
    public void hotTagsAndTagSearch() {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);   // reached by taps
        HotTagsActivity a = start(HotTagsActivity.class);
        assertFalse("opens on its tags, not the result list", HotTagsActivity.getSearchFragment(a).isAdded());
        // Waits for both sources to load: six grid tags and eight tags in the flow layout.
        waitFor(() -> HotTagsActivity.getGridTags(a).size() == 6 && HotTagsActivity.getTagList(a).size() == 8);
        android.widget.GridView grid = a.findViewById(R.id.myGridView);
        grid.performItemClick(null, 0, 0);
        assertEquals("面膜", nextStarted(a).getStringExtra("label"));
        com.garbera.framework.widget.flowlayout.TagFlowLayout flow = a.findViewById(R.id.tag_layout);
        View second = flow.getChildAt(1);
        // An up event at the centre of the second child comes before performClick, so the flow
        // layout's click is taken as a tap on that child.
        flow.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP,
                second.getLeft() + second.getWidth() / 2f, second.getTop() + second.getHeight() / 2f, 0));
        flow.performClick();
        assertEquals("口红", nextStarted(a).getStringExtra("label"));
        android.widget.EditText edit = a.mSearchBar.getEditText();
        // Focusing the field brings up the result list. A search with no match only shows a toast.
        edit.requestFocus();   // tapping the field opens the result list
        settle();
        edit.setText("不存在");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitForToast("暂无匹配的结果");
        edit.setText("口");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        com.garnonor.ecommerce.home.view.fragment.HotTagSearchFragment results = HotTagsActivity.getSearchFragment(a);
        waitFor(() -> results.xlistView != null && rows(results.xlistView) == 1);
        ListView list = results.xlistView;
        // The first data row lies after the list's headers, and it opens TagGoodsActivity for its
        // label.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent next = nextStarted(a);
        assertEquals(TagGoodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("口红", next.getStringExtra("label"));
    }

    @Test
    public void postsUnderATag() {
        StubServer.state().likes.put("1003|305", 1L);   // 305 is liked most (301 has one like), so it leads the recommended page
        StubServer.state().likes.put("1004|305", 1L);
        TagGoodsActivity a = start(TagGoodsActivity.class, withExtra(TagGoodsActivity.class, "label", "补水"));
        com.garnonor.ecommerce.home.view.fragment.GoodsAllFragment all = (com.garnonor.ecommerce.home.view.fragment.GoodsAllFragment) a.getSupportFragmentManager().getFragments().get(0);
        // The all-posts tab waits for the two posts under the label. Its first item is expected to
        // be the newest, 301.
        waitFor(() -> com.garnonor.ecommerce.home.view.fragment.GoodsAllFragment.getPosts(all).size() == 2);
        android.widget.AbsListView grid = com.garnonor.ecommerce.home.view.fragment.GoodsAllFragment.getListView(all).getGridView();
        grid.performItemClick(null, 0, 0);
        assertEquals("301", nextStarted(a).getStringExtra("id"));   // newest first
        click(a, R.id.activity_goods_tag_tab_recmd);
        // Tapping the recommended tab moves the pager to page 1, whose grid is read from the
        // second fragment.
        assertEquals(1, ((com.garbera.framework.widget.CustomViewPager) a.findViewById(R.id.vp_fragment_viewPage)).getCurrentItem());
        com.garnonor.ecommerce.home.view.fragment.GoodsRecmdFragment recmd = (com.garnonor.ecommerce.home.view.fragment.GoodsRecmdFragment) a.getSupportFragmentManager().getFragments().get(1);
        android.widget.AbsListView recmdGrid = com.garnonor.ecommerce.home.view.fragment.GoodsRecmdFragment.getListView(recmd).getGridView();
        waitFor(() -> recmdGrid.getAdapter() != null && recmdGrid.getAdapter().getCount() == 2);
        recmdGrid.performItemClick(null, 0, 0);
        assertEquals("305", nextStarted(a).getStringExtra("id"));   // most liked first
    }

    @Test
    public void promotionsWithCountdowns() {
        DiscountListActivity a = start(DiscountListActivity.class);
        waitFor(() -> rows(a.listView) == 5);
        // system_time is read before three seconds of looper time pass. It grows by exactly 3, so
        // it counts in seconds, and the bound countdown text changes with it.
        long t = DiscountListActivity.getGoodsList(a).get(0).getSystem_time();
        TextView countdown = a.listView.getAdapter().getView(1, null, a.listView).findViewById(R.id.discount_times);
        String shown = countdown.getText().toString();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(t + 3, DiscountListActivity.getGoodsList(a).get(0).getSystem_time());
        assertNotEquals(shown, countdown.getText().toString());
        // Row 1 is seckill item 202 and row 0 is best-seller item 201. Each opens its own mall
        // screen.
        a.listView.performItemClick(null, 1, 0);   // 202 seckill
        assertEquals(com.garnonor.ecommerce.mall.view.activity.SecKillGoodsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        a.listView.performItemClick(null, 0, 0);   // 201 best sellers
        assertEquals(com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // The countdown's parent is row 1's layout. The product slot inside it opens
        // GoodsDetailActivity with goodsId 1041.
        View row = (View) countdown.getParent();
        row.findViewById(R.id.recom_cosmetics_item_1).performClick();
        Intent goods = nextStarted(a);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1041", goods.getStringExtra("goodsId"));
    }
}
