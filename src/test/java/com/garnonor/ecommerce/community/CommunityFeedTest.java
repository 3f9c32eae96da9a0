package com.garnonor.ecommerce.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.view.activity.HomePageActivity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.community.view.fragment.CommunityFragment;
import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;
import com.garnonor.ecommerce.community.view.fragment.PostListFragment;
import com.garnonor.ecommerce.home.view.activity.HotTagsActivity;
import com.garnonor.ecommerce.home.view.activity.TagGoodsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

public class CommunityFeedTest extends AppTest {
    /** The community page as MainActivity's pager shows it (the host is a plain activity). */
    static CommunityFragment community() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommunityFragment f = new CommunityFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return f;
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The post ids a feed shows, in order. */
    static String ids(PostListFragment f) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < f.listView.getAdapter().getCount(); i++) {
            Object o = f.listView.getAdapter().getItem(i);
            if (o instanceof DTEntity) sb.append(((DTEntity) o).getInfo().getId()).append(' ');
        }
        return sb.toString().trim();
    }

    /** Binds row i of a feed (header rows not counted) as the list would and returns it. */
    static View row(PostListFragment f, int i) {
        ListView lv = f.listView;
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    @Test
    public void discoverShowsPostsDailyPicksAndHotTags() {
        CommunityFragment c = community();
        PostListFragment d = child(c, com.garnonor.ecommerce.community.view.fragment.DiscoverFragment.class);
        waitFor(() -> !ids(d).isEmpty());
        assertEquals("301 302 303 304 305 306", ids(d));
        // the daily pick in slot 0 is the most liked post
        View pick = d.getView().findViewById(R.id.ecommerce_daily_select_0);
        pick.performClick();
        Intent next = nextStarted(c.getActivity());
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("303", next.getStringExtra("id"));
        d.getView().findViewById(R.id.more_tags_tv).performClick();
        assertEquals(HotTagsActivity.class.getName(), nextStarted(c.getActivity()).getComponent().getClassName());
        shadowOf((android.widget.GridView) d.getView().findViewById(R.id.tag_gv)).performItemClick(0);
        Intent tag = nextStarted(c.getActivity());
        assertEquals(TagGoodsActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("面膜", tag.getStringExtra("label"));
    }

    @Test
    public void latestPostsOpenThePostAndItsAuthor() {
        login();
        CommunityFragment c = community();
        c.getView().findViewById(R.id.ecommerce_discover_header_news).performClick();
        settle();
        PostListFragment n = child(c, com.garnonor.ecommerce.community.view.fragment.NewsFragment.class);
        waitFor(() -> !ids(n).isEmpty());
        assertEquals("301 302 303 304 305 306", ids(n));
        View first = row(n, 0);
        assertEquals("连敷一周，皮肤水润了很多！", ((TextView) first.findViewById(R.id.ecommerce_item_post_title)).getText().toString());
        first.findViewById(R.id.ecommerce_post_item_container).performClick();
        Intent detail = nextStarted(c.getActivity());
        assertEquals(PostDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("id"));
        first.findViewById(R.id.ecommerce_post_detail_useritem_useravatar).performClick();
        UserEntity author = nextStarted(c.getActivity()).getParcelableExtra("user");
        assertEquals("1002", author.getId());
        assertTrue(author.iscare());
    }

    @Test
    public void homePageListsPostsAndLikesAndFollowToggles() {
        login();
        UserEntity u = new UserEntity();
        u.setId("1002");
        u.setName(StubServer.state().user("1002").getString("name"));
        u.setIscare(true);
        HomePageActivity h = start(HomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("user", u));
        HomePageHeader header = (HomePageHeader) h.getSupportFragmentManager().findFragmentById(R.id.header_fragment);
        assertEquals(u.getName(), ((TextView) h.findViewById(R.id.user_name_tv)).getText().toString());
        PostListFragment posts = HomePageHeader.getPublishsFragment(header), likes = HomePageHeader.getLikesFragment(header);
        waitFor(() -> !ids(posts).isEmpty() && !ids(likes).isEmpty());
        assertEquals("301 305 502", ids(posts));
        assertEquals("303", ids(likes));
        TextView follow = (TextView) h.findViewById(R.id.user_tv_follow);
        String followed = follow.getText().toString();
        h.findViewById(R.id.user_care_ll_container).performClick();
        waitForToast("已取消关注");
        assertFalse(StubServer.state().follows("1001", "1002"));
        assertNotEquals(followed, follow.getText().toString());
        h.findViewById(R.id.user_care_ll_container).performClick();
        waitForToast("关注成功");
        assertTrue(StubServer.state().follows("1001", "1002"));
        assertEquals(followed, follow.getText().toString());
    }
}
