/*
 * Robolectric tests use the framework's widgets (refund picker dialogs, a list with
 * pull-to-refresh and load-more, a counter, a countdown text and swipe rows) the way the app's
 * screens do. host gives a bare live activity to attach a widget to. idleFor steps the paused main
 * looper and the clock together; drag and render use it to send touches and draw frames, so
 * scrolls and slide animations run to their end without real time passing. rows forces a ListView
 * to create its children so they can be clicked. The cast in idleFor requires Robolectric's paused
 * looper mode.
 */
package com.garnonor.framework.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garbera.framework.widget.CountDownTextView;
import com.garbera.framework.widget.CounterView;
import com.garbera.framework.widget.swipe.SwipeLayout;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.community.view.activity.GoodsRefActivity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.model.ReasonEntity;
import com.garnonor.framework.widget.AbsListView.MqSuperAbsListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The maker's widgets as the app's screens use them. */
public class WidgetsTest extends AppTest {

    static Activity host() {
        // setup runs the activity through create, start and resume, so views added to it get a
        // live, laid-out window.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Lets ms of clock time pass on the main looper, task by task in time order; tasks that keep
     * posting themselves for the same moment (scrolls, slides) get the clock moved on a millisecond.
     */
    static void idleFor(long ms) {
        // The main looper has to be stepped task by task here; an idle call would run every task
        // due at once, before the clock moves on.
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // end is fixed from the current uptime, so a call covers exactly ms of clock time.
        long end = SystemClock.uptimeMillis() + ms;
        int atOnce = 0;
        // The loop stops on an empty queue (a zero next time) or at the first task due after end.
        for (long next; (next = looper.getNextScheduledTaskTime().toMillis()) != 0 && next <= end; ) {
            // atOnce counts tasks run in a row without the clock moving forward; a task due later
            // starts the count again.
            if (next > SystemClock.uptimeMillis()) {
                atOnce = 0;
            } else if (++atOnce > 10) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
                atOnce = 0;
            }
            looper.runOneTask();
        }
        // The clock finishes at end even if the queue ran dry early: idleFor(500) with the last
        // task at +120 still moves it the remaining 380 ms. max(0, …) covers the 1 ms nudges
        // having already passed end.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
    }

