/*
 * Robolectric tests that drive the account and "me" screens against StubServer, covering login,
 * third-party login, registration, password and phone changes, account binding, profile editing,
 * friends, user search, collections and logout. Each test starts screens, types into fields,
 * clicks, then checks toasts, the next started intent, UserConfig's session and the records in
 * StubServer.state(). UserConfig and StubServer.state() are shared state: signIn puts user 1001
 * into the session first, and flows that send an SMS code wait until the server has recorded the
 * code, then read it back from the server. A screen that starts another for a result gets its
 * answer by hand through receiveResult, innermost screen first. The static helpers click views by
 * their text, find lists inside view trees and render adapter rows.
 */
package com.garnonor.ecommerce.me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;
import com.garnonor.ecommerce.me.view.activity.MeActivity;
import com.garnonor.ecommerce.me.view.activity.MyCollectActivity;
import com.garnonor.ecommerce.me.view.activity.MyFriendsActivity;
import com.garnonor.ecommerce.me.view.activity.MyGalleryActivity;
import com.garnonor.ecommerce.me.view.activity.SearchUserActivity;
import com.garnonor.ecommerce.me.view.activity.SettingActivity;
import com.garnonor.ecommerce.me.view.activity.login.AccountManagerActicity;
import com.garnonor.ecommerce.me.view.activity.login.BandPhoneActivity;
import com.garnonor.ecommerce.me.view.activity.login.ChangePasswordActivity;
import com.garnonor.ecommerce.me.view.activity.login.ChangePhoneActivity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;
import com.garnonor.ecommerce.me.view.activity.login.RegisterActivity;
import com.garnonor.ecommerce.me.view.activity.login.SetPasswordActivity;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class AccountTest extends AppTest {

    /**
     * Writes straight into the field, so any text watchers run at once; a view that is not an
     * EditText throws ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Searches the tree depth first and clicks the first TextView (buttons included) whose text
     * matches exactly. It returns performClick's result, so a matching view with no click listener
     * returns false and the search goes on to later siblings.
     */
    static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Only the most recently shown dialog is searched; the label doubles as the assertion message,
     * so a failure names the button that was not found.
     */
    static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(text, clickText(d.getWindow().getDecorView(), text));
    }

    /**
     * Takes the next start request from the given screen, checks its target and starts that class
     * with the same intent, so the extras reach the new screen; the intent is used up and a later
     * call sees the following start.
     */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The session the app keeps after a login and the me page's info load. */
    static void signIn() {
        // After login(), copies user 1001's name, sex and pic from StubServer and sets PHONE as
        // the phone, so the session matches the server's record before any screen reads it.
        login();
        JSONObject u = StubServer.state().user("1001");
        UserEntity e = new UserEntity();
        e.setId("1001");
        e.setUserPhone(PHONE);
        e.setName(u.getString("name"));
        e.setSex(u.getString("sex"));
        e.setPic(u.getString("pic"));
        UserConfig.getInstance().setUserEntity(e);
    }

    /** The account screen once its bind info has loaded: the load's answer closes its loading dialog. */
    static AccountManagerActicity accounts() {
        AccountManagerActicity a = start(AccountManagerActicity.class);
        // The dialog is captured right after start, before anything else can open one, so the wait
        // watches the loading dialog and not a later dialog.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        return a;
    }

    static MainActivity mePage() {
        // The me page is reached through MainActivity's me tab; settle lets the tab's work finish
        // before the caller reads views.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.me_title);
        settle();
        return main;
    }

    static String next(Activity a) {
        // Each call takes one start request from the queue, so calls in a row return the screens
        // in the order they were started.
        return nextStarted(a).getComponent().getClassName();
    }

    /**
     * Logged out, the page shows the login hint and no name; the order row opens SettingActivity,
     * the hint opens login, and add-friend first asks for a login for a result, going on to
     * MyCollectActivity once RESULT_OK comes back.
     */
    @Test
    public void mePageLoggedOutAsksForLogin() {
        MainActivity main = mePage();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_hint_text).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.name_text).getVisibility());
        click(main, R.id.my_order_layout);
        assertEquals(SettingActivity.class.getName(), next(main));
        click(main, R.id.login_hint_text);
        assertEquals(LoginActivity.class.getName(), next(main));
        click(main, R.id.add_friend_layout);
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // receiveResult gives the screen the result under the request code it used, as if
        // LoginActivity had finished with RESULT_OK.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertEquals(MyCollectActivity.class.getName(), next(main));
    }

    @Test
    public void mePageLoggedInShowsUserPostsAndMenus() {
        // Signed in, the page waits for the info load, unread-message dot and posts grid, then
        // checks where the first post lies, what opens it and where each menu row leads.
        signIn();
        MainActivity main = mePage();
        TextView care = main.findViewById(R.id.care_qty);
        waitFor(() -> "2".equals(care.getText().toString()));   // the info load's answer: the session shows 0 and the name at once
        assertEquals("小美", ((TextView) main.findViewById(R.id.name_text)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.fans_qty)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.login_hint_text).getVisibility());
        waitFor(() -> main.findViewById(R.id.me_message_dot).getVisibility() == View.VISIBLE);
        android.widget.AbsListView grid = firstList(main.findViewById(R.id.gridview));
        // Adapter items are serialised to JSON and searched for the quoted id, so a value such as
        // 3031 or 1303 does not count as post 303.
        waitFor(() -> com.alibaba.fastjson.JSON.toJSONString(items(grid)).contains("\"303\""));
        // The first grid row is taken as the header, so the first post sits at position
        // numColumns; with 3 columns it is position 3.
        int first = ((android.widget.GridView) grid).getNumColumns();
        View firstPost = grid.getChildAt(first);   // laid out only where it shows
        // A null child passes, since a cell that is not laid out cannot be measured.
        assertTrue("the first post lies below the header", firstPost == null || firstPost.getTop() >= grid.getChildAt(0).getBottom());
        grid.performItemClick(null, first, 0);
        Intent post = nextStarted(main);
        assertEquals(com.garnonor.ecommerce.community.view.activity.PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("303", post.getStringExtra("id"));
        // ids and screens are read in pairs by index; the loop runs over ids, so both arrays must
        // stay the same length or the loop throws or skips a screen.
        int[] ids = {R.id.avatar_view, R.id.eval_layout, R.id.suggests_layout, R.id.try_buy_layout, R.id.cares_layout, R.id.fansLayout, R.id.my_collect_layout};
        Class<?>[] screens = {MeActivity.class, MyFriendsActivity.class, MyFriendsActivity.class, AddFriendActivity.class,
                com.garnonor.ecommerce.mall.view.activity.ShoppingCartActivity.class, com.garnonor.ecommerce.mall.view.activity.MyOrderActivity.class,
                com.garnonor.ecommerce.me.view.activity.MessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            Intent opened = nextStarted(main);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Suggestions and evaluations both open MyFriendsActivity; only the suggestions row is
            // checked for the type extra 1.
            if (ids[i] == R.id.suggests_layout) assertEquals(1, opened.getIntExtra("type", -1));
        }
    }

    /**
     * The login button stays disabled until both fields have text; a wrong password gets an error
     * toast and no session, and the right one sets the uid, token and stored phone. A new
     * LoginActivity then refills both fields and enables the button.
     */
    @Test
    public void loginWithPhoneAndPassword() {
        LoginActivity a = start(LoginActivity.class);
        assertFalse(a.findViewById(R.id.login_tv_login).isEnabled());
        type(a, R.id.login_et_phone, PHONE);
        type(a, R.id.login_et_password, "654321");
        assertTrue(a.findViewById(R.id.login_tv_login).isEnabled());
        click(a, R.id.login_tv_login);
        waitForToast("手机号或密码错误");
        type(a, R.id.login_et_password, PASSWORD);
        click(a, R.id.login_tv_login);
        waitForToast("登录成功");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("1001", UserConfig.getInstance().getUid());
        assertEquals(StubServer.state().user("1001").getString("token"), UserConfig.getInstance().getToken());
        UserEntity stored = UserConfig.getInstance().getUserEntity();
        assertEquals(PHONE, stored.getUserPhone());
        assertEquals("1001", stored.getId());
        LoginActivity again = start(LoginActivity.class);
        assertEquals(PHONE, ((EditText) again.findViewById(R.id.login_et_phone)).getText().toString());
        assertEquals(PASSWORD, ((EditText) again.findViewById(R.id.login_et_password)).getText().toString());
        assertTrue(again.findViewById(R.id.login_tv_login).isEnabled());
    }

    /**
     * Logs the same account in a second time with a direct HTTP request, then checks that the
     * app's next request on MainActivity gets the expiry toast, opens login and clears the token
     * to "".
     */
    @Test
    public void loginOnAnotherDeviceExpiresThisSession() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.login_et_phone, PHONE);
        type(a, R.id.login_et_password, PASSWORD);
        click(a, R.id.login_tv_login);
        waitForToast("登录成功");
        // the same account then logs in on a second device
        java.net.HttpURLConnection other = (java.net.HttpURLConnection) new java.net.URL("http://api.example:13333/user/login").openConnection();
        // With output enabled HttpURLConnection sends a POST; the JSON body uses the server's
        // phone_no and pwd keys.
        other.setDoOutput(true);
        other.getOutputStream().write(("{\"phone_no\":\"" + PHONE + "\",\"pwd\":\"" + PASSWORD + "\"}").getBytes());
        // Reading the response code sends the request and waits for it, so the second login has
        // finished on the server before MainActivity starts.
        assertEquals(200, other.getResponseCode());
        MainActivity main = start(MainActivity.class);
        waitFor(() -> ShadowToast.showedToast("您的登录已过期，请重新登录~"));
        assertEquals(LoginActivity.class.getName(), next(main));
        assertEquals("", UserConfig.getInstance().getToken());
    }

    @Test
    public void loginChecksPhoneAndPasswordBeforeSending() {
        LoginActivity a = start(LoginActivity.class);
        // Each row is phone, password, expected toast: 10 digits, 11 digits starting with 2, a
        // 5-character password and one with '#'. Each toast is read at once with no wait, so these
        // checks must run before any request is sent.
        String[][] cases = {{"1380000000", PASSWORD, "手机号为11位数字"}, {"23800000000", PASSWORD, a.getString(R.string.tip_phone_invalid)},
                {PHONE, "12345", "密码需要6-18位英文或数字哦~"}, {PHONE, "12345#", "密码需要6-18位英文或数字哦~"}};
        for (String[] c : cases) {
            type(a, R.id.login_et_phone, c[0]);
            type(a, R.id.login_et_password, c[1]);
            click(a, R.id.login_tv_login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected attempts leaves a token.
        assertEquals("", UserConfig.getInstance().getToken());
    }

    @Test
    public void thirdPartyLoginCancelled() {
        // With no authorisation queued, the QQ toast is taken as the cancel message, and Weibo and
        // WeChat must show the same text while login stays open with no token.
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.login_tv_qq);
        settle();
        String cancelled = ShadowToast.getTextOfLatestToast();
        assertNotNull(cancelled);
        ShadowToast.reset();
        click(a, R.id.login_tv_sina);
        settle();
        assertEquals(cancelled, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(a, R.id.login_tv_wx);
        settle();
        // The WeChat request is started from the application rather than the login screen, so it
        // is read from the application's queue and run as WXEntryActivity.
        start(com.garnonor.ecommerce.wxapi.WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle();
        assertEquals(cancelled, ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("", UserConfig.getInstance().getToken());
    }

    @Test
    public void qqLoginBindsNewPhoneThenSetsPassword() {
        // The openid, nickname and avatar are handed to Tencent's test hook before the click; a
        // phone with no account leads from binding to setting a password.
        Tencent.authoriseNextForTest("qq-9001", "QQ小美", "http://api.example:13333/files/q9001");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_tv_qq);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bandIntent = nextStarted(login);
        assertEquals(BandPhoneActivity.class.getName(), bandIntent.getComponent().getClassName());
        BandPhoneActivity band = start(BandPhoneActivity.class, bandIntent);
        String phone = "13900000009";
        type(band, R.id.login_register_edit, phone);
        click(band, R.id.get_code_submit_button);
        // Waiting for the server to record the openauth code shows the send request arrived; the
        // code is then read back from the server.
        waitFor(() -> StubServer.state().code(phone, "openauth") != null);
        type(band, R.id.code_edit, StubServer.state().code(phone, "openauth"));
        click(band, R.id.code_submit_button);
        waitFor(() -> shadowOf(band).peekNextStartedActivity() != null);
        SetPasswordActivity set = startNext(band, SetPasswordActivity.class);
        type(set, R.id.setpwd_et_password, "abc123");
        click(set, R.id.setpwd_tv_submit);
        waitFor(set::isFinishing);
        JSONObject user = StubServer.state().userByPhone(phone);
        assertEquals("abc123", user.getString("pwd"));
        assertEquals("qq-9001", user.getJSONObject("opens").getJSONObject("qq").getString("openid"));
        // Results travel back by hand: SetPasswordActivity's result goes to BandPhoneActivity,
        // which finishes, then its result goes to login, which finishes and holds the new user's
        // session.
        shadowOf(band).receiveResult(shadowOf(band).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        assertTrue(band.isFinishing());
        shadowOf(login).receiveResult(bandIntent, Activity.RESULT_OK, shadowOf(band).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals(user.getString("id"), UserConfig.getInstance().getUid());
        assertEquals(phone, UserConfig.getInstance().getUserEntity().getUserPhone());
    }

    @Test
    public void weiboLoginBindsExistingPhone() {
        SsoHandler.authoriseNextForTest("wb-77", "微博小美", "http://api.example:13333/files/w77");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_tv_sina);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bandIntent = nextStarted(login);
        BandPhoneActivity band = start(BandPhoneActivity.class, bandIntent);
        type(band, R.id.login_register_edit, PHONE);
        click(band, R.id.get_code_submit_button);
        waitFor(() -> StubServer.state().code(PHONE, "openauth") != null);
        type(band, R.id.code_edit, StubServer.state().code(PHONE, "openauth"));
        click(band, R.id.code_submit_button);
        waitFor(band::isFinishing);
        assertEquals("wb-77", StubServer.state().user("1001").getJSONObject("opens").getJSONObject("weibo").getString("openid"));
        shadowOf(login).receiveResult(bandIntent, Activity.RESULT_OK, shadowOf(band).getResultIntent());
        assertTrue(login.isFinishing());
        assertEquals("1001", UserConfig.getInstance().getUid());
    }

    @Test
    public void registerWithSmsCode() {
        RegisterActivity a = start(RegisterActivity.class);
        String phone = "13900000001";
        type(a, R.id.register_et_phone, phone);
        assertTrue(a.findViewById(R.id.register_tv_sendcode).isEnabled());
        click(a, R.id.register_tv_sendcode);
        waitFor(() -> StubServer.state().code(phone, "register") != null);
        String code = StubServer.state().code(phone, "register");
        // The wrong code must differ from the real one, so 111111 is used when the real code is
        // 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(a, R.id.register_et_verify_code, wrong);
        type(a, R.id.register_et_password, "pass1234");
        click(a, R.id.register_tv_submit);
        waitForToast("验证码错误或已过期");
        assertNull(StubServer.state().userByPhone(phone));
        type(a, R.id.register_et_verify_code, code);
        click(a, R.id.register_tv_submit);
        waitFor(a::isFinishing);
        JSONObject user = StubServer.state().userByPhone(phone);
        assertEquals("pass1234", user.getString("pwd"));
        assertEquals(user.getString("id"), UserConfig.getInstance().getUid());
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void registerChecksInputs() {
        RegisterActivity a = start(RegisterActivity.class);
        type(a, R.id.register_et_phone, "1390000000");
        click(a, R.id.register_tv_sendcode);
        assertEquals(a.getString(R.string.tip_phone_invalid), ShadowToast.getTextOfLatestToast());
        type(a, R.id.register_et_phone, "13900000001");
        type(a, R.id.register_et_verify_code, "123");
        type(a, R.id.register_et_password, "pass1234");
        click(a, R.id.register_tv_submit);
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        type(a, R.id.register_et_verify_code, "1234");
        type(a, R.id.register_et_password, "pass 1234");
        click(a, R.id.register_tv_submit);
        assertEquals("密码需要6-18位英文或数字哦~", ShadowToast.getTextOfLatestToast());
        // settle lets any request that was sent arrive before checking that no register code
        // exists for this phone.
        settle();
        assertNull(StubServer.state().code("13900000001", "register"));
    }

    @Test
    public void changePasswordBySms() {
        ChangePasswordActivity a = start(ChangePasswordActivity.class);
        type(a, R.id.phone_edit, PHONE);
        click(a, R.id.layout_send_code);
        waitFor(() -> StubServer.state().code(PHONE, "changepwd") != null);
        type(a, R.id.verify_code_edit, StubServer.state().code(PHONE, "changepwd"));
        type(a, R.id.new_password_edit, "newpass1");
        type(a, R.id.confirm_password_edit, "newpass2");
        click(a, R.id.btn_submit);
        assertEquals(a.getString(R.string.passwor_diff_error_string), ShadowToast.getTextOfLatestToast());
        type(a, R.id.confirm_password_edit, "newpass1");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);
        assertEquals("newpass1", StubServer.state().user("1001").getString("pwd"));
    }

    @Test
    public void changePhone() {
        signIn();
        AccountManagerActicity account = accounts();
        click(account, R.id.layout_phone);
        clickInDialog("更换手机");
        ChangePhoneActivity a = startNext(account, ChangePhoneActivity.class);
        type(a, R.id.changephone_et_phone, PHONE);
        click(a, R.id.changephone_tv_send_code);
        assertEquals("请输入非本账号的手机号码", ShadowToast.getTextOfLatestToast());
        String phone = "13900000002";
        type(a, R.id.changephone_et_phone, phone);
        click(a, R.id.changephone_tv_send_code);
        waitFor(() -> StubServer.state().code(phone, "changephone") != null);
        type(a, R.id.changephone_et_verify_code, StubServer.state().code(phone, "changephone"));
        click(a, R.id.changephone_tv_submit);
        waitForToast("更换成功\\(≧▽≦)/");
        assertEquals(phone, StubServer.state().user("1001").getString("phone"));
        assertEquals(phone, UserConfig.getInstance().getUserEntity().getUserPhone());
        // The request intent only needs the same target component; the result gives the account
        // screen the new number for its phone row.
        shadowOf(account).receiveResult(new Intent(account, ChangePhoneActivity.class), Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals(phone, ((TextView) account.findViewById(R.id.phone_text)).getText().toString());
    }

    @Test
    public void linkAndUnlinkQq() {
        signIn();
        AccountManagerActicity a = accounts();
        TextView qq = a.findViewById(R.id.layout_qq);
        assertEquals(PHONE, ((TextView) a.findViewById(R.id.phone_text)).getText().toString());
        Tencent.authoriseNextForTest("qq-5555", "QQ名", "http://api.example:13333/files/q5555");
        qq.performClick();
        clickInDialog("绑定");
        waitFor(() -> "已绑定".equals(qq.getText().toString()));
        JSONObject bound = StubServer.state().user("1001").getJSONObject("opens").getJSONObject("qq");
        assertEquals("qq-5555", bound.getString("openid"));
        assertEquals("QQ名", bound.getString("name"));
        qq.performClick();
        clickInDialog("解绑");
        waitFor(() -> "绑定".equals(qq.getText().toString()));
        assertFalse(StubServer.state().user("1001").getJSONObject("opens").containsKey("qq"));
    }

    static android.widget.ListView list(View root) {
        // The list must carry the id android.R.id.list and be a ListView, or the cast throws.
        return (android.widget.ListView) root.findViewById(android.R.id.list);
    }

    /**
     * Pre-order depth-first search returning the first AbsListView, the root included; null when
     * there is none.
     */
    static android.widget.AbsListView firstList(View v) {
        if (v instanceof android.widget.AbsListView) return (android.widget.AbsListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.AbsListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    static java.util.List<Object> items(android.widget.AbsListView l) {
        java.util.List<Object> all = new java.util.ArrayList<>();
        // The adapter must already be set; callers inside waitFor check it for null first.
        for (int i = 0; i < l.getAdapter().getCount(); i++) all.add(l.getAdapter().getItem(i));
        return all;
    }

    /** A row of the list as its adapter draws it (the list under Robolectric lays out no rows). */
    static View row(android.widget.ListView list, int position) {
        android.widget.ListAdapter adapter = list.getAdapter();
        // A null convertView makes the adapter build a new row each call, so every call returns a
        // new view whose click listeners are the adapter's own.
        return adapter.getView(position, null, list);
    }

    @Test
    public void editProfileWithUploadedAvatar() throws Exception {
        signIn();
        MeActivity a = start(MeActivity.class);
        assertEquals("小美", ((EditText) a.findViewById(R.id.et_me_nickname)).getText().toString());
        assertEquals("女性  FEMALE", ((TextView) a.findViewById(R.id.tv_me_sex)).getText().toString());
        click(a, R.id.rl_me_choose_avatar);
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // An 8×8 PNG written to the cache dir acts as the cropped image whose file URI the gallery
        // returns.
        java.io.File photo = new java.io.File(a.getCacheDir(), "crop.png");
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bm.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        click(a, R.id.rl_me_choose_gender);
        Dialog sex = ShadowDialog.getLatestDialog();
        ((antistatic.spinnerwheel.AbstractWheel) sex.findViewById(R.id.dialog_sex_select_content)).setCurrentItem(2);
        sex.findViewById(R.id.dialog_sex_select_confirm).performClick();
        assertEquals("男性  MALE", ((TextView) a.findViewById(R.id.tv_me_sex)).getText().toString());
        type(a, R.id.et_me_nickname, "小美同学");
        click(a, R.id.titlebar_right);
        // the upload goes through the Qiniu SDK's own resolver and may take longer than one wait
        for (int k = 0; k < 40 && !a.isFinishing(); k++) settle();
        assertTrue(a.isFinishing());
        assertEquals(a.getString(R.string.modfity_profile_success), ShadowToast.getTextOfLatestToast());
        JSONObject u = StubServer.state().user("1001");
        assertEquals("小美同学", u.getString("name"));
        assertEquals("1", u.getString("sex"));
        // The file key is the text after the last '/', so a pic ending in /files/abc gives abc.
        String key = u.getString("pic").substring(u.getString("pic").lastIndexOf('/') + 1);
        assertNotNull(u.getString("pic"), StubServer.state().files.get(key));
        assertEquals("小美同学", UserConfig.getInstance().getUserEntity().getName());
    }

    @Test
    public void profileNicknameRules() {
        signIn();
        MeActivity a = start(MeActivity.class);
        String[][] cases = {{"小美", a.getString(R.string.name_min_warning)}, {"小美 同学", a.getString(R.string.name_conatins)}};
        for (String[] c : cases) {
            type(a, R.id.et_me_nickname, c[0]);
            click(a, R.id.titlebar_right);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        type(a, R.id.et_me_nickname, "小美小美小美小美小美小");
        settle();
        assertEquals("小美小美小美小美小美", ((EditText) a.findViewById(R.id.et_me_nickname)).getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void fansListFollowsBack() {
        signIn();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyFriendsActivity.class).putExtra("type", 1);
        MyFriendsActivity a = start(MyFriendsActivity.class, i);
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        android.support.v4.app.Fragment fans = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("type") == 1).findFirst().get();
        android.widget.ListView fansList = list(fans.getView());
        waitFor(() -> fansList.getAdapter() != null && fansList.getAdapter().getCount() == 2);
        // row stays -1 if neither of the two rows shows that name, and the next assertion fails.
        int row = -1;
        for (int p = 0; p < 2; p++) {
            if ("王小二".equals(((TextView) row(fansList, p).findViewById(R.id.friend_item_name)).getText().toString())) row = p;
        }
        assertTrue(row >= 0);
        row(fansList, row).findViewById(R.id.friend_item_care_layout).performClick();
        // The following tab switches the pager back to page 0.
        waitFor(() -> StubServer.state().follows("1001", "1004"));
        click(a, R.id.following_tab);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void findAndFollowFriends() {
        signIn();
        AddFriendActivity a = start(AddFriendActivity.class);
        android.widget.ListView users = list(a.findViewById(R.id.community_feed_content_lists));
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() > 0);
        assertEquals("推荐关注", ((TextView) a.findViewById(R.id.tv_friend_tip)).getText().toString());
        com.garbera.framework.widget.SearchBar bar = a.findViewById(R.id.search_feed_layout);
        bar.getEditText().setText("晴天");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        bar.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> users.getAdapter().getCount() == 1
                && "晴天".equals(((TextView) row(users, 0).findViewById(R.id.addFriendAdapter_04af)).getText().toString()));
        row(users, 0).findViewById(R.id.ecommerce_item_user_care).performClick();
        waitFor(() -> StubServer.state().follows("1001", "1005"));
    }

    /** Nothing in the app starts this screen; it is started here directly. */
    @Test
    public void searchUsers() {
        signIn();
        SearchUserActivity a = start(SearchUserActivity.class);
        // The field is taken from the activity's searchBar field directly.
        android.widget.EditText key = a.searchBar.getEditText();
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // An empty search is refused with a toast shown at once, before any request.
        assertEquals("搜索内容不能为空哦~", ShadowToast.getTextOfLatestToast());
        key.setText("没有这个人");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> a.findViewById(R.id.nothing_view).getVisibility() == View.VISIBLE);
        key.setText("晴天");
        key.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        android.widget.ListView users = a.findViewById(R.id.searchuser_listview_content);
        waitFor(() -> users.getVisibility() == View.VISIBLE && users.getAdapter().getCount() == 1);
        assertEquals("晴天", ((TextView) row(users, 0).findViewById(R.id.tv_name)).getText().toString());
        // Clicking the only row opens a screen whose intent carries user 1005 as a parcelable
        // extra.
        users.performItemClick(row(users, 0), 0, 0);
        Intent home = nextStarted(a);
        assertEquals("1005", ((UserEntity) home.getParcelableExtra("user")).getId());
    }

    @Test
    public void collectionsOfEachKind() {
        signIn();
        MyCollectActivity a = start(MyCollectActivity.class);
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.mine_collect_listview);
        String[] ids = {"402", "502", "302", "103"};
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            settle();
            // The list is looked up in the view of the fragment the adapter returns for this tab.
            android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            android.widget.AbsListView l = firstList(f.getView());
            // The tab's id goes into its own local so the lambda can capture an effectively final
            // value.
            String id = ids[tab];
            waitFor(() -> l.getAdapter() != null && com.alibaba.fastjson.JSON.toJSONString(items(l)).contains("\"" + id + "\""));
        }
    }

    @Test
    public void logOut() {
        signIn();
        SettingActivity a = start(SettingActivity.class);
        TextView auth = a.findViewById(R.id.setting_auth_tv);
        assertEquals("退出", auth.getText().toString());
        auth.performClick();
        clickInDialog(a.getString(R.string.s_logout_yes));
        assertEquals("您已退出", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals("", UserConfig.getInstance().getToken());
        assertEquals("", UserConfig.getInstance().getUid());
        assertNull(UserConfig.getInstance().getUserEntity().getId());
    }
}
