/*
 * Robolectric tests that drive the mall screens against StubServer: each test starts an activity
 * or hosts a fragment, hands waitFor the condition its loaded data must meet, reads the rows the
 * adapters render, clicks rows, tags or buttons, and checks the target class and extras of the
 * Intent that nextStarted returns. Several tests first change StubServer.state(), such as stock,
 * promotion times or sale times, and then start a fresh screen so the changed data is what it
 * loads. Small static helpers at the top and in between build intents, read TextViews, collect row
 * names and tap tags in a TagFlowLayout, and every test shares them.
 */
package com.garnonor.ecommerce.mall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.dialog.SpecSelectDialog;
import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;
import com.garnonor.ecommerce.mall.view.activity.*;
import com.garnonor.ecommerce.mall.view.fragment.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


import stubserver.StubServer;

/**
 * Relies on AppTest for start, settle, waitFor, waitForToast, nextStarted, click and login, which
 * every test here calls.
 */
public class MallJobsTest extends AppTest {


    /**
     * Adds the fragment to a bare FragmentActivity's content view with commitNow, so the
     * fragment's view exists as soon as this returns, and then settles before handing back the
     * host.
     */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return a;
    }

    /**
     * Casts the found view to TextView, so an id that is missing from root fails with a
     * NullPointerException and an id on some other view type fails with a ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Extras come as key/value pairs. For example ("id", "202", "type", 4) puts the String "202"
     * under "id" and the int 4 under "type". An odd count throws ArrayIndexOutOfBoundsException,
     * and a value that is neither Integer nor String fails the String cast.
     */
    static <T extends android.app.Activity> T startWith(Class<T> type, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int k = 0; k < extras.length; k += 2) {
            // Integer values go through the int overload, so the screen can read them with
            // getIntExtra, as the type of a promotion is read.
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return start(type, i);
    }

    /**
     * Intent.getComponent returns null for an implicit intent, so this only works on intents built
     * for an explicit class, which is what each assertion here expects.
     */
    static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void mallHomeListsPromotionsAndOpensThem() {
        // CosmeticsFragment holds its promotion list inside the page with id vp_cosmetics, so the
        // list is looked up inside that page.
        FragmentActivity m = host(new CosmeticsFragment());
        ListView list = m.findViewById(R.id.vp_cosmetics).findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // Stays -1 if no promotion of that type arrives, and getView(-1) would then fail. The test
        // reads type 3 as the seckill row and type 2 as the explosive row.
        int seckill = -1, explosive = -1;
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            Object o = list.getAdapter().getItem(p);
            if (o instanceof GoodsActivityEntity && ((GoodsActivityEntity) o).getType() == 3) seckill = p;
            if (o instanceof GoodsActivityEntity && ((GoodsActivityEntity) o).getType() == 2) explosive = p;
        }
        // Passing a null convertView makes the adapter build a fresh row, so the assertions see
        // the row as the adapter binds it.
        View row = list.getAdapter().getView(explosive, null, list);
        assertEquals("爆款推荐", text(row, R.id.activity_title));
        View first = row.findViewById(R.id.cosme_one);
        assertEquals("补水保湿面膜", text(first, R.id.goods_name));
        first.performClick();
        Intent detail = nextStarted(m);
        assertEquals(GoodsDetailActivity.class.getName(), target(detail));
        assertEquals("1011", detail.getStringExtra("goodsId"));

        View seckillRow = list.getAdapter().getView(seckill, null, list);
        // The assertion message is the countdown text itself, so a failure shows what was
        // rendered. Only the hh:mm:ss shape and a 04 or 05 hour are checked, because the seconds
        // move while the test runs.
        assertTrue(text(seckillRow, R.id.item_countdown), text(seckillRow, R.id.item_countdown).matches("0[45]:\\d\\d:\\d\\d"));
        // A click on a whole seckill row opens the seckill list with the promotion id. A click on
        // the goods cell inside the explosive row, above, opens the goods detail instead.
        shadowOf(list).performItemClick(seckill);
        Intent sk = nextStarted(m);
        assertEquals(SecKillGoodsActivity.class.getName(), target(sk));
        assertEquals("202", sk.getStringExtra("id"));
        shadowOf(list).performItemClick(explosive);
        Intent hot = nextStarted(m);
        assertEquals(HotGoodsActivity.class.getName(), target(hot));
        assertEquals(2, hot.getIntExtra("type", 0));

        // The two radio buttons at the top of the home page open the category screen and the
        // search start page.
        m.findViewById(R.id.radio_sort).performClick();
        assertEquals(SortGoodsActivity.class.getName(), target(nextStarted(m)));
        m.findViewById(R.id.radio_search).performClick();
        assertEquals(SearchHotGoodsActivity.class.getName(), target(nextStarted(m)));
    }

    @Test
    public void bestSellersOpenDetail() {
        FragmentActivity m = host(new CosmeticsHotGoodsFragment());
        ListView list = m.findViewById(android.R.id.list);
        // Waits for more than three rows because the first two rows are headers, as the comment
        // below says.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        // two header rows, then best sellers by sales: 106 (700) first
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("氨基酸洁面乳", text(row, R.id.cosmeticsHotGoodsAdapter_0422));
        shadowOf(list).performItemClick(2);
        Intent detail = nextStarted(m);
        assertEquals(GoodsDetailActivity.class.getName(), target(detail));
        assertEquals("1061", detail.getStringExtra("goodsId"));
    }

    @Test
    public void seckillListShowsStockAndOpensDetail() {
        // The promotion id goes in as a String extra, so the screen reads it with getStringExtra.
        SecKillGoodsActivity a = startWith(SecKillGoodsActivity.class, "id", "202");
        ListView list = a.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("距活动结束还有", text(a.getWindow().getDecorView(), R.id.tv_activity_status));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("玫瑰精华乳液", text(row, R.id.tv_sec_kill_title));
        assertEquals("马上抢", text(row, R.id.btn_sec_kill_snap));
        shadowOf(list).performItemClick(1);
        assertEquals("1061", nextStarted(a).getStringExtra("goodsId"));
        // Both values are set to zero on the same sku and promotion, and a fresh screen is then
        // started so it loads the changed data and the row shows the sold-out label.
        StubServer.state().skus.get("1041").put("store", 0);   // sold out, with no total set for the sale
        StubServer.state().promotions.get("202").getJSONObject("total_number").put("1041", 0);
        SecKillGoodsActivity soldOut = startWith(SecKillGoodsActivity.class, "id", "202");
        ListView soldOutList = soldOut.findViewById(android.R.id.list);
        waitFor(() -> soldOutList.getAdapter() != null && soldOutList.getAdapter().getCount() == 2);
        assertEquals("已抢光", text(soldOutList.getAdapter().getView(0, null, soldOutList), R.id.btn_sec_kill_snap));
    }

    @Test
    public void eachPromotionListShowsItsGoodsAndHeader() {
        // Each case is {type, promotion id, expected name of the first cell}. Type 106 also checks
        // the page title, and types 4 and 5 check the status text above the grid.
        Object[][] cases = {{2, "201", "补水保湿面膜"}, {4, "203", "轻薄透气粉底液"}, {5, "204", "丝绒哑光口红"}, {106, "205", "补水保湿面膜"}};
        for (Object[] c : cases) {
            HotGoodsActivity a = startWith(HotGoodsActivity.class, "id", (String) c[1], "type", (Integer) c[0]);
            AdapterView<?> grid = a.findViewById(android.R.id.list);
            // At least two cells are required, so a grid that holds only one answer row does not
            // pass the wait.
            waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2);
            View cell = grid.getAdapter().getView(0, null, grid);
            assertEquals(c[2], text(cell, R.id.goodsDetailGridAdapter_044c));
            if ((Integer) c[0] == 106) assertEquals("夏日美妆专场", text(a.getWindow().getDecorView(), R.id.hot_titles));
            if ((Integer) c[0] == 4 || (Integer) c[0] == 5) assertEquals("数量有限,售完为止", text(a.getWindow().getDecorView(), R.id.mqGridView));
            // The grid is cast to AbsListView because shadowOf needs that type to give
            // performItemClick.
            shadowOf((android.widget.AbsListView) grid).performItemClick(0);
            assertEquals(GoodsDetailActivity.class.getName(), target(nextStarted(a)));
        }
    }

    /**
     * Joins the text of every row, each followed by ';'. Two rows named A and B give "A;B;", so
     * comparing the whole string checks the order as well as the contents.
     */
    static String names(AdapterView<?> list, int id) {
        StringBuilder b = new StringBuilder();
        for (int p = 0; p < list.getAdapter().getCount(); p++) b.append(text(list.getAdapter().getView(p, null, list), id)).append(';');
        return b.toString();
    }

    @Test
    public void categoriesOpenACategorySortedThroughPopup() {
        SortGoodsActivity s = start(SortGoodsActivity.class);
        ListView list = s.findViewById(android.R.id.list);
        // Exactly three top categories are expected. Each row holds a child grid of subcategories,
        // and a click on a child opens CategoryActivity.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("护肤", text(row, R.id.tv_category_name));
        android.widget.GridView children = row.findViewById(R.id.gridview_sort_goods_childcategory);
        assertEquals("面膜", text(children.getAdapter().getView(0, null, children), R.id.tv_sort_child_category_name));
        shadowOf(children).performItemClick(1);
        Intent cat = nextStarted(s);
        assertEquals(CategoryActivity.class.getName(), target(cat));
        click(s, R.id.search);
        assertEquals(SearchHotGoodsActivity.class.getName(), target(nextStarted(s)));

        // Starts the category screen with the very Intent the click produced, so it gets the same
        // extras as in the app.
        CategoryActivity c = start(CategoryActivity.class, cat);
        AdapterView<?> grid = c.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("乳液面霜", ((TextView) c.findViewById(R.id.titlebar_title)).getText().toString());
        assertEquals("氨基酸洁面乳;玫瑰精华乳液;", names(grid, R.id.tv_category_goodsname));
        click(c, R.id.titlebar_right);
        // The sort menu is a PopupWindow and not part of the activity's views, so it is reached
        // through the application shadow's latest popup.
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_distinct).performClick();
        // Waits on the names themselves, since the row count stays at two while the newly sorted
        // answer arrives.
        waitFor(() -> names(grid, R.id.tv_category_goodsname).equals("玫瑰精华乳液;氨基酸洁面乳;"));
        shadowOf((android.widget.AbsListView) grid).performItemClick(1);
        assertEquals("1061", nextStarted(c).getStringExtra("goodsId"));
    }

    @Test
    public void searchStartPageKeywordsAndEmptyKeyword() {
        SearchHotGoodsActivity h = start(SearchHotGoodsActivity.class);
        com.garbera.framework.widget.flowlayout.TagFlowLayout tags = h.findViewById(R.id.id_flowlayout);
        // The hot keywords load as five tag views. Before they are measured they have no size,
        // which is why tapTag lays them out first.
        waitFor(() -> tags.getChildCount() == 5);
        assertEquals(View.VISIBLE, h.findViewById(R.id.llHot).getVisibility());
        tapTag(tags, 1);
        Intent byTag = nextStarted(h);
        assertEquals(SearchGoodsActivity.class.getName(), target(byTag));
        assertEquals("口红", byTag.getStringExtra("key"));
        com.garbera.framework.widget.SearchBar bar = h.findViewById(R.id.searchBar);
        // A blank string of spaces counts as empty: it shows the toast and starts nothing, as the
        // null from nextStarted confirms.
        bar.getEditText().setText("  ");
        bar.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(h));
        bar.getEditText().setText("香水");
        bar.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Intent r = nextStarted(h);
        assertEquals(SearchGoodsActivity.class.getName(), target(r));
        assertEquals("香水", r.getStringExtra("key"));
        // A real search both starts the results screen with the key and finishes the start page.
        assertTrue(h.isFinishing());
    }

    @Test
    public void searchResultsOpenDetailAndSearchAgain() {
        // The first search runs with the key passed as an extra. Later searches go through the
        // edit box that opens after tapping searchTextView.
        SearchGoodsActivity a = startWith(SearchGoodsActivity.class, "key", "面膜");
        AdapterView<?> grid = a.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        assertEquals("补水保湿面膜", text(grid.getAdapter().getView(0, null, grid), R.id.tvName));
        shadowOf((android.widget.AbsListView) grid).performItemClick(0);
        assertEquals("1011", nextStarted(a).getStringExtra("goodsId"));

        // The edit box is pre-filled with the current key, which the next assertion checks.
        click(a, R.id.searchTextView);
        android.widget.EditText edit = a.findViewById(R.id.searchEditText);
        assertEquals("面膜", edit.getText().toString());
        edit.setText("香水");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The count is already 1 before the new search, so the wait also requires the new goods
        // name in the first cell.
        waitFor(() -> grid.getAdapter().getCount() == 1 && "清新花香女士香水".equals(text(grid.getAdapter().getView(0, null, grid), R.id.tvName)));
        edit.setText("");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品名称或关键词", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A key with no match only shows a toast. The test then searches again on the same screen
        // and checks that paging is turned back on for the new results.
        SearchGoodsActivity none = startWith(SearchGoodsActivity.class, "key", "不存在的商品");
        waitForToast("暂时还没有这个商品呢╥﹏╥");
        click(none, R.id.searchTextView);
        android.widget.EditText again = none.findViewById(R.id.searchEditText);
        again.setText("面膜");
        again.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ((AdapterView<?>) none.findViewById(android.R.id.list)).getAdapter().getCount() == 1);
        assertTrue(SearchGoodsActivity.getResultGrid(none).canLoadMore());
    }

    /** The sort menu marks the order in force and each of its rows asks the server for its own order. */
    @Test
    public void sortMenuMarksCurrentOrderAndResorts() {
        // Gives sale 104 the current time as its add time before the search, so the newest order
        // is taken from this fresh value.
        StubServer.state().sales.get("104").put("add_time", System.currentTimeMillis());
        SearchGoodsActivity a = startWith(SearchGoodsActivity.class, "key", "乳");
        AdapterView<?> grid = a.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // rows, marks and first line up by index: composite, popularity, price, distinct, newest.
        // For example k = 3 clicks ll_distinct and expects first[3] at the top.
        int[] rows = {R.id.ll_composite, R.id.ll_popularity, R.id.ll_onprice, R.id.ll_distinct, R.id.ll_newest};
        int[] marks = {R.id.img_c, R.id.img_p, R.id.img_o, R.id.img_d, R.id.img_n};
        String[] first = {"氨基酸洁面乳", "氨基酸洁面乳", "氨基酸洁面乳", "玫瑰精华乳液", "玫瑰精华乳液"};
        // Composite is the order in force when the screen opens, so the first menu must mark index
        // 0.
        int current = 0;
        // Visits every order once and ends on composite. Each menu must mark the order chosen in
        // the loop before, so the first pass checks img_c and clicks row 3, and the second pass
        // checks img_d.
        for (int k : new int[]{3, 2, 4, 1, 0}) {
            click(a, R.id.sortView);
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            for (int m = 0; m < 5; m++) assertEquals(m == current ? View.VISIBLE : View.GONE, pop.findViewById(marks[m]).getVisibility());
            Object shown = grid.getAdapter().getItem(0);
            pop.findViewById(rows[k]).performClick();
            current = k;
            // the last order puts the same goods first: wait for the answer's own rows
            waitFor(() -> grid.getAdapter().getCount() == 2 && grid.getAdapter().getItem(0) != shown);
            assertEquals(first[k], text(grid.getAdapter().getView(0, null, grid), R.id.tvName));
        }
    }

    /**
     * Returns only after the detail has been loaded into the activity and settled, so the pages
     * can be read right away.
     */
    static GoodsDetailActivity detail(String goodsId) {
        GoodsDetailActivity d;
        // the server answers only after the first layout has made the two pages, as a real network does
        synchronized (StubServer.state()) {
            d = startWith(GoodsDetailActivity.class, "goodsId", goodsId);
        }
        GoodsDetailActivity f = d;
        waitFor(() -> GoodsDetailActivity.getGoodsDetail(f) != null);
        settle();
        return f;
    }

    @Test
    public void goodsDetailShowsBothPages() {
        GoodsDetailActivity d = detail("1011");
        // The first page shows name, stock and the latest comments. The second page needs the
        // pager moved to it before its list fills.
        View one = GoodsDetailActivity.getGoodsInfoPage(d).getView();
        assertEquals("补水保湿面膜", text(one, R.id.tvGoodsName));
        assertEquals("50件库存", text(one, R.id.tvGoodsStock));
        ListView comments = one.findViewById(R.id.lvGoodsAppraise);
        assertEquals(2, comments.getAdapter().getCount());
        GoodsDetailTwoFragment two = GoodsDetailActivity.getGoodsDescPage(d);
        ((com.garbera.framework.widget.VerticalViewPager) d.findViewById(R.id.viewpage)).setCurrentItem(1);
        ListView page2 = two.getView().findViewById(R.id.xListView);
        // the goods' description pictures, then a row of goods "you may like"
        waitFor(() -> GoodsDetailTwoFragment.getDetailItems(two).size() == 3);
        // The row of goods "you may like" is second to last in the page's adapter, so it is
        // counted from the end.
        View likes = page2.getAdapter().getView(page2.getAdapter().getCount() - 2, null, page2);
        AdapterView<?> grid = likes.findViewById(R.id.goodsDetailTwoAdapter_03d8);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("氨基酸洁面乳", text(cell, R.id.goodsDetailGridAdapter_044c));
        // The click goes to the cell's clickable child view, not to the grid item.
        cell.findViewById(R.id.goodsDetailGridAdapter_044a).performClick();
        Intent next = nextStarted(d);
        assertEquals("1061", next.getStringExtra("goodsId"));
        assertEquals(GoodsDetailActivity.class.getName(), target(next));
    }

    static void tapTag(com.garbera.framework.widget.flowlayout.TagFlowLayout tags, int i) {
        // A TagFlowLayout that has never been laid out has no child positions. It is measured at
        // an exact 720 px width and unbounded height, then laid out, so the tap below has
        // coordinates to hit.
        if (tags.getWidth() == 0) {
            tags.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tags.layout(0, 0, 720, tags.getMeasuredHeight());
        }
        View c = tags.getChildAt(i);
        // Taps the child's centre. A child at left 100 with width 80 gives x = 140.
        float x = c.getLeft() + c.getWidth() / 2f, y = c.getTop() + c.getHeight() / 2f;
        // A down and an up at the same point and time make a tap that the layout's own touch
        // handling turns into a tag click.
        tags.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        tags.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs whatever the tag click posted before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static com.garnonor.ecommerce.mall.dialog.SpecSelectDialog spec() {
        // Assumes the latest dialog is the spec dialog that the last bottom-bar click opened.
        return (com.garnonor.ecommerce.mall.dialog.SpecSelectDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    static com.garbera.framework.widget.flowlayout.TagFlowLayout row(android.app.Dialog d, int n) {
        // Row 1 is the first spec row, and any other n gives the second row.
        return d.findViewById(n == 1 ? R.id.specSelectDialog_0375 : R.id.specSelectDialog_0378);
    }

    @Test
    public void collectNeedsLoginThenCollectsAndUncollects() {
        GoodsDetailActivity d = detail("1011");
        // Collecting while logged out opens LoginActivity. The test logs in and then returns
        // RESULT_OK to the detail for that same Intent, which makes the collect go through.
        click(d, R.id.goods_bottom_collect);
        Intent loginIntent = nextStarted(d);
        assertEquals(com.garnonor.ecommerce.me.view.activity.login.LoginActivity.class.getName(), target(loginIntent));
        String uid = login();
        shadowOf(d).receiveResult(loginIntent, android.app.Activity.RESULT_OK, null);
        waitForToast("\\(≧▽≦)/藏起来咯");
        assertTrue(StubServer.state().goodsCollects.get(uid).containsKey("101"));
        // The selected state of the collect count view tracks the collection on the server in both
        // directions.
        assertTrue(d.findViewById(R.id.mTvCollectCount).isSelected());
        click(d, R.id.goods_bottom_collect);
        waitForToast("已取消收藏");
        assertFalse(StubServer.state().goodsCollects.get(uid).containsKey("101"));
        assertFalse(d.findViewById(R.id.mTvCollectCount).isSelected());
    }

    @Test
    public void addChosenSpecAndCountToCart() {
        String uid = login();
        GoodsDetailActivity d = detail("1021");
        click(d, R.id.goods_bottom_add_shopping);
        android.app.Dialog s = spec();
        assertTrue(s.isShowing());
        // Confirming before any spec is chosen only shows the prompt and adds nothing.
        s.findViewById(R.id.specSelectDialog_037d).performClick();
        assertEquals("请选择颜色 规格", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tapTag(row(s, 1), 0);
        tapTag(row(s, 2), 1);
        assertEquals("已选:正红色 1.5g", text(s.getWindow().getDecorView(), R.id.specSelectDialog_0372));
        // The stock for a full choice arrives with its own answer, so the test waits for it.
        waitFor(() -> "10件库存".equals(text(s.getWindow().getDecorView(), R.id.specSelectDialog_0373)));
        // One press of the counter's add button. The cart row then holds two and the goods id of
        // the chosen spec, not the id of the opened goods.
        s.findViewById(R.id.specSelectDialog_0379).findViewById(R.id.view_counter_add).performClick();
        s.findViewById(R.id.specSelectDialog_037d).performClick();
        waitForToast("添加成功");
        assertFalse(s.isShowing());
        JSONObject row = StubServer.state().cart(uid).get(0);
        assertEquals("1022", row.getString("goods_id"));
        assertEquals(2, row.getIntValue("goods_num"));
    }

    @Test
    public void soldOutSpecAndNoLoginDoNotReachCart() {
        // No login in this test, so a confirm with a style that has stock goes to LoginActivity
        // rather than the cart.
        GoodsDetailActivity d = detail("1011");
        click(d, R.id.goods_bottom_add_shopping);
        SpecSelectDialog s = spec();
        tapTag(row(s, 1), 0);
        // the detail already shows 1011's stock: wait for the style's own answer, which the dialog keeps by goods id
        waitFor(() -> SpecSelectDialog.getGoodsDetailCache(s).containsKey("1011"));
        assertEquals("50件库存", text(s.getWindow().getDecorView(), R.id.specSelectDialog_0373));
        s.findViewById(R.id.specSelectDialog_037d).performClick();
        assertEquals(com.garnonor.ecommerce.me.view.activity.login.LoginActivity.class.getName(), target(nextStarted(d)));
        tapTag(row(s, 1), 1);
        waitFor(() -> SpecSelectDialog.getGoodsDetailCache(s).containsKey("1012"));
        assertEquals("0件库存", text(s.getWindow().getDecorView(), R.id.specSelectDialog_0373));
        // With zero stock the confirm shows the sold-out toast before any login check. Settling
        // first lets any request finish, so the empty cart is a real result.
        s.findViewById(R.id.specSelectDialog_037d).performClick();
        assertEquals("(⊙o⊙)卖光啦~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(StubServer.state().cart("1001").isEmpty());
    }

    @Test
    public void buyNowOpensConfirmOrderWithQuote() {
        login();
        // Buy now with a chosen style opens SureOrderActivity. The order quote is carried as JSON
        // text in the "response" extra.
        GoodsDetailActivity d = detail("1041");
        click(d, R.id.goods_bottom_buy);
        android.app.Dialog s = spec();
        tapTag(row(s, 1), 0);
        s.findViewById(R.id.specSelectDialog_037d).performClick();
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent sure = nextStarted(d);
        assertEquals(SureOrderActivity.class.getName(), target(sure));
        JSONObject quote = com.alibaba.fastjson.JSON.parseObject(sure.getStringExtra("response"));
        assertTrue(quote.toJSONString(), quote.toJSONString().contains("1041"));
    }

    @Test
    public void askServiceLogsIntoImThenOpensChatWithGoods() {
        login();
        GoodsDetailActivity d = detail("1011");
        click(d, R.id.goods_bottom_service);
        // The service click starts a service rather than an activity. Robolectric does not run
        // started services, so the test builds YWLoginService with that Intent and calls
        // startCommand itself.
        Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(svc.getBooleanExtra("post", false));
        Robolectric.buildService(com.garnonor.ecommerce.mall.view.service.YWLoginService.class, svc).create().startCommand(0, 1);
        waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent chat = nextStarted(d);
        assertEquals(com.alibaba.mobileim.kit.chat.ChattingActivity.class.getName(), target(chat));
        // The goods for the chat are read from the static mGoods field after the chat screen
        // starts.
        assertEquals("1011", com.garnonor.ecommerce.mall.view.alibc.ChattingOperationCustomSample.mGoods.getGoods_id());
    }

    @Test
    public void allReviewsOpenFromDetailComments() {
        GoodsDetailActivity d = detail("1011");
        ListView comments = GoodsDetailActivity.getGoodsInfoPage(d).getView().findViewById(R.id.lvGoodsAppraise);
        // Clicking any comment row opens the full comment list for the goods.
        shadowOf(comments).performItemClick(0);
        Intent all = nextStarted(d);
        assertEquals(AllCommentActivity.class.getName(), target(all));
        AllCommentActivity a = start(AllCommentActivity.class, all);
        ListView list = a.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("味道很清新", text(row, R.id.comment));
        // Looks up the stored add_time of the comment and formats it with the app's own helper and
        // pattern, so the test asserts the same string and keeps no date of its own.
        // findFirst().get() throws if the comment is missing.
        long at = StubServer.state().comments.stream().filter(c -> "味道很清新".equals(c.getString("content"))).findFirst().get().getLongValue("add_time");
        assertEquals(com.garbera.basecode.util.TimeUitls.long2DateString(at, "MM-dd HH:mm"), text(row, R.id.date));
    }

    @Test
    public void writeReviewFromToReviewTab() {
        String uid = login();
        // the "to review" tab of MyOrderActivity, hosted alone (the order tabs belong to the order jobs)
        EvaluatingFragment ev = new EvaluatingFragment();
        FragmentActivity o = host(ev);
        ListView list = ev.getView().findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        // Keeps the goods id of the first pending item so the list can be checked after the
        // review.
        String goods = EvaluatingFragment.getOrderItems(ev).get(0).getGoods_id();
        row.findViewById(R.id.evaluatingAdapter_0435).performClick();
        Intent write = nextStarted(o);
        assertEquals(EvaluateActivity.class.getName(), target(write));
        EvaluateActivity e = start(EvaluateActivity.class, write);
        android.widget.EditText input = e.findViewById(R.id.comment_input);
        // Submit stays disabled until the review has text.
        assertFalse(e.findViewById(R.id.submit_button).isEnabled());
        input.setText("很好用，推荐");
        click(e, R.id.submit_button);
        waitForToast("评价成功");
        assertTrue(e.isFinishing());
        boolean saved = false;
        // Scans every stored comment for one with this text by the logged-in uid.
        for (JSONObject c : StubServer.state().comments) saved |= "很好用，推荐".equals(c.getString("content")) && uid.equals(c.getString("uid"));
        assertTrue(saved);
        // Hands the review's own result Intent back to the host as RESULT_OK. The reviewed item
        // then leaves the list, leaving one item whose goods differ.
        shadowOf(o).receiveResult(write, android.app.Activity.RESULT_OK, shadowOf(e).getResultIntent());
        assertEquals(1, EvaluatingFragment.getOrderItems(ev).size());
        assertNotEquals(goods, EvaluatingFragment.getOrderItems(ev).get(0).getGoods_id());
    }

    /** Each promotion screen shows not-started, running or ended by the server's clock, and moves on when its countdown runs out. */
    @Test
    public void promotionCountdownsMoveThroughTheirStates() {
        // Divided by 1000 because the promotion times set below are in seconds.
        long now = System.currentTimeMillis() / 1000;
        // Promotion 203 starts in 30 s, 204 ends in 30 s, and 202 starts in 30 s and ends an hour
        // from now. The 40 s idle below takes all three past those limits.
        StubServer.state().promotions.get("203").put("start_time", now + 30);
        StubServer.state().promotions.get("204").put("end_time", now + 30);
        StubServer.state().promotions.get("202").fluentPut("start_time", now + 30).fluentPut("end_time", now + 3600);
        HotGoodsActivity soon = startWith(HotGoodsActivity.class, "id", "203", "type", 4);
        View s = soon.getWindow().getDecorView();
        waitFor(() -> "距活动开始还有".equals(text(s, R.id.mqGridView)));
        HotGoodsActivity ending = startWith(HotGoodsActivity.class, "id", "204", "type", 5);
        View e = ending.getWindow().getDecorView();
        waitFor(() -> "数量有限,售完为止".equals(text(e, R.id.mqGridView)));
        SecKillGoodsActivity seckill = startWith(SecKillGoodsActivity.class, "id", "202");
        View k = seckill.getWindow().getDecorView();
        waitFor(() -> "距活动开始还有".equals(text(k, R.id.tv_activity_status)));
        FragmentActivity home = host(new CosmeticsActivityFragment());
        ListView list = home.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        View row = null;
        for (int p = 0; p < list.getAdapter().getCount(); p++)
            if (list.getAdapter().getItem(p) instanceof GoodsActivityEntity && ((GoodsActivityEntity) list.getAdapter().getItem(p)).getType() == 3)
                row = list.getAdapter().getView(p, null, list);
        assertTrue(text(row, R.id.item_countdown).endsWith("开抢"));
        // Advances the main looper's clock by 40 s, so the countdown timers fire and each screen
        // moves to its next state.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertEquals("数量有限,售完为止", text(s, R.id.mqGridView));
        assertEquals("活动已结束", text(e, R.id.mqGridView));
        assertEquals(View.GONE, e.findViewById(R.id.hotGoodsActivity_03cf).getVisibility());
        assertEquals("距活动结束还有", text(k, R.id.tv_activity_status));
        String[] left = text(k, R.id.countDown).split(":");   // one tick a second after the restart
        // Only minutes and seconds are read, since under an hour is left. For example "00:59:20"
        // gives 59 * 60 + 20 = 3560, which passes the 3555 bound.
        assertTrue(text(k, R.id.countDown), Integer.parseInt(left[1]) * 60 + Integer.parseInt(left[2]) >= 3570 - 15);
        assertTrue(text(row, R.id.item_countdown), text(row, R.id.item_countdown).matches("0[01]:\\d\\d:\\d\\d"));

        // Promotion 202 is now over, so a fresh seckill screen shows the ended state and hides its
        // countdown.
        StubServer.state().promotions.get("202").fluentPut("start_time", now - 3600).fluentPut("end_time", now - 10);
        SecKillGoodsActivity over = startWith(SecKillGoodsActivity.class, "id", "202");
        waitFor(() -> "活动已结束".equals(text(over.getWindow().getDecorView(), R.id.tv_activity_status)));
        assertEquals(View.GONE, over.findViewById(R.id.countDown).getVisibility());
    }

    /** A first-row value disables the second-row values it has no goods for; a full choice shows that goods' own stock and price. */
    @Test
    public void specChoiceLimitsOtherRowAndSetsStockAndPrice() {
        GoodsDetailActivity d = detail("1021");
        click(d, R.id.goods_bottom_buy);
        android.app.Dialog s = spec();
        View w = s.getWindow().getDecorView();
        com.garbera.framework.widget.flowlayout.TagFlowLayout first = row(s, 1), second = row(s, 2);
        // Choosing the second value of the first row disables the second value of the second row,
        // and tapping that disabled tag leaves the choice incomplete.
        tapTag(first, 1);
        assertFalse(second.getChildAt(1).isEnabled());
        assertEquals("请选择规格", text(w, R.id.specSelectDialog_0372));
        tapTag(second, 1);
        assertEquals("请选择规格", text(w, R.id.specSelectDialog_0372));
        tapTag(second, 0);
        assertEquals("已选:豆沙色 3.5g", text(w, R.id.specSelectDialog_0372));
        waitFor(() -> "20件库存".equals(text(w, R.id.specSelectDialog_0373)));
        // Changing the first row keeps the second-row choice, loads the stock of the new pair, and
        // writes the choice into the detail page's attribute line too.
        tapTag(first, 0);
        waitFor(() -> "30件库存".equals(text(w, R.id.specSelectDialog_0373)));
        assertEquals("已选:正红色 3.5g", text(GoodsDetailActivity.getGoodsInfoPage(d).getView(), R.id.tvGoodsAttr));
        // Tapping the chosen tag again and then another one switches the second-row value, and the
        // new goods' price is shown along with its stock.
        tapTag(second, 0);
        tapTag(second, 1);
        waitFor(() -> "10件库存".equals(text(w, R.id.specSelectDialog_0373)));
        assertEquals("¥89.0", text(w, R.id.specSelectDialog_0371));
    }
}
