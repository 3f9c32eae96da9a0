/*
 * Drives PostDetailActivity against the stub server and asserts both what the screen shows and
 * what the server's state records after each reader action. Every test opens its post through
 * open, which waits until the activity holds its loaded post entity, so later lookups find bound
 * views. Reply rows are built from the replies list's adapter rather than read from on-screen
 * children. Dialogs and popups are reached through Robolectric's latest-dialog and latest-popup
 * records, so each helper sees only the one shown most recently. Tests that need an account call
 * login first; without it, the guarded actions are expected to start LoginActivity.
 */
package com.garnonor.ecommerce.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;
import com.garnonor.ecommerce.home.view.fragment.ReplyDialog;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;
import unnamed.ImageLoadListener;

/** Reading a post and what a reader does there: like, collect, follow, reply, delete, report, the share sheet. */
public class PostDetailTest extends AppTest {
    /**
     * The post id travels in the "id" extra. The helper blocks until getPostEntity is non-null,
     * because assertions made before the post has loaded would read unbound views.
     */
    static PostDetailActivity open(String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PostDetailActivity.class).putExtra("id", id);
        PostDetailActivity a = start(PostDetailActivity.class, i);
        waitFor(() -> PostDetailActivity.getPostEntity(a) != null);
        return a;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ListView replies(PostDetailActivity a) {
        // The fragment's view is looked up on every call, so this only works once the replies
        // fragment has created its view.
        return (ListView) PostDetailActivity.getReplysFragment(a).getView().findViewById(R.id.listview_fragment_replys);
    }

    /** Reply row i, bound as the list binds it. */
    static View reply(PostDetailActivity a, int i) {
        // Passing null as convertView makes the adapter inflate a fresh row on each call. Clicks
        // on that row reach the listeners the adapter sets while binding, whatever the list's
        // scroll state.
        return replies(a).getAdapter().getView(i, null, replies(a));
    }

