/*
 * Checks the reply and storage rules the start path relies on, against the stub server at COMM.
 * Requests go through HttpHelper and end in either a CallBack or a NetCallBack. Each outcome,
 * including any LoginEvent the test receives, is appended to seen, and request waits until seen is
 * no longer empty. The session, messages and cached replies are cleared before and after each
 * test, so one test's records do not reach the next.
 */
package com.garnonor.ecommerce.common;

import static org.junit.Assert.*;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.AppTest;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.common.eventbus.LoginEvent;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.http.CallBackListener;
import com.garnonor.ecommerce.common.http.HttpHelper;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.greendao.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** The rules the start path rests on: reply signs and network errors, the reply cache, unread counts. */
public class CoreRulesTest extends AppTest {
    /**
     * Base address of the stub server. request prefixes it to every path that does not already
     * start with http.
     */
    static final String COMM = "http://api.example:13333";
    /**
     * Outcome log shared by the callbacks and onEvent. request empties it first, so after a call
     * it holds only that call's answers.
     */
    final List<String> seen = new ArrayList<>();

    @Before
    public void listen() {
        // Starting from an empty session and message store limits unread counts and cached replies
        // to this test's own inserts.
        StartPathTest.clearSession();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
        StartPathTest.clearSession();
    }

    @Subscribe
    public void onEvent(LoginEvent event) {
        // An event whose eventType is 20 is logged as login20, the exact string the sign-3
        // assertions look for.
        seen.add("login" + event.eventType);
    }

    /** Sends the request as the Net classes do and waits until the callback (or event) has answered. */
    void request(String path, boolean post, CallBackListener callBack) {
        seen.clear();
        if (post) {
            // Posts always send a text field set to empty, which is what /my/feedback refuses with
            // sign 0.
            HttpHelper.getInstance().post(COMM + path, Collections.singletonMap("text", ""), callBack);
        } else {
            HttpHelper.getInstance().get(path.startsWith("http") ? path : COMM + path, Collections.emptyMap(), callBack);
        }
        waitFor(() -> !seen.isEmpty());
    }

    @Test
    public void callBackBranchesOnSignAndNetworkErrors() {
        // parseOK logs "ok " plus field d, and handleError logs "error". This lets each assertion
        // tell which branch a reply took.
        CallBack cb = new CallBack(RuntimeEnvironment.getApplication()) {
            @Override
            public void parseOK(JSONObject obj) {
                seen.add("ok " + obj.getString("d"));
            }

            @Override
            public void handleError() {
                seen.add("error");
            }
        };
        request("/my/communityrule", false, cb);                      // sign 1
        assertTrue(seen.get(0).startsWith("ok <html>"));
        request("/my/feedback", true, cb);                            // sign 0
        assertEquals(Arrays.asList("error"), seen);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        request("/my/notify?user=999", false, cb);                    // sign 3: the session expired
        // For a sign-3 reply, the only entry is the LoginEvent of type 20; neither parseOK nor
        // handleError ran.
        assertEquals(Arrays.asList("login20"), seen);
        seen.clear();
        // The sign-2 reply is fed straight to parse with no request, and its message field becomes
        // the toast.
        cb.parse(JSONObject.parseObject("{\"sign\":2,\"message\":\"服务器出错\"}"));
        assertEquals("服务器出错", ShadowToast.getTextOfLatestToast());
        request("/no/such/endpoint", false, cb);                      // the server's 404
        assertEquals("404", ShadowToast.getTextOfLatestToast());
        // Nothing listens on port 9 of the loopback address, so the connection fails and
        // handleError runs.
        request("http://127.0.0.1:9/none", false, cb);                // nothing listens there
        assertEquals("error", seen.get(0));
        seen.clear();
        cb.parse(null);                                               // an empty reply body
        cb.parse(JSONObject.parseObject("{\"sign\":0}"));             // a refusal without a message
        // A null body and a sign-0 reply without a message each reach handleError once.
        assertEquals(Arrays.asList("error", "error"), seen);
    }

