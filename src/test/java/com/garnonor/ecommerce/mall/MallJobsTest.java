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
import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;
import com.garnonor.ecommerce.mall.view.activity.*;
import com.garnonor.ecommerce.mall.view.fragment.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

public class MallJobsTest extends AppTest {

    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        settle();
        return a;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static <T extends android.app.Activity> T startWith(Class<T> type, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return start(type, i);
    }

    static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void mallHomeListsPromotionsAndOpensThem() {
        FragmentActivity m = host(new CosmeticsFragment());
        ListView list = m.findViewById(R.id.vp_cosmetics).findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        int seckill = -1, explosive = -1;
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            Object o = list.getAdapter().getItem(p);
            if (o instanceof GoodsActivityEntity && ((GoodsActivityEntity) o).getType() == 3) seckill = p;
            if (o instanceof GoodsActivityEntity && ((GoodsActivityEntity) o).getType() == 2) explosive = p;
        }
        View row = list.getAdapter().getView(explosive, null, list);
        assertEquals("爆款推荐", text(row, R.id.activity_title));
        View first = row.findViewById(R.id.cosme_one);
        assertEquals("补水保湿面膜", text(first, R.id.goods_name));
        first.performClick();
        Intent detail = nextStarted(m);
        assertEquals(GoodsDetailActivity.class.getName(), target(detail));
        assertEquals("1011", detail.getStringExtra("goodsId"));

        View seckillRow = list.getAdapter().getView(seckill, null, list);
        assertTrue(text(seckillRow, R.id.item_countdown), text(seckillRow, R.id.item_countdown).matches("0[45]:\\d\\d:\\d\\d"));
        shadowOf(list).performItemClick(seckill);
        Intent sk = nextStarted(m);
        assertEquals(SecKillGoodsActivity.class.getName(), target(sk));
        assertEquals("202", sk.getStringExtra("id"));
        shadowOf(list).performItemClick(explosive);
        Intent hot = nextStarted(m);
        assertEquals(HotGoodsActivity.class.getName(), target(hot));
        assertEquals(2, hot.getIntExtra("type", 0));