    static PopupWindow popup() {
        // Robolectric keeps only the most recently shown popup, so after a tap that opens a second
        // popup this returns the second one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static void send(String content) {
        // The cast assumes the latest dialog is the reply dialog. It fails if some other dialog
        // was shown after it.
        ReplyDialog d = (ReplyDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getReplyInput().setText(content);
        d.getSubmitButton().performClick();
    }

    @Test
    public void readAPost() {
        PostDetailActivity a = open("301");
        assertEquals("连敷一周，皮肤水润了很多！", text(a, R.id.post_detail_content));
        assertEquals(StubServer.state().user("1002").getString("name"), text(a, R.id.post_detail_user_name));
        assertEquals("36", text(a, R.id.post_detail_read_count));
        assertEquals(View.VISIBLE, a.findViewById(R.id.post_detail_tag_layout).getVisibility());
        // two photos, each followed by a spacer
        assertEquals(4, ((LinearLayout) a.findViewById(R.id.post_detail_pic_container)).getChildCount());
        // the goods the post mentions
        ListView goods = (ListView) PostDetailActivity.getRelatedGoodsFragment(a).getView().findViewById(R.id.listview);
        assertEquals(StubServer.state().sales.get("101").getString("goods_name"),
                ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.goods_title)).getText().toString());
        // Replies load separately from the post, so the test waits for more than two bound rows
        // before it reads rows 0 and 1.
        waitFor(() -> replies(a).getAdapter().getCount() > 2);
        // Row 0 answers another reply, so its text carries the target user's name as a prefix.
        // That name is read from the stub state.
        assertEquals("回复" + StubServer.state().user("1003").getString("name") + ":真的好用，推荐",
                ((TextView) reply(a, 0).findViewById(R.id.tvReplyContent)).getText().toString());
        assertEquals("看起来效果不错", ((TextView) reply(a, 1).findViewById(R.id.tvReplyContent)).getText().toString());
    }

    /** A photo that never went up is not served: the picture's load fails (404) and it shows nothing. */
    @Test
    public void photoThatNeverWentUpShowsNothing() {
        // The post's picture is pointed at a file name under the stub's files path that was never
        // stored, so the server answers 404 for it.
        StubServer.state().posts.get("301").put("pic", State.FILES + "never-uploaded.png");
        SimpleDraweeView photo = open("301").findViewById(R.id.ecommerce_post_image);
        // The failure is seen through ImageLoadListener's log tag. The empty-hierarchy check only
        // runs once that log line has appeared.
        waitFor(() -> ShadowLog.getLogsForTag(ImageLoadListener.class.getName()).stream().anyMatch(l -> l.msg.contains("HTTP code 404")));
        assertFalse(photo.getHierarchy().hasImage());
    }

    @Test
    public void likeCollectAndFollow() {
        login();
        PostDetailActivity a = open("302");
        assertEquals("0", text(a, R.id.post_detail_like_count));
        click(a, R.id.post_detail_like_layout);
        waitFor(() -> "已喜欢".equals(text(a, R.id.post_detail_like_text)));
        assertEquals("1", text(a, R.id.post_detail_like_count));
        // Stub keys join user id and post id with a pipe, so user 1001 liking post 302 is stored
        // as "1001|302".
        assertTrue(StubServer.state().likes.containsKey("1001|302"));
        // 302 is already in the user's collection: the tap takes it out
        click(a, R.id.post_detail_collect_layout);
        waitForToast("已取消收藏");
        assertFalse(StubServer.state().collects.containsKey("1001|302"));
        click(a, R.id.post_detail_collect_layout);
        waitForToast("收藏成功");
        assertTrue(StubServer.state().collects.containsKey("1001|302"));
        // the author, 1003, is followed: the care button unfollows
        String followed = text(a, R.id.post_detail_care_text);
        click(a, R.id.post_detail_care_layout);
        waitFor(() -> !StubServer.state().follows("1001", "1003"));
        waitFor(() -> !followed.equals(text(a, R.id.post_detail_care_text)));
    }

    @Test
    public void replyToThePostAndToAReply() {
        PostDetailActivity a = open("301");
        // With no one logged in, the reply button starts LoginActivity instead of opening the
        // reply dialog.
        click(a, R.id.post_detail_reply_btn);
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        login();
        click(a, R.id.post_detail_reply_btn);
        // The too-short text is refused on the client with the string-resource toast. The next
        // send reuses the same dialog, and send's isShowing assertion proves that the dialog
        // stayed open.
        send("!!好");
        assertEquals(a.getString(R.string.post_reply_short_content), ShadowToast.getTextOfLatestToast());
        send("很好用的面膜");
        waitForToast("回复成功");
        // A reply with an empty "to" field answers the post itself rather than another reply.
        assertEquals(1, StubServer.state().replies.values().stream()
                .filter(x -> "很好用的面膜".equals(x.getString("content")) && "1001".equals(x.getString("user")) && x.getString("to").isEmpty()).count());
        // The new reply is bound as row 0, ahead of the seeded replies, and the post's reply count
        // rises to three.
        assertEquals("很好用的面膜", ((TextView) reply(a, 0).findViewById(R.id.tvReplyContent)).getText().toString());
        assertEquals("3", text(a, R.id.post_detail_reply_count));
        // the row of 601 (by user 1003) is now third
        ShadowToast.reset();
        // Tapping a reply's card opens the reply dialog aimed at that reply. The stored record
        // then carries its author, 1003, in "to" and its id, 601, in "replyid".
        reply(a, 2).findViewById(R.id.cvReply).performClick();
        send("谢谢分享");
        waitForToast("回复成功");
        assertEquals(1, StubServer.state().replies.values().stream()
                .filter(x -> "谢谢分享".equals(x.getString("content")) && "1003".equals(x.getString("to")) && "601".equals(x.getString("replyid"))).count());
    }

    @Test
    public void deleteMyReply() {
        login();
        PostDetailActivity a = open("301");
        waitFor(() -> replies(a).getAdapter().getCount() > 2);
        // The delete icon shows only on the logged-in user's own rows. Row 1 belongs to someone
        // else, and row 0 is reply 602, which is deleted below.
        assertEquals(View.GONE, reply(a, 1).findViewById(R.id.ivReplyDelete).getVisibility());
        View mine = reply(a, 0).findViewById(R.id.ivReplyDelete);
        assertEquals(View.VISIBLE, mine.getVisibility());
        mine.performClick();
        // The delete icon opens a confirmation dialog whose tv_select_item both shows the question
        // and confirms the deletion when tapped.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        TextView sure = (TextView) confirm.findViewById(R.id.tv_select_item);
        assertEquals("确定删除这条评论吗？", sure.getText().toString());
        sure.performClick();
        // The server removes 602 first. Then the count falls to one and the remaining reply moves
        // up to row 0.
        waitFor(() -> !StubServer.state().replies.containsKey("602"));
        waitFor(() -> "1".equals(text(a, R.id.post_detail_reply_count)));
        assertEquals("看起来效果不错", ((TextView) reply(a, 0).findViewById(R.id.tvReplyContent)).getText().toString());
    }

    @Test
    public void reportAReplyAndThePostFromTheShareSheet() {
        PostDetailActivity a = open("301");
        // the share sheet's report needs a login
        click(a, R.id.post_detail_share_layout);
        // With no login, the share sheet's report entry starts LoginActivity.
        popup().getContentView().findViewById(R.id.tv_report).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // Closes the share sheet before logging in. Popups opened later replace it as the latest
        // one.
        popup().dismiss();
        login();
        waitFor(() -> replies(a).getAdapter().getCount() > 2);
        // Reporting a reply takes two popups. The first one's tv_pop_pass leads to a list of
        // reasons, and choosing a reason sends the report.
        reply(a, 1).findViewById(R.id.ivReport).performClick();
        popup().getContentView().findViewById(R.id.tv_pop_pass).performClick();
        popup().getContentView().findViewById(R.id.tv_reason_2).performClick();
        waitForToast("举报成功，我们会尽快处理");
        // Report keys join user, post and reply id, so 1001 reporting reply 601 on post 301
        // becomes "1001|301|601".
        assertTrue(StubServer.state().reports.contains("1001|301|601"));
        // the share sheet: collect, then report the post itself
        ShadowToast.reset();
        click(a, R.id.titlebar_right);
        // The sheet is held as a view because popup() will return the reasons popup once report is
        // tapped. The report label is then read from this reference.
        View sheet = popup().getContentView();
        TextView collect = (TextView) sheet.findViewById(R.id.tv_share_collect);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        waitForToast("收藏成功");
        assertEquals("已收藏", collect.getText().toString());
        sheet.findViewById(R.id.tv_report).performClick();
        popup().getContentView().findViewById(R.id.tv_reason_5).performClick();
        waitFor(() -> "已举报".equals(((TextView) sheet.findViewById(R.id.tv_report)).getText().toString()));
        // A report on the post itself carries 0 in the reply slot of the key.
        assertTrue(StubServer.state().reports.contains("1001|301|0"));
    }
}
