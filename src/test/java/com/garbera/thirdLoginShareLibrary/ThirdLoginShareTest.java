/*
 * Checks sharing from the post detail screen against the SDK test hooks that keep the last request
 * they were sent. After each share button's click, the test waits until that request object
 * changes. It then compares the request's fields with a title and link built from the stub
 * server's data. The reply is played back by starting WXEntryActivity or SinaShareReposeActivity
 * with the intent the app started, and the test ends on the toast each shows.
 */
package com.garbera.thirdLoginShareLibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.SinaShareReposeActivity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** A post shared through its share sheet reaches WeChat and Weibo, and the app shows their answer. */
public class ThirdLoginShareTest extends AppTest {

    /** The post detail screen of post 301 with its share sheet open, as the title bar's share button opens it. */
    private static PopupWindow openShareSheet(PostDetailActivity a) {
        // The title bar's right button opens the sheet, taken as the latest PopupWindow the
        // application's shadow recorded.
        a.findViewById(R.id.titlebar_right).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void postShareReachesWeChatAndWeiboWithTitleAndLinkAndShowsTheResult() {
        PostDetailActivity a = start(PostDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("id", "301"));
        // The share text needs the loaded post, so the server's answer must be handled first.
        waitFor(() -> PostDetailActivity.getPostEntity(a) != null);
        // The title is user 1002's name from the server's state plus a fixed suffix.
        String title = StubServer.state().user("1002").getString("name") + "的晒物，快来看看吧~";
        String link = "http://app.example:25555/share?id=301&type=2";

        // WeChat friend: a webpage with the post's title as its description, and the link
        Object before = WXAPIFactory.lastRequestForTest();
        PopupWindow sheet = openShareSheet(a);
        sheet.getContentView().findViewById(R.id.tv_share_wx).performClick();
        // Requests are compared by identity with the one before, so a new object means the click
        // went through.
        waitFor(() -> WXAPIFactory.lastRequestForTest() != before);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequestForTest();
        // Scene 0 is a chat with a friend and 1 is Moments, as SendMessageToWX numbers them.
        assertEquals(0, req.scene);
        assertEquals(title, req.message.description);
        assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNotNull(req.message.thumbData);
        // settle lets the app start its reply activity before that intent is taken.
        settle();
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Replaying the intent with no error code extra makes the reply a success.
        start(WXEntryActivity.class, answer);
        waitForToast("分享成功\\(≧▽≦)/");
        // A handled reply also closes the sheet.
        assertFalse(sheet.isShowing());

        // Moments: title and text go as they are; a cancel in WeChat is reported as such
        sheet = openShareSheet(a);
        sheet.getContentView().findViewById(R.id.tv_share_moments).performClick();
        waitFor(() -> WXAPIFactory.lastRequestForTest() != req);
        SendMessageToWX.Req moments = (SendMessageToWX.Req) WXAPIFactory.lastRequestForTest();
        assertEquals(1, moments.scene);
        assertEquals(title, moments.message.title);
        // For Moments the title goes in as the title and the description stays empty.
        assertEquals("", moments.message.description);
        settle();
        start(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_resp_errcode", -2));
        waitForToast("取消分享(→_→)");

        // Weibo: the text carries the title, the link and the app's signature
        sheet = openShareSheet(a);
        Object wbBefore = WeiboShareSDK.lastRequestForTest();
        sheet.getContentView().findViewById(R.id.tv_share_wb).performClick();
        waitFor(() -> WeiboShareSDK.lastRequestForTest() != wbBefore);
        SendMultiMessageToWeiboRequest wb = (SendMultiMessageToWeiboRequest) WeiboShareSDK.lastRequestForTest();
        // Title, link and signature are joined with no separators.
        assertEquals(title + link + "分享来自@示例应用", wb.multiMessage.textObject.text);
        settle();
        Intent wbAnswer = nextStarted(a);
        // The app's next started intent carries the Weibo SDK request action, and it is replayed
        // into SinaShareReposeActivity.
        assertEquals("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY", wbAnswer.getAction());
        // The toast log is reset because the expected success text is the same one the WeChat
        // share already showed.
        ShadowToast.reset();
        Robolectric.buildActivity(SinaShareReposeActivity.class, wbAnswer).setup();
        waitForToast("分享成功\\(≧▽≦)/");
        assertFalse(sheet.isShowing());
    }
}