        m.findViewById(R.id.radio_sort).performClick();
        assertEquals(SortGoodsActivity.class.getName(), target(nextStarted(m)));
        m.findViewById(R.id.radio_search).performClick();
        assertEquals(SearchHotGoodsActivity.class.getName(), target(nextStarted(m)));
    }

    @Test
    public void bestSellersOpenDetail() {
        FragmentActivity m = host(new CosmeticsHotGoodsFragment());
        ListView list = m.findViewById(android.R.id.list);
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
        SecKillGoodsActivity a = startWith(SecKillGoodsActivity.class, "id", "202");
        ListView list = a.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("距活动结束还有", text(a.getWindow().getDecorView(), R.id.tv_activity_status));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("玫瑰精华乳液", text(row, R.id.tv_sec_kill_title));
        assertEquals("马上抢", text(row, R.id.btn_sec_kill_snap));
        shadowOf(list).performItemClick(1);
        assertEquals("1061", nextStarted(a).getStringExtra("goodsId"));
    }

    @Test
    public void eachPromotionListShowsItsGoodsAndHeader() {
        Object[][] cases = {{2, "201", "补水保湿面膜"}, {4, "203", "轻薄透气粉底液"}, {5, "204", "丝绒哑光口红"}, {106, "205", "补水保湿面膜"}};
        for (Object[] c : cases) {
            HotGoodsActivity a = startWith(HotGoodsActivity.class, "id", (String) c[1], "type", (Integer) c[0]);
            AdapterView<?> grid = a.findViewById(android.R.id.list);
            waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() >= 2);
            View cell = grid.getAdapter().getView(0, null, grid);
            assertEquals(c[2], text(cell, R.id.goodsDetailGridAdapter_044c));
            if ((Integer) c[0] == 106) assertEquals("夏日美妆专场", text(a.getWindow().getDecorView(), R.id.hot_titles));
            if ((Integer) c[0] == 4 || (Integer) c[0] == 5) assertEquals("数量有限,售完为止", text(a.getWindow().getDecorView(), R.id.mqGridView));
            shadowOf((android.widget.AbsListView) grid).performItemClick(0);
            assertEquals(GoodsDetailActivity.class.getName(), target(nextStarted(a)));
        }
    }

    static String names(AdapterView<?> list, int id) {
        StringBuilder b = new StringBuilder();
        for (int p = 0; p < list.getAdapter().getCount(); p++) b.append(text(list.getAdapter().getView(p, null, list), id)).append(';');
        return b.toString();
    }

    @Test
    public void categoriesOpenACategorySortedThroughPopup() {
        SortGoodsActivity s = start(SortGoodsActivity.class);
        ListView list = s.findViewById(android.R.id.list);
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

        CategoryActivity c = start(CategoryActivity.class, cat);
        AdapterView<?> grid = c.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("乳液面霜", ((TextView) c.findViewById(R.id.titlebar_title)).getText().toString());
        assertEquals("氨基酸洁面乳;玫瑰精华乳液;", names(grid, R.id.tv_category_goodsname));
        click(c, R.id.titlebar_right);
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.ll_distinct).performClick();
        waitFor(() -> names(grid, R.id.tv_category_goodsname).equals("玫瑰精华乳液;氨基酸洁面乳;"));
        shadowOf((android.widget.AbsListView) grid).performItemClick(1);
        assertEquals("1061", nextStarted(c).getStringExtra("goodsId"));
    }

    @Test
    public void searchStartPageKeywordsAndEmptyKeyword() {
        SearchHotGoodsActivity h = start(SearchHotGoodsActivity.class);
        com.garbera.framework.widget.flowlayout.TagFlowLayout tags = h.findViewById(R.id.id_flowlayout);
        waitFor(() -> tags.getChildCount() == 5);
        assertEquals(View.VISIBLE, h.findViewById(R.id.llHot).getVisibility());
        com.garbera.framework.widget.SearchBar bar = h.findViewById(R.id.searchBar);
        bar.getEditText().setText("  ");
        bar.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(h));
        bar.getEditText().setText("口红");
        bar.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Intent r = nextStarted(h);
        assertEquals(SearchGoodsActivity.class.getName(), target(r));
        assertEquals("口红", r.getStringExtra("key"));
        assertTrue(h.isFinishing());
    }

    @Test
    public void searchResultsOpenDetailAndSearchAgain() {
        SearchGoodsActivity a = startWith(SearchGoodsActivity.class, "key", "面膜");
        AdapterView<?> grid = a.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        assertEquals("补水保湿面膜", text(grid.getAdapter().getView(0, null, grid), R.id.tvName));
        shadowOf((android.widget.AbsListView) grid).performItemClick(0);
        assertEquals("1011", nextStarted(a).getStringExtra("goodsId"));

        click(a, R.id.searchTextView);
        android.widget.EditText edit = a.findViewById(R.id.searchEditText);
        assertEquals("面膜", edit.getText().toString());
        edit.setText("香水");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> grid.getAdapter().getCount() == 1 && "清新花香女士香水".equals(text(grid.getAdapter().getView(0, null, grid), R.id.tvName)));
        edit.setText("");
        edit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入商品名称或关键词", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        SearchGoodsActivity none = startWith(SearchGoodsActivity.class, "key", "不存在的商品");
        waitForToast("暂时还没有这个商品呢╥﹏╥");
    }

    /** The sort menu marks the order in force and each of its rows asks the server for its own order. */
    @Test
    public void sortMenuMarksCurrentOrderAndResorts() {
        StubServer.state().sales.get("104").put("add_time", System.currentTimeMillis());
        SearchGoodsActivity a = startWith(SearchGoodsActivity.class, "key", "乳");
        AdapterView<?> grid = a.findViewById(android.R.id.list);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        int[] rows = {R.id.ll_composite, R.id.ll_popularity, R.id.ll_onprice, R.id.ll_distinct, R.id.ll_newest};
        int[] marks = {R.id.img_c, R.id.img_p, R.id.img_o, R.id.img_d, R.id.img_n};
        String[] first = {"氨基酸洁面乳", "氨基酸洁面乳", "氨基酸洁面乳", "玫瑰精华乳液", "玫瑰精华乳液"};
        int current = 0;
        for (int k : new int[]{3, 2, 4, 1, 0}) {
            click(a, R.id.sortView);
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            for (int m = 0; m < 5; m++) assertEquals(m == current ? View.VISIBLE : View.GONE, pop.findViewById(marks[m]).getVisibility());
            pop.findViewById(rows[k]).performClick();
            current = k;
            String want = first[k];
            waitFor(() -> grid.getAdapter().getCount() == 2 && want.equals(text(grid.getAdapter().getView(0, null, grid), R.id.tvName)));
        }
    }
}
