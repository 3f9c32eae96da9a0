/*
 * Tests the shopping cart, the order confirmation screen and the pay flows against the stub
 * server's state. openCart logs in, keeps the user id in uid, seeds two cart lines before the cart
 * screen loads and waits until both rows show; the other helpers select rows, tap dialog actions
 * and wait for started activities or placed orders. Checkout starts the confirm screen from the
 * intent the cart fired. The pay tests then make Alipay or WeChat answer with a preset result and
 * check the order's status on the server, where 5 is unpaid and 10 is paid.
 */
package com.garnonor.ecommerce.mall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.AddressEntity;
import com.garnonor.ecommerce.mall.view.activity.OrderDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.PaySuccessActivity;
import com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity;
import com.garnonor.ecommerce.mall.view.activity.SureOrderActivity;
import com.garnonor.ecommerce.mall.view.activity.address.AddressAddActivity;
import com.garnonor.ecommerce.mall.view.activity.address.AddressSelectActivity;
import com.garnonor.ecommerce.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Cart, confirming and placing an order, and paying for it. */
public class CartTest extends AppTest {
    /**
     * Set by openCart; every server lookup for the cart, orders and favourites uses it.
     */
    private String uid;

    /** The cart screen over two seeded lines: 2 x SKU 1011 at 99 and 1 x SKU 1021 at 159. */
    private ShoppingCartActivity openCart() {
        // The lines go into the server cart before the activity starts, so its first load returns
        // them.
        uid = login();
        List<JSONObject> rows = StubServer.state().cart(uid);
        rows.add(new JSONObject().fluentPut("cart_id", "c1").fluentPut("goods_id", "1011").fluentPut("goods_num", 2));
        rows.add(new JSONObject().fluentPut("cart_id", "c2").fluentPut("goods_id", "1021").fluentPut("goods_num", 1));
        ShoppingCartActivity cart = start(ShoppingCartActivity.class);
        waitFor(() -> lines(cart).getAdapter().getCount() == 2);
        return cart;
    }

    private static ListView lines(ShoppingCartActivity cart) {
        return cart.findViewById(R.id.shoppingcart_list);
    }

