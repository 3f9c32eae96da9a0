/*
 * Follows the app from start-up through launch routing, the three-page guide, session expiry, push
 * messages and the silent update check. Activities are opened through open, which keeps their
 * controllers. clearLeftovers tears each of those activities down, then wipes the session,
 * messages and cached replies before and after every test. swipe feeds a ViewPager a synthetic
 * drag and then advances its scroll by hand; StartApp uses it as well.
 */
package com.garnonor.ecommerce.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.alibaba.mobileim.YWAPI;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.MyApplication;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.AddressDBHelper;
import com.garnonor.ecommerce.common.db.database.DBOpenHelper;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.common.http.HttpHelper;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.common.view.activity.lanuch.LanuchActicity;
import com.garnonor.ecommerce.common.view.activity.lanuch.SpalshActivity;
import com.garnonor.ecommerce.me.view.activity.MessageActivity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The start path: app init, launch routing, the guide, session expiry, push messages, update check. */
public class StartPathTest extends AppTest {
    /**
     * Controllers of every activity that open created. The list is cleared after teardown so no
     * activity is destroyed twice.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The app's singletons (session store, greendao database, event bus) outlive each test's application in this host. */
    @Before
    @After
    public void clearLeftovers() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy(); // a live MainActivity would take later tests' events
        }
        opened.clear();
        clearSession();
    }

    <T extends Activity> T open(Class<T> type) {
        // setup carries the activity through creation up to resumed. Keeping the controller lets
        // clearLeftovers take it back down.
        ActivityController<T> c = Robolectric.buildActivity(type).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Empty uid and token stand for signed out. Both the message table and the request-record
     * table are emptied, so unread counts and cached replies start from nothing; CoreRulesTest
     * also calls this.
     */
    static void clearSession() {
        UserConfig.getInstance().putUid("");
        UserConfig.getInstance().putToken("");
        MessageDB.deleteAll();
        DBOpenHelper.getInstance().getDaoSession().getRequestRecordDao().deleteAll();
    }

    @Test
    public void appInitSetsUpEverySdkAndDatabase() {
        assertNotNull(MyApplication.mIMKit);
        // The kit kept by MyApplication must be the same object YWAPI hands out.
        assertSame(MyApplication.mIMKit, YWAPI.getIMKitInstance());
        assertNotNull(MyApplication.mImCore);
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(HttpHelper.getInstance());
        // The unread count is 0 because clearLeftovers emptied the message table before this test.
        assertEquals(0, MessageDB.getTotalUnreadCount());
        assertFalse(AddressDBHelper.getInstance().getRegions().isEmpty());
        // MiPush delivers to this device only once the app registered
        assertTrue(MiPushClient.deliverMessageForTest(RuntimeEnvironment.getApplication(), null, "hi", true));
    }

    @Test
    public void firstRunGoesFromLaunchToGuide() {
        // With default preferences this is a first open, so the launch screen starts the guide
        // screen and finishes itself.
        LanuchActicity launch = open(LanuchActicity.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = nextStarted(launch);
        assertEquals(SpalshActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void laterRunGoesFromLaunchToMainAfterThreeSeconds() {
        SharedPreferencesUtil.setBoolean(LanuchActicity.IS_FIRSTOPEN, false);
        LanuchActicity launch = open(LanuchActicity.class);
        // Nothing is started after two seconds, and MainActivity is started by four, so the launch
        // delay lies between the two.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(nextStarted(launch));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void leftSwipeOnLastGuidePageOpensMain() {
        SpalshActivity guide = open(SpalshActivity.class);
        ViewPager pager = guide.findViewById(R.id.vp);
        // The guide has 3 pages. Two 240px left drags reach index 2 without starting anything.
        assertEquals(3, pager.getAdapter().getCount());
        swipe(pager, 300, 60);
        swipe(pager, 300, 60);
        assertEquals(2, pager.getCurrentItem());
        assertNull(nextStarted(guide));
        // On the last page, a 40px left drag starts nothing, while the 60px drag that follows
        // starts MainActivity. The first-open flag is then stored as false and the guide finishes.
        swipe(pager, 300, 260);
        assertNull(nextStarted(guide));
        swipe(pager, 300, 240);
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertFalse(SharedPreferencesUtil.getBoolean(LanuchActicity.IS_FIRSTOPEN, true));
        assertTrue(guide.isFinishing());
    }

    public static void swipe(ViewPager pager, float fromX, float toX) {
        // Sends a down event, ten evenly spaced moves 10 ms apart, and an up at 110 ms, all at y
        // 200. For example, 300 to 60 moves 24px per step. Idling one second lets delayed work run
        // before the scroll is advanced.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, toX, 200, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pager.computeScroll(); // the settle animation runs on draws, which the host does not make
        pager.computeScroll();
    }

    @Test
    public void signThreeReplyEndsTheSession() {
        // a stored session of an account the server no longer knows
        UserConfig.getInstance().putUid("999");
        UserConfig.getInstance().putToken("t-999");
        // Opening MainActivity with the stored uid 999 session ends in the expiry toast and a
        // started LoginActivity, and resets both token and uid to empty strings.
        MainActivity main = open(MainActivity.class);
        waitForToast("您的登录已过期，请重新登录~");
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("", UserConfig.getInstance().getToken());
        assertEquals("", UserConfig.getInstance().getUid());
    }

    @Test
    public void pushMessageIsFetchedAndStoredAndItsClickOpensMessages() {
        login();
        assertTrue(MiPushClient.deliverMessageForTest(RuntimeEnvironment.getApplication(), null, "新消息", true));
        // The first push makes the app fetch the signed-in user's messages from the stub; six
        // unread ones arrive. The first group-1 message is then checked by its content.
        waitFor(() -> MessageDB.getTotalUnreadCount() == 6);
        assertEquals("王小二 关注了你", MessageDB.getGroupMessage(1).get(0).getContent());
        // the next push brings only what is newer than the newest message already fetched
        MessageDB.setAllRead();
        StubServer.state().addMessage("1001", 5, 1, "专题上新", "冬季专题上线啦", null);
        MiPushClient.deliverMessageForTest(RuntimeEnvironment.getApplication(), null, "新消息", false);
        waitFor(() -> MessageDB.getGroupUnreadCount(5) == 1);
        // The total stays at 1 rather than 7, which shows that the messages already stored were
        // not added again as unread.
        assertEquals(1, MessageDB.getTotalUnreadCount());
        assertTrue(MiPushClient.clickNotificationForTest(RuntimeEnvironment.getApplication(), null, "新消息"));
        settle();
        // Clicking the notification leaves MessageActivity as the next activity started on the
        // application, once settle has run.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void silentUpdateCheckShowsTheDialogOnlyForAnUpdate() {
        SharedPreferencesUtil.setBoolean("PREF_HASNEWVERSION", true);
        open(MainActivity.class);
        settle();
        // With no update response forced, opening MainActivity resets PREF_HASNEWVERSION to false
        // and shows no dialog, although the flag was true beforehand.
        assertFalse(SharedPreferencesUtil.getBoolean("PREF_HASNEWVERSION", true));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        UmengUpdateAgent.setUpdateForTest(new UpdateResponse("2.0", "新功能"));
        try {
            open(MainActivity.class);
            settle();
        } finally {
            // The finally clears the forced response even if opening fails, so later tests run
            // their check with no update.
            UmengUpdateAgent.setUpdateForTest(null);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog title carries the response's version, here 2.0.
        assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
    }
}