    @Test
    public void netCallBackAnswersEveryReplyWithAResponse() {
        // A one-slot array lets the anonymous callback store the latest Response where the test
        // can read it.
        Response[] last = new Response[1];
        NetCallBack cb = new NetCallBack() {
            @Override
            public void callBack(Response response) {
                last[0] = response;
                seen.add("answer");
            }
        };
        request("/my/communityrule", false, cb);
        assertTrue(last[0].isSuccess());
        assertTrue(last[0].getDatas().startsWith("<html>"));
        request("/my/feedback", true, cb);
        assertFalse(last[0].isSuccess());
        assertEquals("反馈内容不能为空", last[0].getMessage());
        request("/my/notify?user=999", false, cb);
        // For sign 3 the LoginEvent is logged first. NetCallBack still answers with a failed
        // Response, whereas CallBack answered nothing for the same reply.
        assertEquals(Arrays.asList("login20", "answer"), seen);
        assertFalse(last[0].isSuccess());
        cb.parse(JSONObject.parseObject("{\"sign\":2,\"message\":\"服务器出错\"}"));
        assertFalse(last[0].isSuccess());
        assertEquals("服务器出错", last[0].getMessage());
        request("/no/such/endpoint", false, cb);
        // The 404 is reported through the Response's message text, with a prefix before the status
        // code.
        assertEquals("请求404", last[0].getMessage());
        request("http://127.0.0.1:9/none", false, cb);
        assertFalse(last[0].isSuccess());
        assertEquals("网络连接失败(⊙o⊙)", last[0].getMessage());
    }

    @Test
    public void requestRecordKeepsTheLatestReplyPerUrl() {
        String home = COMM + "/a?id=1", other = COMM + "/a?id=2";
        RequestRecordDB.updateRequest(home, "[1]");
        RequestRecordDB.updateRequest(other, "[2]");
        // Writing a second value for the same URL replaces the first, so home reads back [3] while
        // other keeps [2].
        RequestRecordDB.updateRequest(home, "[3]");
        assertEquals("[3]", RequestRecordDB.getRequestRecord(home));
        assertEquals("[2]", RequestRecordDB.getRequestRecord(other));
        // A URL with no record reads back as an empty string, not null.
        assertEquals("", RequestRecordDB.getRequestRecord(COMM + "/never"));
    }

    @Test
    public void unreadCountsArePerUserGroupAndReadState() {
        UserConfig.getInstance().putUid("1001");
        MessageDB.insertList(Arrays.asList(
                message("a", 3, false, "1001"), message("b", 3, false, "1001"), message("c", 4, false, "1001"),
                message("d", 4, true, "1001"), message("e", 3, false, "1002")));
        // With uid 1001, group 3 counts a and b (2), and group 4 counts only c because d is read
        // (1). The total is 3, since e belongs to 1002.
        assertEquals(2, MessageDB.getGroupUnreadCount(3));
        assertEquals(1, MessageDB.getGroupUnreadCount(4));
        assertEquals(3, MessageDB.getTotalUnreadCount());
        // Marking group 3 read takes its count to 0, and the total falls to 1, which is c alone.
        MessageDB.setIsReadGroup(3);
        assertEquals(0, MessageDB.getGroupUnreadCount(3));
        assertEquals(1, MessageDB.getTotalUnreadCount());
        // After switching to uid 1002, message e still counts as unread; setIsReadGroup under 1001
        // did not touch it.
        UserConfig.getInstance().putUid("1002");
        assertEquals(1, MessageDB.getGroupUnreadCount(3));
    }

    static Message message(String id, int group, boolean read, String uid) {
        // Builds a Message with fixed text fields and time. Only id, group, read flag and uid vary
        // between the test's messages.
        return new Message(id, "t", "", "c", "{}", 1L, group, 1, read, uid);
    }
}
