/*
 * Robolectric tests drive the order list, order detail, logistics, refund list and refund progress
 * screens against the stub server's in-memory state, then check both what each screen shows and
 * what the stub recorded. The helpers build on each other: myOrders starts the list, tab moves its
 * pager and waits for that page's list to fill, card binds one order's row found by position, and
 * label reads a control's text only when it is visible. Tests change StubServer.state() directly
 * to set up cases. copyOrder clones a seeded order under 2016000009, so an action already done
 * from the list can be repeated from the detail screen within one test.
 */
package com.garnonor.ecommerce.mall;

import static com.garnonor.ecommerce.mall.CartTest.confirmDialog;
import static com.garnonor.ecommerce.mall.CartTest.text;
import static com.garnonor.ecommerce.mall.CartTest.waitStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.garbera.basecode.util.TimeUitls;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderEntity;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.LogisticsActivity;
import com.garnonor.ecommerce.mall.view.activity.MoneyProcessActivity;
import com.garnonor.ecommerce.mall.view.activity.MyOrderActivity;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.PaySuccessActivity;
import com.garnonor.ecommerce.mall.view.activity.ReFundActivity;
import com.garnonor.ecommerce.mall.view.service.YWLoginService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** My orders, the operations each order status offers, logistics and refunds. */
public class OrderTest extends AppTest {

    /**
     * Logs in before each start, so a test can open the list after it has already opened a detail
     * screen, which also logs in.
     */
    private MyOrderActivity myOrders() {
        login();
        return start(MyOrderActivity.class);
    }

