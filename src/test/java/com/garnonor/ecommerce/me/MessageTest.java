/*
 * Robolectric tests drive the message centre, its sub-screens and the settings screens against the
 * stub server, then check the views, the local MessageDB, the stub server's state and toasts. Most
 * tests begin at messageCentre, which opens the centre and pulls to refresh until the database
 * holds unread messages. The row helpers unwrap header adapters and build single rows, so
 * assertions count and read data rows only. A test either checks the intent of the next screen it
 * starts or uses startNext to get that screen's instance and keep driving it.
 */
package com.garnonor.ecommerce.me;

import static com.garnonor.ecommerce.me.AccountTest.clickInDialog;
import static com.garnonor.ecommerce.me.AccountTest.signIn;
import static com.garnonor.ecommerce.me.AccountTest.startNext;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.view.activity.RecomDetailActivity;
import com.garnonor.ecommerce.mall.view.activity.LogisticsActivity;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.me.view.activity.FeedBackActivity;
import com.garnonor.ecommerce.me.view.activity.MeActivity;
import com.garnonor.ecommerce.me.view.activity.MessageActivity;
import com.garnonor.ecommerce.me.view.activity.SettingActivity;
import com.garnonor.ecommerce.me.view.activity.WebActivity;
import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;
import com.garnonor.ecommerce.me.view.activity.MessageSettingActivity;
import com.garnonor.ecommerce.me.view.activity.NewFansActivity;
import com.garnonor.ecommerce.me.view.activity.NewLikesActivity;
import com.garnonor.ecommerce.me.view.activity.NoticeActivity;
import com.garnonor.ecommerce.me.view.activity.OrderNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import stubserver.StubServer;

public class MessageTest extends AppTest {

    /**
     * AccountTest.signIn runs before each test, so every test starts signed in; later the tests
     * treat "1001" as that user's id on the stub server.
     */
    @Before
    public void signedIn() {
        signIn();
    }

    /** The message centre, its messages pulled from the server as the pull-to-refresh does. */
    static MessageActivity messageCentre() {
        // Starting the activity alone does not fetch messages; the pull triggers the sync.
        MessageActivity a = start(MessageActivity.class);
        pull(a);
        // Returns only once at least one synced message is stored locally, so callers never read
        // the list before the first sync has landed.
        waitFor(() -> MessageDB.getTotalUnreadCount() > 0);
        return a;
    }

    /**
     * Pulls to refresh and returns once the refresh has ended and the header is back at the top;
     * the clock moves a frame at a time meanwhile, as on a device, for the layout holds the
     * header for its minimum loading time and then scrolls it back.
     */
    static void pull(MessageActivity a) {
        PtrFrameLayout refresh = a.findViewById(R.id.message_list_refresh);
        // The content view's resting top is recorded first because it moves while the refresh
        // header is shown; matching it again is how the wait knows the header has gone back.
        int top = refresh.getContentView().getTop();
        refresh.autoRefresh(true);
        waitFor(() -> {
            // Each poll moves the clock 16 ms, about one frame. With a frozen clock the layout's
            // timed steps never run, and the condition below could never become true.
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // Both checks are needed: isRefreshing turns false before the header has finished
            // scrolling back.
            return !refresh.isRefreshing() && refresh.getContentView().getTop() == top;
        });
    }

    /**
     * A ListView with headers or footers wraps its adapter in a HeaderViewListAdapter. Unwrapping
     * it makes counts and positions cover data rows only, so position 0 is the first message.
     */
    static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /**
     * Builds a new, unattached row with no view to recycle, so it shows the adapter's current data
     * even if the list has not laid out. Clicks on it reach whatever listeners getView set.
     */
    static View row(ListView list, int position) {
        return rows(list).getView(position, null, list);
    }

