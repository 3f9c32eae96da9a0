/*
 * Drives the video detail screen end to end against the stub server: playback on mobile data and
 * Wi-Fi, liking, collecting, replying, deleting and reporting replies, and opening related goods.
 * The static helpers fake the network type and the SDK level, start the activity for a post id and
 * reach into its video, replies and goods fragments. Each test that plays video calls onWifi and
 * olderDevice before open, because the activity reads both while it loads. The SDK level is a
 * static field shared by every test, so restoreSdk puts it back after each one.
 */
package com.garnonor.ecommerce.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;
import com.garnonor.ecommerce.home.view.activity.VideoViewFragment;
import com.garnonor.ecommerce.home.view.fragment.ReplyDialog;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;
import com.garnonor.ecommerce.mall.view.activity.GoodsDetailActivity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import io.vov.vitamio.widget.VideoView;
import stubserver.StubServer;

/** Video detail: the player, like, collect, replies, report and related goods. */
public class VideoTest extends AppTest {
    /**
     * Read when each test instance is built, before any test lowers the level, so it holds the
     * real level that restoreSdk writes back.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        // Without this reset, a test run after one that called olderDevice would still see API 22
        // and could play video where it should show the unsupported-system toast.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** The player decodes only below Android 6.0: the device the test stands for. */
    static void olderDevice() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Installs a connected network through the Robolectric shadow, as Wi-Fi or as mobile data; the
     * player checks this to choose between auto-play and the data-cost prompt.
     */
    static void onWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Passes the post id as the "id" extra, then blocks until the activity holds the loaded post,
     * so callers can read the title and fragments at once.
     */
    static VideoDetailActivity open(String id) {
        VideoDetailActivity a = start(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", id));
        waitFor(() -> VideoDetailActivity.getPost(a) != null);
        return a;
    }

    static VideoView player(VideoDetailActivity a) {
        return VideoViewFragment.getVideoView(VideoDetailActivity.getVideoFragment(a));
    }

    static View fragmentView(VideoDetailActivity a, int id) {
        return VideoDetailActivity.getVideoFragment(a).getView().findViewById(id);
    }

    /**
     * On mobile data playback waits for the cost prompt; then tapping the player pauses it, full
     * screen forces landscape, and back first returns to portrait before a second back closes the
     * screen.
     */
    @Test
    public void watchOnMobileDataAfterConfirmPauseAndFullScreen() {
        onWifi(false);
        olderDevice();
        VideoDetailActivity a = open("501");
        assertEquals(" | 三分钟日常妆教程", ((TextView) a.findViewById(R.id.post_video_title)).getText().toString());
        assertFalse(player(a).isPlaying());   // no auto-play on mobile data
        fragmentView(a, R.id.play_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("继续播放可能会产生流量费用哦(⊙o⊙)", ((TextView) confirm.findViewById(R.id.dialog_button_context)).getText().toString());
        // The dialog's cancel button is the one that goes on playing, as the waitFor on the next
        // line shows.
        confirm.findViewById(R.id.dialog_button_cancel).performClick();
        waitFor(() -> player(a).isPlaying());
        assertEquals(View.GONE, fragmentView(a, R.id.play_btn).getVisibility());
        fragmentView(a, R.id.media_controller).performClick();   // pause
        assertFalse(player(a).isPlaying());
        assertEquals(View.VISIBLE, fragmentView(a, R.id.play_btn).getVisibility());
        fragmentView(a, R.id.tv_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        a.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertFalse(a.isFinishing());
        click(a, R.id.video_detail_back_iv);   // in portrait, back closes the video and the screen
        assertTrue(a.isFinishing());
        assertEquals(View.VISIBLE, fragmentView(a, R.id.video_post_image).getVisibility());
    }

    /**
     * On Wi-Fi the first video plays without any prompt; once the "auto_play" preference is false,
     * a second video stays paused with its play button showing.
     */
    @Test
    public void autoPlaysOnWifiUnlessSwitchedOff() {
        onWifi(true);
        olderDevice();
        VideoDetailActivity a = open("501");
        waitFor(() -> player(a).isPlaying());
        // A null dialog proves auto-play took the Wi-Fi path and never built the mobile-data
        // prompt.
        assertNull(VideoViewFragment.getConfirmDialog(VideoDetailActivity.getVideoFragment(a)));
        com.garnonor.ecommerce.common.utils.SharedPreferencesUtil.setBoolean("auto_play", false);
        VideoDetailActivity b = open("502");
        settle();
        assertFalse(player(b).isPlaying());
        assertEquals(View.VISIBLE, fragmentView(b, R.id.play_btn).getVisibility());
    }

    /**
     * Without olderDevice the activity sees the environment's own SDK level and only toasts; on
     * API 22 with a video URL that fails to load it toasts a playback error and keeps the play
     * button visible.
     */
    @Test
    public void unreadableVideoAndNewerSystemsToast() {
        onWifi(true);
        VideoDetailActivity a = open("501");
        waitForToast("当前系统暂不支持视频播放");
        olderDevice();
        StubServer.state().posts.get("502").put("v_url", "http://api.example:1/v502.mp4");
        VideoDetailActivity b = open("502");
        waitForToast("视频播放错误!");
        assertEquals(View.VISIBLE, fragmentView(b, R.id.play_btn).getVisibility());
    }

    /**
     * Liking writes the user and post key "1001|502" on the server and raises the count from zero
     * to "1"; a second tap removes that key.
     */
    @Test
    public void likeAndUnlikeVideo() {
        login();
        VideoDetailActivity a = open("502");
        View like = a.findViewById(R.id.videoDetailActivity_0182);
        like.performClick();
        waitFor(() -> VideoDetailActivity.isLiked(a));
        assertTrue(StubServer.state().likes.containsKey("1001|502"));
        assertEquals("1", ((TextView) a.findViewById(R.id.like_qty)).getText().toString());
        like.performClick();
        waitFor(() -> !VideoDetailActivity.isLiked(a));
        assertFalse(StubServer.state().likes.containsKey("1001|502"));
    }

    /**
     * Collecting happens from the popup that the share button opens, not from a button on the
     * screen.
     */
    @Test
    public void collectVideoFromShareSheet() {
        login();
        VideoDetailActivity a = open("501");
        a.findViewById(R.id.video_action_layout_share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.tv_share_collect).performClick();
        waitForToast("收藏成功");
        assertTrue(StubServer.state().collects.containsKey("1001|501"));
        assertTrue(VideoDetailActivity.isCollected(a));
    }

    static ListView replies(VideoDetailActivity a) {
        return ReplysFragment.getListView(VideoDetailActivity.getReplysFragment(a));
    }

    static void send(ReplyDialog dialog, String text) {
        dialog.getReplyInput().setText(text);
        dialog.getSubmitButton().performClick();
    }

    /**
     * Replying first redirects to login; once logged in, a one-character reply is refused, a
     * longer one is added at the top, and replying to a reply sends its author and reply id.
     */
    @Test
    public void replyNeedsLoginThenRepliesToVideoAndToReply() {
        VideoDetailActivity a = open("501");
        click(a, R.id.video_full_screen);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        login();
        click(a, R.id.video_full_screen);
        ReplyDialog dialog = VideoDetailActivity.getReplyDialog(a);
        assertTrue(dialog.isShowing());
        send(dialog, "好");
        waitForToast(a.getString(R.string.post_reply_short_content));
        send(dialog, "很实用的教程");
        waitForToast("回复成功");
        // Index 0 is the newest reply, so the one just sent must be first.
        assertEquals("很实用的教程", ReplysFragment.getReplies(VideoDetailActivity.getReplysFragment(a)).get(0).getContent());
        // reply to 1004's reply (605): the reply names its author
        click(a, R.id.video_detail_reply);
        settle();
        // Index 1 is now reply 605, pushed down one place by the new reply.
        View row = replies(a).getAdapter().getView(1, null, replies(a));
        assertEquals("手法好熟练", ((TextView) row.findViewById(R.id.tvReplyContent)).getText().toString());
        row.findViewById(R.id.cvReply).performClick();
        send(VideoDetailActivity.getReplyDialog(a), "请问用的什么刷子");
        // Two seeded replies, 604 and 605, plus the two sent here make 4.
        waitFor(() -> ReplysFragment.getReplies(VideoDetailActivity.getReplysFragment(a)).size() == 4);
        com.alibaba.fastjson.JSONObject last = null;
        // Takes the last value in the map's iteration order as the reply just sent.
        for (com.alibaba.fastjson.JSONObject r : StubServer.state().replies.values()) last = r;
        assertEquals("1004", last.getString("to"));
        assertEquals("605", last.getString("replyid"));
    }

    /**
     * The delete icon shows only on the user's own reply; deleting it updates both the replies tab
     * and the preview on the goods tab.
     */
    @Test
    public void deleteMyReply() {
        login();
        VideoDetailActivity a = open("501");
        click(a, R.id.video_detail_reply);
        settle();
        View other = replies(a).getAdapter().getView(0, null, replies(a));   // newest first: 605 by 1004, 604 by me
        View mine = replies(a).getAdapter().getView(1, null, replies(a));
        assertEquals(View.GONE, other.findViewById(R.id.ivReplyDelete).getVisibility());
        mine.findViewById(R.id.ivReplyDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((android.widget.LinearLayout) confirm.findViewById(R.id.ll_bottom_select_box)).getChildAt(0).findViewById(R.id.tv_select_item).performClick();
        waitForToast("删除成功");
        assertFalse(StubServer.state().replies.containsKey("604"));
        assertEquals(1, ReplysFragment.getReplies(VideoDetailActivity.getReplysFragment(a)).size());
        assertEquals(1, VideoDetailActivity.getRelatedGoodsFragment(a).getReplys().size());   // the preview on the goods tab too
    }

    /**
     * Reporting takes two popups, first the action and then a reason; the server records the user,
     * post and reply ids, here reply 605 at row 0.
     */
    @Test
    public void reportAReply() {
        login();
        VideoDetailActivity a = open("501");
        click(a, R.id.video_detail_reply);
        settle();
        replies(a).getAdapter().getView(0, null, replies(a)).findViewById(R.id.ivReport).performClick();
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        first.getContentView().findViewById(R.id.tv_pop_pass).performClick();
        PopupWindow reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        reasons.getContentView().findViewById(R.id.tv_reason_2).performClick();
        waitForToast("举报成功，我们会尽快处理");
        assertTrue(StubServer.state().reports.contains("1001|501|605"));
    }

    /**
     * Tapping list position 1 must start the goods screen with the "default_goods_id" of sale 103,
     * which that row shows.
     */
    @Test
    public void openRelatedGoods() {
        VideoDetailActivity a = open("501");
        ListView goods = VideoDetailActivity.getRelatedGoodsFragment(a).getGoodsListView();
        waitFor(() -> VideoDetailActivity.getRelatedGoodsFragment(a).getGoods().size() == 2);
        goods.performItemClick(null, 1, 0);
        Intent next = nextStarted(a);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StubServer.state().sales.get("103").getString("default_goods_id"), next.getStringExtra("goodsId"));
    }
}