    /** A finger put down at (x0, y0) in the view, moved to (x1, y1) and lifted. */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        // Event times are spaced from t while the clock stands still; only idleFor at the end
        // moves it.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten moves, 20 ms apart in event time, go along the straight line between the two points.
        // Dragging from (100, 50) to (100, 600), move 5 is at y = 325.
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        // The finger lifts at +220 ms, 20 ms after the last move.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        // The extra 500 ms lets any fling, snap or refresh animation started by the lift run to
        // its end.
        idleFor(500);
    }

    /** Lets the window draw its frames for ms, as the screen does, so views that slide in computeScroll move on. */
    static void render(Activity a, long ms) {
        View root = a.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the window must already be laid out: a zero
        // width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Draws one frame per 16 ms of clock time; render(a, 500) draws 32 frames (t = 0 to 496).
        // Drawing is what calls computeScroll, so views that slide only in computeScroll need this
        // as well as idle time.
        for (long t = 0; t < ms; t += 16) {
            root.draw(canvas);
            idleFor(16);
        }
    }

    static List<View> rows(ListView list) {
        // populateItems lays the list out so it creates its child views.
        shadowOf(list).populateItems();
        List<View> rows = new ArrayList<>();
        // Only the children the list has created, the visible rows, are returned, not every item
        // in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The refund pickers as the order screens open them: several goods, but one reason at most. */
    @Test
    public void refundPickersReturnTheTappedRows() {
        Activity a = host();
        ArrayList<OrderItemEntity> goods = new ArrayList<>();
        for (String name : new String[]{"补水面膜", "口红"}) {
            OrderItemEntity item = new OrderItemEntity();
            item.setGoods_name(name);
            item.setGoods_num(2);
            goods.add(item);
        }
        RefundGoodsSelectDialog goodsDialog = new RefundGoodsSelectDialog(a, goods, "选择退款的商品");
        List<List<?>> chosen = new ArrayList<>();
        goodsDialog.setmListener(chosen::add);
        goodsDialog.show();
        List<View> rows = rows((ListView) goodsDialog.findViewById(R.id.slsd_onlySelect));
        // A goods row shows the name, two spaces, "x" and the quantity.
        assertEquals("口红  x2", text(rows.get(1), R.id.list_select_name));
        // a second tap unpicks
        rows.get(0).performClick();
        rows.get(1).performClick();
        rows.get(0).performClick();
        // The rows are fetched again before checking the mark, because a tap may redraw them.
        assertTrue(rows((ListView) goodsDialog.findViewById(R.id.slsd_onlySelect)).get(1).findViewById(R.id.list_select_check).isSelected());
        goodsDialog.findViewById(R.id.slsd_confirm).performClick();
        // The listener receives the picked goods in one list, here only the second item.
        assertEquals(Arrays.asList(goods.get(1)), chosen.get(0));

        List<ReasonEntity> reasons = new ArrayList<>();
        for (String text : new String[]{"不想要了", "质量问题", "发错货"}) {
            ReasonEntity reason = new ReasonEntity();
            reason.setContent(text);
            reasons.add(reason);
        }
        RefundReasonsSelectDialog reasonDialog = new RefundReasonsSelectDialog(a, reasons, "选择退款的理由");
        reasonDialog.setmListener(chosen::add);
        reasonDialog.show();
        rows = rows((ListView) reasonDialog.findViewById(R.id.slsd_onlySelect));
        rows.get(0).performClick();
        // The reason picker keeps a single pick: tapping row 2 replaces row 0, so only the third
        // reason is returned.
        rows.get(2).performClick();
        reasonDialog.findViewById(R.id.slsd_confirm).performClick();
        assertEquals(Arrays.asList(reasons.get(2)), chosen.get(1));
        reasonDialog.findViewById(R.id.slsd_cancel).performClick();
        // Cancel closes the dialog without calling the listener, so chosen still holds two lists.
        assertFalse(reasonDialog.isShowing());
        assertEquals(2, chosen.size());
    }

    @Test
    public void listWidgetsCallTheirRefreshAndLoadMoreListeners() {
        // The same checks run on two layouts, one holding a list and one a grid, both of them
        // MqSuperAbsListView.
        int[][] screens = {{R.layout.activity_address_select, R.id.addressMagListView1}, {R.layout.activity_category, R.id.gridView}};
        for (int[] screen : screens) {
            Activity a = host();
            a.setContentView(screen[0]);
            MqSuperAbsListView list = (MqSuperAbsListView) a.findViewById(screen[1]);
            List<String> items = new ArrayList<>();
            // Forty items are enough for the content to scroll beyond one screen, so reaching the
            // end is a real scroll.
            for (int i = 0; i < 40; i++) items.add("item " + i);
            list.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, items));
            // The counters are one-element arrays so the lambdas can change them.
            int[] refreshes = {0}, mores = {0};
            list.setOnRefreshListener(() -> refreshes[0]++);
            list.setOnMoreListener(() -> mores[0]++);
            // Lets the first layout and any posted setup run before the drag.
            idleFor(100);

            // A 550 px downward drag on the refresh layout calls the refresh listener exactly once
            // and leaves the list refreshing.
            drag(list.getmPtrReflesh(), 100, 50, 100, 600);
            assertEquals(1, refreshes[0]);
            assertTrue(list.isRefreshing());
            list.refreshComplete();
            // After refreshComplete the header needs time to scroll back before isRefreshing turns
            // false.
            idleFor(2000);
            assertFalse(list.isRefreshing());

            AbsListView inner = (AbsListView) list.findViewById(android.R.id.list);
            // Jumping to the last item calls the load-more listener and shows the load-more view.
            inner.setSelection(39);
            idleFor(100);
            assertEquals(1, mores[0]);
            assertEquals(View.VISIBLE, list.getLoadMoreView().getVisibility());
            // Moving within the end while loading is still open does not call the listener again.
            inner.setSelection(38);
            idleFor(100);
            assertEquals(1, mores[0]);
            list.loadMoreComplete();
            assertEquals(View.GONE, list.getLoadMoreView().getVisibility());
            // Once loadMoreComplete has hidden the view, scrolling back to the top and then to the
            // end calls load-more a second time, making two.
            inner.setSelection(0);
            idleFor(100);
            inner.setSelection(39);
            idleFor(100);
            assertEquals(2, mores[0]);
        }
    }

    @Test
    public void counterViewKeepsItsCountWithinOneAndTheMaximumAndReportsChanges() {
        Activity a = host();
        CounterView counter = new CounterView(a, null);
        a.setContentView(counter);
        List<String> events = new ArrayList<>();
        counter.setNumberChangeListener(new CounterView.OnNumberChangeListener() {
            public void onAdd(View v, int n) { events.add("add " + n); }
            public void onChange(View v, int n) { events.add("change " + n); }
            public void onComplete(View v, int n) { events.add("complete " + n); }
            public void onReduce(View v, int n) { events.add("reduce " + n); }
        });
        // The count starts at 1 and may not go above 2.
        counter.setMax(2);
        View add = counter.findViewById(R.id.view_counter_add), reduce = counter.findViewById(R.id.view_counter_discount);
        add.performClick();
        add.performClick();
        assertEquals(2, counter.getCount());
        reduce.performClick();
        reduce.performClick();
        assertEquals(1, counter.getCount());
        // onAdd and onReduce report every tap with the resulting count; onChange fires only when
        // the value actually changes. The second add at the maximum gives "add 2" with no change,
        // and the second reduce at 1 gives "reduce 1" with no change.
        assertEquals("[change 2, add 2, add 2, change 1, reduce 1, reduce 1]", events.toString());
        EditText edit = (EditText) counter.findViewById(R.id.et_counter_view);
        events.clear();
        // Text above the maximum leaves the count at 1 and sends no event.
        edit.setText("5");
        assertEquals(1, counter.getCount());
        edit.setText("2");
        // Typed text within range changes the count (2); emptied text puts it back to 1. Each
        // sends only onChange.
        edit.setText("");
        assertEquals("[change 2, change 1]", events.toString());
        assertEquals(1, counter.getCount());
    }

    @Test
    public void countdownTicksEachSecondCallsBackAtZeroAndShowsOrderDeadlines() {
        Activity a = host();
        LinearLayout content = new LinearLayout(a);
        a.setContentView(content);
        CountDownTextView countdown = new CountDownTextView(a, null);
        content.addView(countdown);
        // -1 marks that timeEnd has not been called yet.
        long[] ended = {-1};
        countdown.setCountDownListner(new CountDownTextView.ICountDownListner() {
            public void onTick(long remaining) { }
            public void timeEnd(long seconds) { ended[0] = seconds; }
        });
        countdown.setTimes(2);
        // run draws the current time at once, before the first second has passed.
        countdown.setRun(true);
        countdown.run();
        assertEquals("00:00:02", countdown.getText().toString());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:01", countdown.getText().toString());
        assertEquals(-1, ended[0]);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("00:00:00", countdown.getText().toString());
        // At zero, timeEnd receives the starting total of 2 seconds, not the time remaining, and
        // the countdown stops running.
        assertEquals(2, ended[0]);
        assertFalse(countdown.isRun());
        // the order screen's deadlines: an unpaid order closes, a shipped one is confirmed
        countdown.setType(2);
        // 7200 s is 2 h, shown as hours only, with the text for an order that closes
        // automatically.
        countdown.setTimes(7200);
        countdown.run();
        assertEquals("剩02小时自动关闭", countdown.getText().toString());
        countdown.setType(1);
        // 90061 s is 1 day (86400) plus 1 hour (3600) plus 61 s; type 1 shows days and hours with
        // the text for automatic confirmation, and drops the minutes and seconds.
        countdown.setTimes(90061);
        countdown.run();
        assertEquals("剩01天01小时自动确认", countdown.getText().toString());
    }

    @Test
    public void swipeLayoutRowsOpenOneAtATimeAndClose() {
        ArrayList<GoodsEntity> goods = new ArrayList<>();
        for (String name : new String[]{"补水面膜", "口红"}) {
            GoodsEntity g = new GoodsEntity();
            g.setGoods_name(name);
            g.setDefault_goods_id(name);
            goods.add(g);
        }
        // The goods go to the screen through the "goods" extra, which it lists one row per item.
        GoodsRefActivity a = start(GoodsRefActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsRefActivity.class).putParcelableArrayListExtra("goods", goods));
        ListView list = (ListView) a.findViewById(R.id.gr_act_listview);
        List<View> rows = rows(list);
        SwipeLayout first = (SwipeLayout) rows.get(0).findViewById(R.id.id_swipe);
        SwipeLayout second = (SwipeLayout) rows.get(1).findViewById(R.id.id_swipe);
        int w = first.getWidth(), h = first.getHeight();
        // A width above zero shows the rows were laid out; otherwise the drag coordinates would
        // fall outside them.
        assertTrue(w > 0);
        // A 280 px leftward drag starting near the right edge opens the row.
        drag(first, w - 20, h / 2f, w - 300, h / 2f);
        assertEquals(SwipeLayout.Status.Open, first.getOpenStatus());
        View delete = first.findViewById(R.id.id_delete);
        // Open means the surface's right edge sits exactly at the left edge of the delete button.
        assertEquals(first.getWidth() - delete.getWidth(), first.getSurfaceView().getRight());
        // opening another row closes the first
        drag(second, w - 20, h / 2f, w - 300, h / 2f);
        // The first row closes by sliding in computeScroll, so frames must be drawn before its
        // state and position settle.
        render(a, 500);
        assertEquals(SwipeLayout.Status.Open, second.getOpenStatus());
        assertEquals(SwipeLayout.Status.Close, first.getOpenStatus());
        assertEquals(0, first.getSurfaceView().getLeft());
        // a short drag back closes it
        drag(second, w - 200, h / 2f, w - 20, h / 2f);
        render(a, 500);
        assertEquals(SwipeLayout.Status.Close, second.getOpenStatus());
        assertEquals(0, second.getSurfaceView().getLeft());
    }
}
