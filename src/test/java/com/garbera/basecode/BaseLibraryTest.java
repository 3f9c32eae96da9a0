/*
 * Robolectric tests of the base library. A minimal BaseActivity subclass is driven through its
 * title bar, loading view and no-network view, and RequestManager fetches from a JDK HttpServer on
 * a loopback port. The utilities are then checked against fixed inputs. setNetwork replaces the
 * shadow ConnectivityManager's active network, which both the offline activity test and the
 * network-status checks rely on.
 */
package com.garbera.basecode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garbera.basecode.http.HttpsConfig;
import com.garbera.basecode.http.RequestManager;
import com.garbera.basecode.ui.BaseActivity;
import com.garbera.basecode.util.MD5Util;
import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.RegexUtils;
import com.garbera.basecode.util.TimeUitls;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseLibraryTest {

    /**
     * Subclass that only names a layout, so the test exercises what BaseActivity builds around it.
     */
    public static class DemoActivity extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.loading_dialog;
        }
    }

    /**
     * A connected NetworkInfo of the given type becomes the active network, or null makes the
     * device offline; type is ignored when not connected.
     */
    private static void setNetwork(boolean connected, int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void baseActivityHasTitleBarContentLoadingAndNoNetworkViews() {
        // Set offline before the activity is built, so it starts with the network bar open.
        setNetwork(false, 0);
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
        activity.mTitleBar.setTitle("标题");
        assertEquals("标题", ((TextView) activity.findViewById(R.id.titlebar_title)).getText().toString());
        // The content frame is found as the loading text's parent, so its visibility can be
        // checked below.
        View content = (View) activity.findViewById(R.id.loading_text).getParent();
        assertNotNull(content);
        // offline: the network bar is open at its full height
        assertEquals(activity.getResources().getDimensionPixelOffset(R.dimen.net_error_height),
                activity.findViewById(R.id.net_error).getLayoutParams().height);

        activity.showGifLoading();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_gifloading).getVisibility());
        // The gif loader hides the content as INVISIBLE, keeping its space, while the no-network
        // view below uses GONE.
        assertEquals(View.INVISIBLE, content.getVisibility());
        activity.hideGifLoading();
        assertEquals(View.VISIBLE, content.getVisibility());

        activity.showNoneNetWorkView();
        assertEquals(View.GONE, content.getVisibility());   // the no-network view shows alone
        TextView message = activity.findViewById(R.id.tv_nothing_message);
        assertEquals(activity.getString(R.string.s_network1), message.getText().toString());
        activity.hideNoneNetWorkView();
        assertEquals(View.VISIBLE, content.getVisibility());

        // The title bar's left button finishes the activity.
        activity.findViewById(R.id.titlebar_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requestManagerFetchesFromALocalEndpoint() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back from getAddress to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hello", exchange -> {
            // Echoes the query string, so a request with name=x must answer "hi name=x".
            byte[] body = ("hi " + exchange.getRequestURI().getQuery()).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            RequestManager.initialize(RuntimeEnvironment.getApplication(), HttpsConfig.newBuilder().build());
            AtomicReference<String> answer = new AtomicReference<>();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/hello?name=x";
            // Both success and error write into answer, so the loop stops on either, and an error
            // fails the assert with its message instead of timing out.
            RequestManager.getInstance().addRequest(new StringRequest(Request.Method.GET, url, answer::set,
                    error -> answer.set("error " + error)), this);
            // Volley delivers on the main looper, which Robolectric runs only when idled, so each
            // pass sleeps 25 ms and idles it; 200 passes cap the wait at about 5 seconds.
            for (int i = 0; i < 200 && answer.get() == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("hi name=x", answer.get());
        } finally {
            // Stopped in finally so a failed assert does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void utilRules() {
        // Lowercased so the check holds whichever hex case the util returns.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.getMD5Str("abc").toLowerCase());

        // Eleven digits starting with 1 pass; ten digits or a leading 2 fail.
        assertTrue(RegexUtils.isMobileNoValid("13800000000"));
        assertFalse(RegexUtils.isMobileNoValid("1380000000"));
        assertFalse(RegexUtils.isMobileNoValid("23800000000"));
        // With bounds 6 to 18, five characters fail, and a space fails even at a legal length.
        assertTrue(RegexUtils.isLegalPassword("abc123", 6, 18));
        assertFalse(RegexUtils.isLegalPassword("abc12", 6, 18));
        assertFalse(RegexUtils.isLegalPassword("abc 123", 6, 18));
        // Chinese characters, an underscore and digits are accepted in a nickname; "!" is not.
        assertTrue(RegexUtils.isLegalNickName("小葵_01", 2, 16));
        assertFalse(RegexUtils.isLegalNickName("a!", 2, 16));

        // Calendar.set keeps the current seconds and milliseconds, which the day-only pattern
        // ignores.
        Calendar c = Calendar.getInstance();
        c.set(2016, Calendar.MARCH, 5, 9, 7);
        assertEquals("2016年03月05日", TimeUitls.long2DateString(c.getTimeInMillis(), "yyyy年MM月dd日"));
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUitls.getDistanceTime(now - 1000));
        // The extra 100 ms keeps each offset just past 5 minutes or 3 hours even though now was
        // read before the call.
        assertEquals("5分钟前", TimeUitls.getDistanceTime(now - 5 * 60 * 1000 - 100));
        assertEquals("3小时前", TimeUitls.getDistanceTime(now - 3 * 3600 * 1000 - 100));
        assertEquals("昨天", TimeUitls.time_ditance_now(now - 24 * 3600 * 1000L));

        Context app = RuntimeEnvironment.getApplication();
        // Wi-Fi and mobile both count as connected, and only Wi-Fi satisfies isWifi.
        setNetwork(true, ConnectivityManager.TYPE_WIFI);
        assertTrue(NetWorkStatusUtil.getNetworkConnectionStatus(app));
        assertTrue(NetWorkStatusUtil.isWifi(app));
        setNetwork(true, ConnectivityManager.TYPE_MOBILE);
        assertTrue(NetWorkStatusUtil.getNetworkConnectionStatus(app));
        assertFalse(NetWorkStatusUtil.isWifi(app));
        setNetwork(false, 0);
        assertFalse(NetWorkStatusUtil.getNetworkConnectionStatus(app));
    }
}