    /**
     * Throws if the id is missing from root or does not name a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void comment(String text) {
        // The data object carries the fields the app reads from a message's payload, including the
        // post id "301".
        JSONObject data = new JSONObject().fluentPut("type", 2).fluentPut("user_id", "1003").fluentPut("user_name", "Lily").fluentPut("dt_id", "301");
        // Queues one more message for user "1001" on the stub server; the next pull fetches it.
        StubServer.state().addMessage("1001", 3, 16, "新评论", text, data);
    }

    @Test
    public void messageCentreShowsUnreadCounts() {
        comment("Lily 评论了你：好看");
        MessageActivity a = messageCentre();
        ListView list = a.findViewById(R.id.message_list);
        // Two rows from one added comment: the stub server already serves one message of its own,
        // and messageOpensWhatItIsAbout shows it alone.
        waitFor(() -> rows(list).getCount() == 2);
        assertEquals("2", text(a.findViewById(R.id.message_bar_edit), R.id.message_unread_count_txt));
        // Group 1 is the one the fans screen clears (newFansFollowBack), so its unread message
        // also lights the tip on the fans menu bar.
        assertEquals(1, MessageDB.getGroupUnreadCount(1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.message_fans_menubar).findViewById(R.id.tip_icon).getVisibility());
        // The comment just added is listed first, ahead of the server's own message.
        assertEquals("Lily 评论了你：好看", text(row(list, 0), R.id.tv_message));
    }

    @Test
    public void markAllReadThenDeleteOneAndClear() {
        comment("Lily 评论了你：好看");
        MessageActivity a = messageCentre();
        ListView list = a.findViewById(R.id.message_list);
        waitFor(() -> rows(list).getCount() == 2);
        // The delete header switches the list into edit mode, which shows the delete bar.
        click(a, R.id.message_header_delete);
        assertEquals(View.VISIBLE, a.findViewById(R.id.message_delete).getVisibility());
        // Check-all marks every message in group 3 read, which also hides each row's new-message
        // marker.
        click(a, R.id.message_header_check_all);
        assertEquals(0, MessageDB.getGroupUnreadCount(3));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_message_new).getVisibility());
        // Works on the detached row built by row(), because the delete listener is bound in
        // getView.
        row(list, 0).findViewById(R.id.ll_delete).performClick();
        // Deletion updates the database and adapter asynchronously; settle lets that finish before
        // counting (two rows less one gives one).
        settle();
        assertEquals(1, rows(list).getCount());
        assertEquals(1, MessageDB.getGroupMessage(3).size());
        click(a, R.id.message_header_readed);
        // Clearing everything asks for confirmation; the list and the group empty only after the
        // confirm button.
        clickInDialog("确定");
        assertEquals(0, rows(list).getCount());
        assertEquals(0, MessageDB.getGroupMessage(3).size());
    }

    @Test
    public void syncAgainBringsOnlyNewMessages() {
        comment("Lily 评论了你：好看");
        MessageActivity a = messageCentre();
        ListView list = a.findViewById(R.id.message_list);
        waitFor(() -> rows(list).getCount() == 2);
        click(a, R.id.message_header_check_all);
        // A second pull over messages that are already stored must not mark them unread again, so
        // the unread count stays at 0.
        pull(a);
        settle();
        assertEquals(0, MessageDB.getGroupUnreadCount(3));
        comment("Lily 评论了你：再来一张");
        // After a new comment, the pull adds exactly one row (2 to 3) and exactly one unread
        // message: only messages not yet stored arrive, and they arrive unread.
        pull(a);
        waitFor(() -> rows(list).getCount() == 3);
        settle();
        assertEquals(3, rows(list).getCount());
        assertEquals(1, MessageDB.getGroupUnreadCount(3));
    }

    @Test
    public void messageOpensWhatItIsAbout() {
        MessageActivity a = messageCentre();
        ListView list = a.findViewById(R.id.message_list);
        waitFor(() -> rows(list).getCount() == 1);
        View r = row(list, 0);
        ((com.garbera.framework.widget.swipe.SwipeLayout) r.findViewById(R.id.swipe)).getSurfaceView().performClick();
        Intent post = nextStarted(a);
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        // "303" comes from the stub server's own message; the comment helper's "301" is not used
        // here.
        assertEquals("303", post.getStringExtra("id"));
        assertEquals(0, MessageDB.getGroupUnreadCount(3));
        settle();
        // The badge needs a settle after the read mark before it hides.
        assertEquals(View.GONE, a.findViewById(R.id.message_bar_edit).findViewById(R.id.message_unread_count_txt).getVisibility());
    }

    @Test
    public void newFansFollowBack() {
        MessageActivity centre = messageCentre();
        click(centre, R.id.message_fans_menubar);
        NewFansActivity a = startNext(centre, NewFansActivity.class);
        settle();
        ListView list = a.findViewById(R.id.listview);
        assertEquals(1, rows(list).getCount());
        assertEquals("王小二", text(row(list, 0), R.id.user_name));
        // Opening the fans screen marks group 1 read at once.
        assertEquals(0, MessageDB.getGroupUnreadCount(1));
        View care = row(list, 0).findViewById(R.id.care_case_round);
        care.performClick();
        // The follow button stops being clickable right after the tap, before the server has
        // answered.
        assertFalse(care.isClickable());
        // First the stub server records user "1001" following "1004", and only then does the row's
        // label change.
        waitFor(() -> StubServer.state().follows("1001", "1004"));
        waitFor(() -> "已关注".equals(text(row(list, 0), R.id.caring)));
    }

    @Test
    public void newLikesOpenThePost() {
        MessageActivity centre = messageCentre();
        click(centre, R.id.message_likes_menubar);
        NewLikesActivity a = startNext(centre, NewLikesActivity.class);
        settle();
        ListView list = a.findViewById(R.id.listview);
        assertEquals(1, rows(list).getCount());
        assertEquals("阿杰", text(row(list, 0), R.id.user_name));
        // Opening the likes screen clears group 2, as the fans screen clears group 1.
        assertEquals(0, MessageDB.getGroupUnreadCount(2));
        list.performItemClick(row(list, 0), 0, 0);
        Intent post = nextStarted(a);
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("303", post.getStringExtra("id"));
    }

    @Test
    public void noticesOpenAndClear() {
        MessageActivity centre = messageCentre();
        click(centre, R.id.message_notice_menubar);
        NoticeActivity a = startNext(centre, NoticeActivity.class);
        settle();
        ListView list = a.findViewById(2131558684);
        assertEquals(1, rows(list).getCount());
        assertEquals("专题上新", text(row(list, 0), R.id.tv_message_tv));
        list.performItemClick(row(list, 0), 0, 0);
        Intent special = nextStarted(a);
        // A notice opens the item it refers to, here id "401", in RecomDetailActivity.
        assertEquals(RecomDetailActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("401", special.getStringExtra("id"));
        // The title bar's right button clears every notice after confirmation, emptying both the
        // list and group 5.
        click(a, R.id.titlebar_right);
        clickInDialog("确定");
        settle();
        assertEquals(0, rows(list).getCount());
        assertEquals(0, MessageDB.getGroupMessage(5).size());
        shadowOf(centre).receiveResult(new Intent(centre, NoticeActivity.class), Activity.RESULT_OK, null);
    }

    @Test
    public void orderNewsOpenSelectAndDelete() {
        MessageActivity centre = messageCentre();
        click(centre, R.id.message_orders_menubar);
        OrderNewsActivity a = startNext(centre, OrderNewsActivity.class);
        settle();
        // A key this screen does not treat as back must leave it open.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(a.isFinishing());
        ListView list = a.findViewById(2131558699);
        assertEquals(1, rows(list).getCount());
        assertEquals("订单已发货", text(row(list, 0), R.id.tv_title));
        list.performItemClick(row(list, 0), 0, 0);
        Intent logistics = nextStarted(a);
        assertEquals(LogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        // Tapping an order message opens logistics for that message's order id.
        assertEquals("2016000003", logistics.getStringExtra("orderId"));
        // The title bar's right button switches to selection mode and shows the bottom bar with
        // select-all and delete.
        click(a, R.id.titlebar_right);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom).getVisibility());
        // Delete with nothing selected only shows a toast and removes nothing.
        click(a, R.id.ll_delete);
        assertEquals("请选择要删除的消息", ShadowToast.getTextOfLatestToast());
        click(a, R.id.ll_select_all);
        click(a, R.id.ll_delete);
        // Select-all followed by delete empties both the list and group 4.
        assertEquals(0, rows(list).getCount());
        assertEquals(0, MessageDB.getGroupMessage(4).size());
    }

    @Test
    public void customerServiceChat() {
        MessageActivity a = messageCentre();
        click(a, R.id.message_im_menubar);
        // Before the chat login has finished, the first tap only shows a toast and starts no
        // screen.
        assertEquals("正在为您安排客服,请稍候...", ShadowToast.getTextOfLatestToast());
        // Robolectric does not run services the app starts, so the login service is built and its
        // onStartCommand called by hand.
        org.robolectric.Robolectric.buildIntentService(com.garnonor.ecommerce.mall.view.service.YWLoginService.class,
                new Intent()).create().get().onStartCommand(new Intent(), 0, 1);
        // The second tap opens the chat only once this flag is set.
        waitFor(() -> MyApplication.isIMLogin);
        click(a, R.id.message_im_menubar);
        Intent chat = nextStarted(a);
        assertEquals("com.alibaba.mobileim.kit.chat.ChattingActivity", chat.getComponent().getClassName());
    }

    @Test
    public void messagePushSettings() {
        MessageSettingActivity a = start(MessageSettingActivity.class);
        a.findViewById(R.id.message_new_fans_toggle).performClick();
        // Each toggle writes the setting both to the stub server and to local preferences; the
        // local default of true means the wait passes only once false has really been stored.
        waitFor(() -> !StubServer.state().user("1001").getJSONObject("settings").getBooleanValue("fans"));
        waitFor(() -> !com.garnonor.ecommerce.common.utils.SharedPreferencesUtil.getBoolean("fans", true));
        a.findViewById(R.id.message_orders_toggle).performClick();
        waitFor(() -> !StubServer.state().user("1001").getJSONObject("settings").getBooleanValue("order"));
        // Turning off orders leaves the "like" setting on, so toggles change only their own key.
        assertTrue(StubServer.state().user("1001").getJSONObject("settings").getBooleanValue("like"));
        SettingActivity settings = start(SettingActivity.class);
        // The like switch on SettingActivity changes the same server setting and preference key as
        // the message settings screen.
        click(settings, R.id.cefb_like_type);
        waitFor(() -> !StubServer.state().user("1001").getJSONObject("settings").getBooleanValue("like"));
        waitFor(() -> !SharedPreferencesUtil.getBoolean("like", true));
    }

    @Test
    public void settingsHubOpensRowsOrAsksForLogin() {
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.setting_myinfor_menu);
        // Signed in, each of these rows opens its screen directly.
        assertEquals(MeActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a, R.id.setting_password_menu);
        assertEquals(AccountManagerActicity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a, R.id.setting_complaint_menu);
        assertEquals(FeedBackActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // An empty token makes the app treat the user as signed out; a newly started
        // SettingActivity shows the login label.
        UserConfig.getInstance().putToken("");
        SettingActivity out = start(SettingActivity.class);
        assertEquals("登录", text(out.getWindow().getDecorView(), R.id.setting_auth_tv));
        click(out, R.id.setting_password_menu);
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(out).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Signed out, the password row starts login for a result instead of opening the account
        // screen.
        assertEquals(13, login.requestCode);
        // Returning RESULT_OK from login makes the screen go on to the account screen it was asked
        // for.
        shadowOf(out).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertEquals(AccountManagerActicity.class.getName(), nextStarted(out).getComponent().getClassName());
    }

    @Test
    public void clearCacheShowsSizeBeforeAndAfter() throws Exception {
        java.io.File junk = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // A 4096-byte file makes the cache size shown on the row a KB value; the size is computed
        // asynchronously, hence the wait.
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        SettingActivity a = start(SettingActivity.class);
        TextView size = a.findViewById(R.id.setting_clear_menu).findViewById(R.id.menubar_desp);
        waitFor(() -> size.getText().toString().endsWith("KB"));
        click(a, R.id.setting_clear_menu);
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the size text is empty, not "0KB", and the file is gone.
        assertEquals("", size.getText().toString());
        assertFalse(junk.exists());
    }

    @Test
    public void checkForUpdateByHandAndAnswerTheDialog() {
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.setting_version_menu);
        // With no update response set, a manual check reports that the version is current.
        waitForToast("当前已是最新版本");
        // Forces an update response; the finally block removes it so later tests see none.
        UmengUpdateAgent.setUpdateForTest(new UpdateResponse("9.9.9", "修复问题"));
        try {
            // Each pair is a button label and the toast it must leave; null means no toast at all.
            String[][] answers = {{"以后再说", null}, {"忽略该版", "记得回来更新一下版本哦~"}, {"立即更新", "正在后台中下载..."}};
            for (String[] answer : answers) {
                // Resetting toasts each round keeps an earlier round's toast from satisfying this
                // round's check, including the null case.
                ShadowToast.reset();
                click(a, R.id.setting_version_menu);
                settle();
                android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
                assertTrue(d.isShowing());
                // Maps each label to its button: "立即更新" is positive, "忽略该版" is neutral, anything
                // else is negative.
                int which = answer[0].equals("立即更新") ? android.content.DialogInterface.BUTTON_POSITIVE
                        : answer[0].equals("忽略该版") ? android.content.DialogInterface.BUTTON_NEUTRAL : android.content.DialogInterface.BUTTON_NEGATIVE;
                assertEquals(answer[0], d.getButton(which).getText().toString());
                d.getButton(which).performClick();
                settle();
                assertEquals(answer[1], ShadowToast.getTextOfLatestToast());
            }
            // Having been offered a newer version leaves PREF_HASNEWVERSION set.
            assertTrue(SharedPreferencesUtil.getBoolean("PREF_HASNEWVERSION", false));
        } finally {
            UmengUpdateAgent.setUpdateForTest(null);
        }
    }

    @Test
    public void afterTheFirstUpdatePromptTheCheckWaitsForWifi() {
        UmengUpdateAgent.setUpdateForTest(new UpdateResponse("9.9.9", "修复问题"));
        try {
            // With an update response set, starting MainActivity prompts for the update without
            // being asked.
            start(MainActivity.class);
            settle();
        } finally {
            UmengUpdateAgent.setUpdateForTest(null);
        }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a mobile connection the active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.setting_version_menu);
        // In checkForUpdateByHandAndAnswerTheDialog the same tap toasted "当前已是最新版本"; here, after
        // the startup prompt and on a mobile network, the check reports that it updates only over
        // wifi.
        waitForToast("没有wifi连接， 只在wifi下更新");
    }

    @Test
    public void videoAutoPlaySwitch() {
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.cefb_autoplay_type);
        // Each getBoolean default is the opposite of the expected value, so an assertion passes
        // only if the key was really written.
        assertFalse(SharedPreferencesUtil.getBoolean(SettingActivity.AUTO_PLAY, true));
        click(a, R.id.cefb_autoplay_type);
        assertTrue(SharedPreferencesUtil.getBoolean(SettingActivity.AUTO_PLAY, false));
    }

    @Test
    public void communityRulesAndPrivacyPages() {
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.setting_about_menu);
        // The about row opens a WebActivity that loads the stub server's rules as HTML data; the
        // load is asynchronous.
        WebActivity rules = startNext(a, WebActivity.class);
        waitFor(() -> shadowOf(rules.webView).getLastLoadData() != null);
        assertEquals(StubServer.state().rules, shadowOf(rules.webView).getLastLoadData().data);
        // The rules row opens the privacy policy from a bundled asset, not from the server.
        click(a, R.id.setting_rules_menu);
        WebActivity privacy = startNext(a, WebActivity.class);
        assertEquals("隐私政策", text(privacy.getWindow().getDecorView(), R.id.titlebar_title));
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy.webView).getLastLoadedUrl());
    }

    @Test
    public void sendFeedback() {
        FeedBackActivity a = start(FeedBackActivity.class);
        android.widget.EditText content = a.findViewById(R.id.et_feedback);
        // The send button stays disabled while the content is empty.
        assertFalse(a.findViewById(R.id.btn_feedback).isEnabled());
        content.setText("   ");
        click(a, R.id.btn_feedback);
        // Content that is only spaces is refused with the empty-content toast.
        assertEquals("反馈内容不能为空哦~", ShadowToast.getTextOfLatestToast());
        content.setText("希望增加夜间模式");
        click(a, R.id.btn_feedback);
        waitForToast("发送成功\\(≧▽≦)/");
        // A successful send finishes the screen and stores the text under the signed-in user's id
        // on the stub server.
        assertTrue(a.isFinishing());
        assertEquals("希望增加夜间模式", StubServer.state().feedback.get(0).getString("text"));
        assertEquals("1001", StubServer.state().feedback.get(0).getString("uid"));
    }
}