    private static View line(ShoppingCartActivity cart, int i) {
        // Makes the ListView build its row views now; without it getChildAt can return null right
        // after the adapter changes.
        shadowOf(lines(cart)).populateItems();
        return lines(cart).getChildAt(i);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the one action of the bottom dialog that is showing. */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_item).performClick();
    }

    static Intent waitStarted(Activity a) {
        // Waits because the activity can be started from an async callback rather than during the
        // click.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return nextStarted(a);
    }

    /** Checks out the first cart line (2 x 1011) and opens the confirm screen as the cart does. */
    private SureOrderActivity checkOutFirstLine(ShoppingCartActivity cart) {
        line(cart, 0).findViewById(R.id.check_goods).performClick();
        click(cart, R.id.checkout_button);
        return start(SureOrderActivity.class, waitStarted(cart));
    }

    /** The order the confirm screen placed: the newest unpaid one, once the server holds it. */
    private String placedOrder() {
        // Polls for up to 10 seconds until two orders with status 5 exist for the user; the one
        // placed by the test is then at index 0.
        long end = System.currentTimeMillis() + 10000;
        while (StubServer.state().ordersOf(uid, 5).size() < 2) {
            assertTrue("no order placed", System.currentTimeMillis() < end);
            Thread.yield();
        }
        return StubServer.state().ordersOf(uid, 5).get(0).getString("order_id");
    }

    private static int status(String orderId) {
        return StubServer.state().orders.get(orderId).getIntValue("order_status");
    }

    /**
     * Rows show the seeded goods' names, prices and counts; an empty cart hides the select-all bar
     * and its button opens MainActivity with type 1.
     */
    @Test
    public void cartListsTheServerLinesAndAnEmptyCartOffersShopping() {
        ShoppingCartActivity cart = openCart();
        assertEquals("补水保湿面膜", ((TextView) line(cart, 0).findViewById(R.id.text_goods_name)).getText().toString());
        assertEquals("￥159.0", ((TextView) line(cart, 1).findViewById(R.id.text_goods_price)).getText().toString());
        assertEquals("2", ((EditText) line(cart, 0).findViewById(R.id.et_counter_view)).getText().toString());

        StubServer.state().cart(uid).clear();
        ShoppingCartActivity empty = start(ShoppingCartActivity.class);
        waitFor(() -> empty.findViewById(R.id.networks_empty_problem) != null);
        assertEquals(View.GONE, empty.findViewById(R.id.bottom_selectall_layout).getVisibility());
        assertEquals("随便逛逛", text(empty, R.id.tv_nothing_do));
        click(empty, R.id.tv_nothing_do);
        Intent main = nextStarted(empty);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("type", 0));
    }

    @Test
    public void quantityStepsRecountTheTotalAndTypedCountsGoToTheServer() {
        ShoppingCartActivity cart = openCart();
        line(cart, 1).findViewById(R.id.check_goods).performClick();
        line(cart, 1).findViewById(R.id.view_counter_add).performClick();
        assertEquals("合计：¥318.0", text(cart, R.id.total_price));

        EditText count = line(cart, 1).findViewById(R.id.et_counter_view);
        count.setText("5");
        // Any IME action id triggers the send, so the unspecified id stands for pressing Done.
        count.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        waitFor(() -> StubServer.state().cart(uid).get(1).getIntValue("goods_num") == 5);

        count.setText("");
        count.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        assertEquals("请输入合理数字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void totalCountsOnlyTheSelectedLines() {
        ShoppingCartActivity cart = openCart();
        assertEquals("合计：¥0.0", text(cart, R.id.total_price));
        line(cart, 0).findViewById(R.id.check_goods).performClick();
        assertTrue(line(cart, 0).findViewById(R.id.check_goods).isSelected());
        assertEquals("合计：¥198.0", text(cart, R.id.total_price));
        assertEquals("去结算(1)", text(cart, R.id.checkout_button));

        click(cart, R.id.selectall_layout);
        assertEquals("合计：¥357.0", text(cart, R.id.total_price));
        assertEquals("去结算(2)", text(cart, R.id.checkout_button));
        assertTrue(cart.findViewById(R.id.selectall_icon).isSelected());

        line(cart, 0).findViewById(R.id.check_goods).performClick();
        assertEquals("合计：¥159.0", text(cart, R.id.total_price));
        assertFalse(cart.findViewById(R.id.selectall_icon).isSelected());
        click(cart, R.id.selectall_layout);
        click(cart, R.id.selectall_layout);
        assertEquals("去结算(0)", text(cart, R.id.checkout_button));
    }

    /**
     * Edit mode, from the title bar's right button, swaps the pay bar for the edit bar; deleting
     * the selected line c1 leaves c2, and the row's remove menu empties the cart.
     */
    @Test
    public void editModeDeletesTheSelectedLinesAndASwipedLine() {
        ShoppingCartActivity cart = openCart();
        click(cart, R.id.titlebar_right);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.shopcart_bottom_bar).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.shopcart_pay_bar).getVisibility());
        line(cart, 0).findViewById(R.id.check_goods).performClick();
        click(cart, R.id.delete_btn);
        assertEquals("不要这个妆品了吗？o(>﹏<)o", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_title)).getText());
        confirmDialog();
        waitForToast("删除成功");
        assertEquals("c2", StubServer.state().cart(uid).get(0).getString("cart_id"));
        assertEquals(1, lines(cart).getAdapter().getCount());

        line(cart, 0).findViewById(R.id.menu_btn_remove).performClick();
        confirmDialog();
        waitFor(() -> StubServer.state().cart(uid).isEmpty() && cart.findViewById(R.id.networks_empty_problem) != null);
    }

    @Test
    public void selectedLinesMoveToFavourites() {
        ShoppingCartActivity cart = openCart();
        click(cart, R.id.titlebar_right);
        line(cart, 1).findViewById(R.id.check_goods).performClick();
        click(cart, R.id.collect_btn);
        confirmDialog();
        waitForToast("\\(≧▽≦)/藏起来咯");
        assertTrue(StubServer.state().goodsCollects.get(uid).containsKey("102"));
        assertEquals(1, StubServer.state().cart(uid).size());
        assertEquals(1, lines(cart).getAdapter().getCount());
        // The confirm dialog must be dismissed once the move finishes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        line(cart, 0).findViewById(R.id.menu_btn_clear).performClick();
        confirmDialog();
        waitFor(() -> StubServer.state().cart(uid).isEmpty() && lines(cart).getAdapter().getCount() == 0);
        assertTrue(StubServer.state().goodsCollects.get(uid).containsKey("101"));
    }

    @Test
    public void checkoutNeedsASelectionAndOpensTheConfirmScreen() {
        ShoppingCartActivity cart = openCart();
        click(cart, R.id.checkout_button);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        SureOrderActivity sure = checkOutFirstLine(cart);
        assertEquals("小美", text(sure, R.id.consignee));
        assertEquals("北京北京朝阳区建国路1号", text(sure, R.id.address));
        assertEquals("合计:¥198.0", text(sure, R.id.total_amount));
        ListView goods = sure.findViewById(R.id.goods_list);
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals(View.GONE, sure.findViewById(R.id.full_reduce_layout).getVisibility());
    }

    /**
     * With no addresses on the server the confirm screen refuses to submit even with a pay type
     * chosen, and tapping the address area opens the add screen instead of the select screen.
     */
    @Test
    public void confirmNeedsAnAddress() {
        ShoppingCartActivity cart = openCart();
        StubServer.state().addresses.clear();
        SureOrderActivity sure = checkOutFirstLine(cart);
        assertEquals(View.VISIBLE, sure.findViewById(R.id.no_address).getVisibility());
        click(sure, R.id.alipay_check);
        click(sure, R.id.commit_order);
        assertEquals("(￢_￢)您还没有选择地址哦~", ShadowToast.getTextOfLatestToast());
        click(sure, R.id.address_layout);
        assertEquals(AddressAddActivity.class.getName(), nextStarted(sure).getComponent().getClassName());
    }

    /**
     * A picked address replaces the default, submitting needs a pay type, and a cancelled Alipay
     * leaves the order unpaid while the ordered line still leaves the cart.
     */
    @Test
    public void placingAnOrderNeedsAPayTypeAndACancelledAlipayLeavesItUnpaid() {
        ShoppingCartActivity cart = openCart();
        SureOrderActivity sure = checkOutFirstLine(cart);
        click(sure, R.id.address_layout);
        Intent select = nextStarted(sure);
        assertEquals(AddressSelectActivity.class.getName(), select.getComponent().getClassName());
        AddressEntity other = new AddressEntity();
        other.setAddr_id(2);
        other.setConsignee("小美妈妈");
        // The entity carries only id 2 and a consignee; the order's street is read later from the
        // server's own address 2.
        shadowOf(sure).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("address", other));
        assertEquals("小美妈妈", text(sure, R.id.consignee));
        click(sure, R.id.commit_order);
        assertEquals("(￢_￢)您还没有选择支付方式哦~", ShadowToast.getTextOfLatestToast());

        click(sure, R.id.alipay_check);
        assertTrue(sure.findViewById(R.id.alipay_check).isSelected());
        click(sure, R.id.commit_order);
        String order = placedOrder();
        waitForToast("支付取消");
        // Status 5 means unpaid and pay_id 1 is Alipay.
        assertEquals(5, status(order));
        assertEquals(1, StubServer.state().orders.get(order).getIntValue("pay_id"));
        assertEquals("世纪大道100号", StubServer.state().orders.get(order).getString("address_address"));
        assertEquals("c2", StubServer.state().cart(uid).get(0).getString("cart_id"));
        assertEquals(1, lines(cart).getAdapter().getCount());
        // After a cancelled payment the confirm screen stays open and starts no success screen.
        assertFalse(sure.isFinishing());
        assertNull(shadowOf(sure).peekNextStartedActivity());
    }

    /**
     * The preset result reports status 9000 for this order, so the success screen opens with the
     * order id and the confirm screen closes; the server's notify then sets the status to 10.
     */
    @Test
    public void alipayPaidByTheTestShowsSuccessAndTheNotifyMarksTheOrderPaid() {
        SureOrderActivity sure = checkOutFirstLine(openCart());
        click(sure, R.id.alipay_check);
        click(sure, R.id.commit_order);
        String order = placedOrder();
        PayTask.setNextResultForTest("resultStatus={9000};memo={};result={out_trade_no=\"dd-" + order + "\"&success=\"true\"}");
        Intent success = waitStarted(sure);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(order, success.getStringExtra("orderId"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sure.isFinishing());
        waitFor(() -> status(order) == 10);
    }

    /** WeChat answers through WXPayEntryActivity, which the stand-in starts from the application. */
    private void answerWeChat() {
        // The answer is started from the application context, not from the confirm screen, so it
        // is looked up on the application's shadow.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        start(WXPayEntryActivity.class, answer);
    }

    /**
     * WeChat is pay_id 2; with no preset result the answer is a cancel, and the order stays at
     * status 5. With result 0 the success screen opens while the order is still 5, until markPaid
     * turns it to 10.
     */
    @Test
    public void weChatPayCancelledLeavesTheOrderUnpaidAndPaidShowsSuccess() {
        ShoppingCartActivity cart = openCart();
        SureOrderActivity sure = checkOutFirstLine(cart);
        click(sure, R.id.wechat_check);
        click(sure, R.id.commit_order);
        String first = placedOrder();
        answerWeChat();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(2, StubServer.state().orders.get(first).getIntValue("pay_id"));
        assertEquals(5, status(first));
        assertFalse(sure.isFinishing());

        line(cart, 0).findViewById(R.id.check_goods).performClick();
        click(cart, R.id.checkout_button);
        SureOrderActivity again = start(SureOrderActivity.class, waitStarted(cart));
        // Set before submitting so the next WeChat answer reports success instead of cancel.
        WXAPIFactory.setNextPayResultForTest(0);
        click(again, R.id.wechat_check);
        click(again, R.id.commit_order);
        answerWeChat();
        Intent success = nextStarted(again);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        String second = success.getStringExtra("orderId");
        assertEquals(5, status(second));
        assertTrue(StubServer.state().markPaid(second));
        assertEquals(10, status(second));
    }

    /**
     * "View order" passes the same order id to the detail screen and closes the success screen;
     * "back home" opens MainActivity with type 1.
     */
    @Test
    public void paySuccessLeadsHomeOrToTheOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaySuccessActivity.class).putExtra("orderId", "2016000002");
        PaySuccessActivity done = start(PaySuccessActivity.class, intent);
        click(done, R.id.view_order);
        Intent detail = nextStarted(done);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2016000002", detail.getStringExtra("orderId"));
        assertTrue(done.isFinishing());

        PaySuccessActivity again = start(PaySuccessActivity.class, intent);
        click(again, R.id.back_home);
        Intent home = nextStarted(again);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("type", 0));
    }
}