    /** Shows the tab (by its view and page index) and waits for its order list. */
    private static ListView tab(MyOrderActivity a, int tabId, int page) {
        // Clicking the tab must move the pager to the given page; the assert catches a tab that
        // moves it to the wrong page before the wait below starts.
        click(a, tabId);
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(page, pager.getCurrentItem());
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // The wait needs both a created fragment view and a list with at least one row, so it
        // passes only for a tab that holds at least one order.
        waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(android.R.id.list)).getAdapter().getCount() > 0);
        return f.getView().findViewById(android.R.id.list);
    }

    /**
     * Scans the adapter's OrderEntity items for a matching order_id and returns -1 when none
     * match; deletingAnOrderFromTheListAndTheDetail waits on that -1 to see a row leave the list.
     */
    private static int position(ListView list, String orderId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((OrderEntity) list.getAdapter().getItem(i)).getOrder_id().equals(orderId)) {
                return i;
            }
        }
        return -1;
    }

    /** The order's card as the list binds it. */
    private static View card(ListView list, String orderId) {
        // A missing order fails here with its id in the message, instead of failing later inside
        // getView with an index of -1.
        int i = position(list, orderId);
        assertTrue(orderId + " not listed", i >= 0);
        // A null convertView makes the adapter bind a fresh card on every call, so a card taken
        // before an action keeps its old state; tests call card again after an action (as in
        // remindingTheShopToShipOnce) to see the new labels.
        return list.getAdapter().getView(i, null, list);
    }

    /** The label the card shows under id, or null when it or a block around it is hidden. */
    private static String label(View card, int id) {
        // Walks from the view up through its parents until it reaches card, and returns null at
        // the first one that is not VISIBLE; the id must lie inside card, because only reaching
        // card ends the walk.
        for (View v = card.findViewById(id); v != card; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return null;
        }
        // Looks the view up again because v equals card once the loop ends.
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static JSONObject order(String id) {
        // Returns the live JSONObject held by the stub, so asserts read what the app's requests
        // changed, and a put on it changes what the stub serves next.
        return StubServer.state().orders.get(id);
    }

    /** A copy of a seeded order as 2016000009, so a job can run twice. */
    private static JSONObject copyOrder(String from) {
        // The clone keeps every other field of the source, and callers then put the status field
        // they need on the returned copy; a second call in one test would replace the first copy,
        // because the id is fixed.
        JSONObject copy = ((JSONObject) order(from).clone()).fluentPut("order_id", "2016000009");
        StubServer.state().orders.put("2016000009", copy);
        return copy;
    }

    private OrderDetailActivity detail(String orderId) {
        login();
        // Uses the same "orderId" extra key that the list puts in the intent it starts when a card
        // is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId);
        OrderDetailActivity d = start(OrderDetailActivity.class, intent);
        // Reads the loaded detail through the activity's static accessor, so callers only read
        // screen fields after the detail request has finished.
        waitFor(() -> OrderDetailActivity.getOrderDetail(d) != null);
        return d;
    }

    @Test
    public void myOrdersListsEachStatusTabAndOpensTheDetail() {
        MyOrderActivity a = myOrders();
        ListView all = tab(a, R.id.all, 0);
        // The All tab lists all five seeded orders; the pay and ship tabs each hold one of them.
        assertEquals(5, all.getAdapter().getCount());
        View unpaid = card(all, "2016000001");
        assertEquals("等待买家付款", ((TextView) unpaid.findViewById(R.id.tv_status)).getText());
        ListView goods = unpaid.findViewById(R.id.lv_goods);
        // Each card holds a nested goods list with its own adapter, so the price is read from a
        // row bound out of that inner list.
        assertEquals("¥99.0", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.good_price_tv)).getText());
        ListView toShip = tab(a, R.id.send, 2);
        assertEquals(1, toShip.getAdapter().getCount());
        assertEquals(0, position(toShip, "2016000002"));
        ListView toPay = tab(a, R.id.pay, 1);
        assertEquals(1, toPay.getAdapter().getCount());

        // Tapping the card's rl_ly area, not its buttons, opens the detail screen with the order
        // id.
        card(toPay, "2016000001").findViewById(R.id.rl_ly).performClick();
        Intent open = nextStarted(a);
        assertEquals(OrderDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2016000001", open.getStringExtra("orderId"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Adds seven copies, 2016000010 to 2016000016, each with add_time 1, which makes them the
        // oldest orders: 5 seeded plus 7 copies gives 12 in all.
        for (int i = 10; i < 17; i++) {
            JSONObject copy = ((JSONObject) order("2016000004").clone()).fluentPut("order_id", "20160000" + i).fluentPut("add_time", 1L);
            StubServer.state().orders.put("20160000" + i, copy);
        }
        ListView all = tab(myOrders(), R.id.all, 0);
        // Only a first page of 10 of the 12 is listed at first.
        assertEquals(10, all.getAdapter().getCount());
        // Selecting the last loaded row (index 9) reaches the end of the list and loads the
        // remaining 2, which brings the count to 12.
        all.setSelection(9);
        waitFor(() -> all.getAdapter().getCount() == 12);
        assertEquals(0, position(all, "2016000001"));
    }

    @Test
    public void eachStatusOffersItsOperations() {
        ListView all = tab(myOrders(), R.id.all, 0);
        View unpaid = card(all, "2016000001"), paid = card(all, "2016000002"), shipped = card(all, "2016000003");
        View done = card(all, "2016000004"), refunding = card(all, "2016000005");
        // Each array lists the first button, the second button and the refund control, in that
        // order; null means the control or a block around it is hidden.
        assertArrayEquals(new String[]{"取消订单", "去结算", null}, new String[]{label(unpaid, R.id.btn_opr1), label(unpaid, R.id.btn_opr2), label(unpaid, R.id.rl_refund)});
        assertArrayEquals(new String[]{"提醒发货", null, "申请退款"}, new String[]{label(paid, R.id.btn_opr1), label(paid, R.id.btn_opr2), label(paid, R.id.rl_refund)});
        assertArrayEquals(new String[]{"查看物流", "确认收货", "申请退款"}, new String[]{label(shipped, R.id.btn_opr1), label(shipped, R.id.btn_opr2), label(shipped, R.id.rl_refund)});
        assertArrayEquals(new String[]{"删除订单", null, null}, new String[]{label(done, R.id.btn_opr1), label(done, R.id.btn_opr2), label(done, R.id.rl_refund)});
        assertEquals("删除订单", label(refunding, R.id.btn_opr1));
        // The refunding order's card shows the delete label, but tapping it opens no dialog, so
        // the latest dialog stays the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        refunding.findViewById(R.id.btn_opr1).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        OrderDetailActivity d = detail("2016000001");
        // Integer division drops the milliseconds before formatting: for example, 12345 / 1000 *
        // 1000 gives 12000.
        assertEquals("创建时间: " + TimeUitls.long2DateString(order("2016000001").getLongValue("add_time") / 1000 * 1000), text(d, R.id.order_time));
        assertEquals("等待买家付款", text(d, R.id.tv_status));
        assertEquals("取消订单", text(d, R.id.tv_delete));
        assertEquals("去结算", text(d, R.id.btn_exchange));
        OrderDetailActivity s = detail("2016000003");
        assertEquals("查看物流", text(s, R.id.tv_delete));
        assertEquals("确认收货", text(s, R.id.btn_exchange));
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_tuikuan).getVisibility());
        OrderDetailActivity r = detail("2016000005");
        assertEquals("退款已申请", text(r, R.id.tv_status));
        assertEquals(View.GONE, r.findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void aPendingOrderIsPaidFromTheListOrCancelledFromTheDetail() {
        OrderDetailActivity d = detail("2016000001");
        // No PayTask result has been scripted yet at this point, so this payment ends cancelled,
        // the status stays 5 and the detail screen stays open.
        click(d, R.id.btn_exchange);
        waitForToast("支付取消");
        assertEquals(5, order("2016000001").getIntValue("order_status"));
        assertFalse(d.isFinishing());

        MyOrderActivity a = myOrders();
        ListView toPay = tab(a, R.id.pay, 1);
        // The scripted result names dd-2016000001 as out_trade_no, which ties the payment to this
        // order; the next payment call returns it.
        PayTask.setNextResultForTest("resultStatus={9000};memo={};result={out_trade_no=\"dd-2016000001\"&success=\"true\"}");
        card(toPay, "2016000001").findViewById(R.id.btn_opr2).performClick();
        Intent success = waitStarted(a);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("2016000001", success.getStringExtra("orderId"));
        // Both conditions sit in one wait because the stub's status change and the list refresh
        // can finish in either order.
        waitFor(() -> order("2016000001").getIntValue("order_status") == 10 && toPay.getAdapter().getCount() == 0);
    }

    @Test
    public void cancellingAnOrderFromTheListAndTheDetail() {
        ListView toPay = tab(myOrders(), R.id.pay, 1);
        card(toPay, "2016000001").findViewById(R.id.btn_opr1).performClick();
        // Cancelling asks for confirmation first; confirmDialog comes from CartTest and confirms
        // the latest dialog.
        assertEquals("不要这条订单了吗？o(>﹏<)o", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_title)).getText());
        confirmDialog();
        waitForToast("订单取消成功");
        assertEquals(30, order("2016000001").getIntValue("order_status"));
        waitFor(() -> toPay.getAdapter().getCount() == 0);

        // Clears toasts so the wait below must see a new "订单取消成功" and cannot match the one already
        // shown for the list cancel.
        ShadowToast.reset();
        // The copy is put back to status 5 because its source was already cancelled to 30 above.
        copyOrder("2016000001").put("order_status", 5);
        OrderDetailActivity d = detail("2016000009");
        click(d, R.id.tv_delete);
        confirmDialog();
        waitForToast("订单取消成功");
        assertEquals(30, order("2016000009").getIntValue("order_status"));
        // Unlike cancelling from the list, cancelling from the detail screen closes that screen.
        assertTrue(d.isFinishing());
    }

    @Test
    public void remindingTheShopToShipOnce() {
        OrderDetailActivity d = detail("2016000002");
        assertEquals("提醒发货", text(d, R.id.btn_exchange));
        click(d, R.id.btn_exchange);
        waitForToast("已收到您的提醒,将尽快发货");
        // After a reminder the button keeps showing but changes its text, and the stub sets
        // can_remind to 2.
        assertEquals("已提醒发货", text(d, R.id.btn_exchange));
        assertEquals(2, order("2016000002").getIntValue("can_remind"));

        ShadowToast.reset();
        // The source order now has can_remind 2, so the copy is set back to 1 to be remindable
        // again.
        copyOrder("2016000002").put("can_remind", 1);
        ListView toShip = tab(myOrders(), R.id.send, 2);
        // A freshly bound card for the order reminded from the detail screen already shows the
        // reminded label.
        assertEquals("已提醒发货", label(card(toShip, "2016000002"), R.id.btn_opr1));
        card(toShip, "2016000009").findViewById(R.id.btn_opr1).performClick();
        waitFor(() -> order("2016000009").getIntValue("can_remind") == 2);
        waitForToast("已收到您的提醒,将尽快发货");
        assertEquals("已提醒发货", label(card(toShip, "2016000009"), R.id.btn_opr1));
    }

    @Test
    public void trackingTheParcel() {
        MyOrderActivity a = myOrders();
        card(tab(a, R.id.deliver, 3), "2016000003").findViewById(R.id.btn_opr1).performClick();
        Intent track = nextStarted(a);
        assertEquals(LogisticsActivity.class.getName(), track.getComponent().getClassName());
        // nextStarted only returns the intent the list sent, so the logistics screen is started
        // here with that intent.
        LogisticsActivity l = start(LogisticsActivity.class, track);
        waitFor(() -> !text(l, R.id.number_view).isEmpty());
        assertEquals("顺丰速运", text(l, R.id.carrier_view));
        assertEquals("SF1234567890", text(l, R.id.number_view));
        ListView steps = l.findViewById(R.id.shipping_list);
        assertEquals(3, steps.getAdapter().getCount());
        ListView goods = l.findViewById(R.id.order_goods_list);
        assertEquals(2, goods.getAdapter().getCount());
        // Row 1 of the logistics goods list opens goods 1041, the same goods that the refund test
        // below picks as row 1 of order 2016000003.
        goods.performItemClick(null, 1, 1);
        Intent open = nextStarted(l);
        assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1041", open.getStringExtra("goodsId"));
    }

    @Test
    public void confirmingReceiptFromTheListAndTheDetail() {
        ListView toReceive = tab(myOrders(), R.id.deliver, 3);
        card(toReceive, "2016000003").findViewById(R.id.btn_opr2).performClick();
        confirmDialog();
        waitForToast("您已确认收货");
        // Confirming receipt moves the order to status 40 and removes it from the receive tab.
        assertEquals(40, order("2016000003").getIntValue("order_status"));
        waitFor(() -> toReceive.getAdapter().getCount() == 0);

        ShadowToast.reset();
        // The copy is set to status 15, and after confirming its detail screen stays open with the
        // delete action in place of confirm.
        copyOrder("2016000003").put("order_status", 15);
        OrderDetailActivity d = detail("2016000009");
        click(d, R.id.btn_exchange);
        confirmDialog();
        waitForToast("您已确认收货");
        assertEquals(40, order("2016000009").getIntValue("order_status"));
        assertEquals("删除订单", text(d, R.id.btn_exchange));
    }

    @Test
    public void deletingAnOrderFromTheListAndTheDetail() {
        ListView all = tab(myOrders(), R.id.all, 0);
        card(all, "2016000004").findViewById(R.id.btn_opr1).performClick();
        assertEquals("不要这条订单了吗？o(>﹏<)o", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_title)).getText());
        confirmDialog();
        waitForToast("订单删除成功");
        // Deleting only sets a deleted flag on the stub's order; the order stays in the map, which
        // lets copyOrder clone it below.
        assertTrue(order("2016000004").getBooleanValue("deleted"));
        waitFor(() -> position(all, "2016000004") < 0);

        ShadowToast.reset();
        // The flag is cleared on the copy so that the detail screen loads it as a live order and
        // can delete it again.
        copyOrder("2016000004").put("deleted", false);
        OrderDetailActivity d = detail("2016000009");
        assertEquals("删除订单", text(d, R.id.btn_exchange));
        click(d, R.id.btn_exchange);
        confirmDialog();
        waitForToast("订单删除成功");
        assertTrue(order("2016000009").getBooleanValue("deleted"));
        assertTrue(d.isFinishing());
    }

    @Test
    public void orderDetailShowsTheOrderAndCopiesItsNumber() {
        OrderDetailActivity d = detail("2016000003");
        assertEquals("卖家已发货", text(d, R.id.tv_status));
        assertEquals("小美", text(d, R.id.receiver_name));
        assertEquals("地址:北京北京朝阳区建国路1号", text(d, R.id.textView4));
        assertEquals("订单编号: 2016000003", text(d, R.id.order_id));
        ListView goods = d.findViewById(R.id.list_order);
        assertEquals(2, goods.getAdapter().getCount());
        // Copying the order number both shows a toast and writes only the bare id to the
        // clipboard, without the "订单编号: " prefix.
        click(d, R.id.copyno);
        assertEquals("订单号已复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2016000003", clip.getPrimaryClip().getItemAt(0).getText().toString());
        goods.performItemClick(null, 0, 0);
        assertEquals("1021", nextStarted(d).getStringExtra("goodsId"));
        // On a shipped order the tv_delete control opens logistics, not a cancel or delete dialog.
        click(d, R.id.tv_delete);
        Intent track = nextStarted(d);
        assertEquals(LogisticsActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("2016000003", track.getStringExtra("orderId"));
    }

    /** Picks the given rows of the select dialog that is showing, then confirms it. */
    private static void pick(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.slsd_onlySelect);
        for (int row : rows) {
            list.getAdapter().getView(row, null, list).performClick();
        }
        dialog.findViewById(R.id.slsd_confirm).performClick();
    }

    @Test
    public void applyingForARefundWithGoodsAndAReason() {
        ListView toShip = tab(myOrders(), R.id.send, 2);
        card(toShip, "2016000002").findViewById(R.id.rl_refund).performClick();
        // A refund takes two select dialogs: goods first, then a reason.
        assertEquals("选择退款的商品", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.slsd_title)).getText());
        // Confirming with no goods picked shows a toast and does not move on to the reason dialog.
        pick();
        assertEquals("请选择要退款的商品", ShadowToast.getTextOfLatestToast());
        pick(0);
        // The reason dialog appears only after an asynchronous step, so the test waits for the
        // title to change rather than reading it at once.
        waitFor(() -> "选择退款的理由".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.slsd_title)).getText().toString()));
        pick(1);
        waitForToast("退款已申请");
        assertEquals(90, order("2016000002").getIntValue("order_status"));
        JSONObject service = StubServer.state().services.get(order("2016000002").getString("service_id"));
        // Picking reason row 1 stores service_reason "2" on the service record created for the
        // order.
        assertEquals("2", service.getString("service_reason"));
        waitFor(() -> toShip.getAdapter().getCount() == 0);

        ShadowToast.reset();
        OrderDetailActivity d = detail("2016000003");
        click(d, R.id.tv_tuikuan);
        pick(1);
        waitFor(() -> "选择退款的理由".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.slsd_title)).getText().toString()));
        pick(3);
        waitForToast("退款已申请");
        assertEquals(90, order("2016000003").getIntValue("order_status"));
        assertEquals("退款已申请", text(d, R.id.tv_status));
        // On the detail screen, goods row 1 of order 2016000003 is goods 1041, and that is what
        // the service record holds.
        assertEquals("1041", StubServer.state().services.get(order("2016000003").getString("service_id")).getJSONArray("goods").getJSONObject(0).getString("goods_id"));
    }

    @Test
    public void refundListOpensTheMoneyProgress() {
        MyOrderActivity a = myOrders();
        JSONObject refunded = StubServer.state().services.get("3001").getJSONArray("goods").getJSONObject(0);
        // Setting goods_num to 2 makes the expected total twice the unit price, which shows that
        // the row multiplies price by count.
        refunded.put("goods_num", 2);
        // The title bar's right control opens the refund list, which nextStarted hands back as an
        // intent to start.
        click(a, R.id.titlebar_right);
        ReFundActivity refunds = start(ReFundActivity.class, nextStarted(a));
        ListView list = refunds.findViewById(android.R.id.list);
        waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("处理中", ((TextView) row.findViewById(R.id.tvServiceStatusName)).getText());
        assertEquals("钱款去向", ((TextView) row.findViewById(R.id.tvRight)).getText());
        assertEquals(refunds.getString(R.string.totalprice_and_senddis, 2 * refunded.getFloatValue("goods_price")),
                ((TextView) row.findViewById(R.id.tvTotalPrice)).getText().toString());   // each price times its count
        row.findViewById(R.id.tvRight).performClick();
        Intent money = nextStarted(refunds);
        assertEquals(MoneyProcessActivity.class.getName(), money.getComponent().getClassName());
        assertEquals("3001", money.getStringExtra("service_id"));
        ListView goods = row.findViewById(R.id.lvRefundGoods);
        // Rows of the nested refund goods list open goods detail by goods_id.
        goods.performItemClick(null, 0, 0);
        assertEquals("1032", nextStarted(refunds).getStringExtra("goodsId"));
    }

    @Test
    public void refundProgressShowsTheStepsAndCallsCustomerService() {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyProcessActivity.class).putExtra("service_id", "3001");
        MoneyProcessActivity m = start(MoneyProcessActivity.class, intent);
        waitFor(() -> !text(m, R.id.mTvRefundMethod).isEmpty());
        assertEquals("支付宝", text(m, R.id.mTvRefundMethod));
        // The refund amount is cast to float before concatenation, so the expected text uses
        // Float's string form, which the screen's text must match.
        assertEquals("¥" + (float) StubServer.state().services.get("3001").getDoubleValue("refund_amount"), text(m, R.id.mTvRefundAmount));
        assertEquals("退款申请已提交", text(m, R.id.mTvMoneyProcess1));
        // Step 1 shows the service's add_time on two lines, the date above the time.
        assertEquals(TimeUitls.long2DateString(StubServer.state().services.get("3001").getLongValue("add_time"), "yyyy-MM-dd\nHH:mm"), text(m, R.id.mTvMoneyDatetime1));
        assertEquals("退款到账", text(m, R.id.mTvMoneyProcess3));
        // The first chat tap, before any IM login, only shows a waiting toast and starts
        // YWLoginService.
        click(m, R.id.chat);
        assertEquals("正在为您安排客服,请稍候...", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(m).getNextStartedService();
        assertEquals(YWLoginService.class.getName(), login.getComponent().getClassName());
        try {
            // Robolectric records started services without running them, so the test builds the
            // service from the recorded intent and runs its start command by hand.
            Robolectric.buildService(YWLoginService.class, login).create().startCommand(0, 1);
            waitFor(() -> MyApplication.isIMLogin);
            click(m, R.id.chat);
            // Once the IM login has finished, a second tap opens the chat activity directly.
            assertEquals("com.alibaba.mobileim.kit.chat.ChattingActivity", nextStarted(m).getComponent().getClassName());
        } finally {
            // isIMLogin is a static field, so it is reset even when an assertion fails; otherwise
            // later tests would start already logged in to IM.
            MyApplication.isIMLogin = false;
        }
    }
}
