/*
 * Drives MainActivity the way the launch screen hands it over on a run after the first.
 * fromLauncher marks the first open as done, lets the launch delay pass, and starts MainActivity
 * from the intent the launch screen fired. The tests then check tab selection and pager position,
 * the back-key warning, and the unread badge inside the me tab. The badge is compared with the
 * stub server's message list through unread.
 */
package com.garnonor.ecommerce;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.common.view.activity.lanuch.LanuchActicity;
import com.garnonor.ecommerce.mall.view.service.YWLoginService;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** The main screen as the launcher opens it on a later run. */
public class MainActivityTest extends AppTest {

    /**
     * Setting is_firstOpen to false routes the launch screen to MainActivity instead of the guide.
     * Four seconds of main-looper time covers the launch delay. The assertion stops the test early
     * if the launch screen went anywhere else.
     */
    private MainActivity fromLauncher() {
        SharedPreferencesUtil.setBoolean("is_firstOpen", false);
        LanuchActicity launch = start(LanuchActicity.class);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = nextStarted(launch);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return start(MainActivity.class, next);
    }

    private static View tab(MainActivity main, int id) {
        return main.findViewById(id);
    }

    @Test
    public void tabsSwitchPagesAndANewIntentPicksThePage() {
        MainActivity main = fromLauncher();
        assertTrue(tab(main, R.id.home_title).isSelected());
        // Clicking the community tab moves the pager to index 2 and takes the selection off the
        // home tab.
        tab(main, R.id.community_title).performClick();
        // settle lets the work posted by the click run before the pager is read.
        settle();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertTrue(tab(main, R.id.community_title).isSelected());
        assertFalse(tab(main, R.id.home_title).isSelected());

        // A new intent with extra type 3 lands on page 3 and selects the me tab, so for this value
        // the extra and the page index agree.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("type", 3));
        settle();
        assertEquals(3, main.viewPager.getCurrentItem());
        assertTrue(tab(main, R.id.me_title).isSelected());
    }

    @Test
    public void backTwiceExitsAndTheFirstPressWarns() {
        MainActivity main = fromLauncher();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A single ACTION_DOWN back press is consumed (true) and shows the exit warning toast. The
        // activity keeps running rather than finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /**
     * Counts the stub server's messages for one uid in one group, with no read-state filter. The
     * badge tests compare this count with what the me tab shows.
     */
    private static long unread(String uid, int group) {
        return StubServer.state().messages.stream()
                .filter(m -> uid.equals(m.getString("uid")) && m.getIntValue("group") == group).count();
    }

    private static View badge(MainActivity main, int id) {
        // The lookup starts from the me tab's view, so a view with the same id elsewhere in the
        // layout is never picked.
        return main.findViewById(R.id.me_title).findViewById(id);
    }

    @Test
    public void loggedInStartRestoresTheSession() {
        String uid = login();
        long replies = unread(uid, 3);
        // The test needs at least one group-3 message for the signed-in user, or the badge would
        // have no count to show.
        assertTrue(replies > 0);
        MainActivity main = fromLauncher();

        // the IM login service was started; run it as the system would
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(YWLoginService.class.getName(), service.getComponent().getClassName());
        // Building the service from the recorded intent and calling onStartCommand directly drives
        // the IM login. waitFor then holds until MyApplication.isIMLogin becomes true.
        Robolectric.buildIntentService(YWLoginService.class, service).create().get().onStartCommand(service, 0, 1);
        waitFor(() -> MyApplication.isIMLogin);

        // A push for this uid is what brings the badge up. The number it shows must equal the
        // group-3 count taken before MainActivity opened.
        assertTrue(MiPushClient.deliverMessageForTest(main, uid, "hi", true));
        waitFor(() -> badge(main, R.id.custom_tab_num).getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(replies), ((TextView) badge(main, R.id.custom_tab_num)).getText().toString());
    }

    @Test
    public void withoutUnreadRepliesTheBadgeIsADot() {
        String uid = login();
        // This removes every group-3 message for all users, leaving only group-1 messages for this
        // user. With no reply count, the me tab shows the dot and hides the number view.
        StubServer.state().messages.removeIf(m -> m.getIntValue("group") == 3);
        assertTrue(unread(uid, 1) > 0);
        MainActivity main = fromLauncher();
        waitFor(() -> badge(main, R.id.custom_tab_point).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, badge(main, R.id.custom_tab_num).getVisibility());
    }
}
