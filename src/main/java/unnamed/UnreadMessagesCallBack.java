/*
 * Handles the reply to an unread-message fetch. The reply is an array of groups, each with a type,
 * a total and rows. Rows from qualifying groups become unread messages tagged with the group type
 * and current user, and are inserted in one batch. Two EventBus events then announce the batch,
 * one carrying the count and one the list. The newest row time is saved as the last fetch time.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.common.eventbus.GetUnreadMesEvent;
import com.garnonor.ecommerce.common.eventbus.MessageEvent;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.MessageActivity;
import com.garnonor.greendao.Message;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UnreadMessagesCallBack extends NetCallBack {
    final MessageActivity activity;
    final long lastTime;

    public UnreadMessagesCallBack(final MessageActivity activity, final long lastTime) {
        this.activity = activity;
        this.lastTime = lastTime;
    }

    @Override
    public void callBack(final Response res) {
        // The refresh spinner stops before anything else, so it also ends on failed or empty
        // replies.
        MessageActivity.getRefreshLayout(activity).refreshComplete();

        if (res.isSuccess()) {
            final JSONArray messages = res.getJsonArrayD();

            if (!messages.isEmpty() && messages.size() > 0) {
                long maxTime = 0L;
                final List<Message> incomingList = new ArrayList<>();

                for (int pos = 0; pos < messages.size(); ++pos) {
                    final JSONObject group      = messages.getJSONObject(pos);
                    final int index             = group.getIntValue("type");
                    final int count             = group.getIntValue("total");

                    // A group is used only when total is above 0 and rows is present and not
                    // empty. The count posted later is the number of parsed rows, not total.
                    if (count > 0) {
                        final JSONArray entries = group.getJSONArray("rows");

                        if (entries != null && entries.size() > 0) {
                            final List<Message> items = JSON.parseArray(entries.toString(), Message.class);

                            for (final Message message: items) {
                                // The group type, unread flag and current uid are set here, so
                                // every inserted row is unread and belongs to the current user.
                                message.setMessageGroupType(index);
                                message.setIsRead(false);
                                message.setUserId(UserConfig.getInstance().getUid());
                                incomingList.add(message);
                            }

                            // The first row is the group's newest; maxTime keeps the newest of
                            // all groups.
                            if (entries.getJSONObject(0).getLongValue("time") > maxTime) {
                                maxTime = entries.getJSONObject(0).getLongValue("time");
                            }
                        }
                    }
                }

                // Example: groups with 2 and 3 rows give an unread count of 5. If their first rows
                // have times 100 and 250, then 250 is stored. If no rows arrive, nothing is saved
                // or posted.
                if (incomingList.size() > 0) {
                    MessageDB.insertList(incomingList);
                    final GetUnreadMesEvent getUnreadMesEvent = new GetUnreadMesEvent();
                    getUnreadMesEvent.setCurrentUnreadCount(incomingList.size());
                    EventBus.getDefault().post(getUnreadMesEvent);
                    // The stored fetch time is the newest message time.
                    SharedPreferencesUtil.setLong("PREF_LAST_GET_MES_TIME", maxTime);
                    final MessageEvent messageEvent = new MessageEvent(0);
                    messageEvent.add(incomingList);
                    EventBus.getDefault().post(messageEvent);
                }
            }
        }
    }
}
