package com.garnonor.ecommerce;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.common.config.UserConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the app's tests: the backend replacement runs in this JVM from its seed, the app starts
 * from its manifest, and helpers let the main looper run until the server's answer is handled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seeded user with a known phone and password. */
    public static final String PHONE = "13800000000", PASSWORD = "123456";

    @Before
    public void startServer() {
        StubServer.start();
        StubServer.reset();
    }

    /** Lets the main looper run until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idleMain();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idleMain();
    }

    /**
     * Runs what the main looper has due, as a device would. A task that posts itself again at
     * once until its time has passed (the pull-to-refresh header's scroll) gets the clock moved
     * on by a frame now and then, or it would run forever at the same instant.
     */
    public static void idleMain() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int ran = 1; !looper.isIdle(); ran++) {
            looper.runOneTask();
            if (ran % 200 == 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            }
        }
    }

    /** Lets the main looper and the network settle for a moment. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            idleMain();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idleMain();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Stores the seeded user's session as a login does. */
    public static String login() {
        JSONObject user = StubServer.state().userByPhone(PHONE);
        String uid = user.getString("id");
        String token = "t-" + uid;
        user.put("token", token);
        UserConfig.getInstance().putUid(uid);
        UserConfig.getInstance().putToken(token);
        return uid;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        View content = controller.get().findViewById(R.id.layout_content);
        if (content != null && content.getVisibility() == View.VISIBLE && !content.isLayoutRequested()) {   // once laid out
            assertTrue("the title bar leaves the screen's content no room", content.getHeight() > 0);
        }
        return controller.get();
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
    }
}
