package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.common.eventbus.GetUnreadMesEvent;
import com.garnonor.ecommerce.common.eventbus.MessageEvent;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.greendao.Message;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Same handling as MessageSyncCallBack, but reads the array from the "d" key of a raw JSON object
 * and runs on a background thread.
 */
class MessageInsertTask implements Runnable {
    final ParseCallBack parent;
    final JSONObject object;

    MessageInsertTask(ParseCallBack parent, JSONObject object) {
        this.parent = parent;
        this.object = object;
    }

    @Override
    public void run() {
        // A body without "d", or with a null or empty array, does nothing.
        if (object.containsKey("d")) {
            JSONArray mesArr = object.getJSONArray("d");
            if (mesArr != null && mesArr.size() > 0) {
                List<Message> mesData = new ArrayList<>();
                long newLastGetTime = 0;
                for (int i = 0; i < mesArr.size(); i++) {
                    JSONObject obj = mesArr.getJSONObject(i);
                    int type = obj.getIntValue("type");
                    // Absent "type" or "total" read as 0, so such a group is skipped.
                    int total = obj.getIntValue("total");
                    if (total > 0) {
                        JSONArray rows = obj.getJSONArray("rows");
                        if (rows != null && rows.size() > 0) {
                            List<Message> list = JSON.parseArray(rows.toString(), Message.class);
                            for (Message m : list) {
                                m.setMessageGroupType(type);
                                m.setIsRead(false);
                                m.setUserId(UserConfig.getInstance().getUid());
                                mesData.add(m);
                            }
                            // The newest first-row time over the groups becomes the time saved below.
                            if (rows.getJSONObject(0).getLongValue("time") > Math.max(parent.lastGetTime, newLastGetTime))
                                newLastGetTime = rows.getJSONObject(0).getLongValue("time");
                        }
                    }
                }
                // The rows of every group are stored and announced once, after all groups are read.
                if (mesData.size() > 0) {
                    MessageDB.insertList(mesData);

                    GetUnreadMesEvent getUnreadMesEvent = new GetUnreadMesEvent();
                    getUnreadMesEvent.setCurrentUnreadCount(mesData.size());
                    // Events are posted from this background thread, so subscribers run on
                    // it unless they ask for the main thread.
                    EventBus.getDefault().post(getUnreadMesEvent);

                    SharedPreferencesUtil.setLong("PREF_LAST_GET_MES_TIME", newLastGetTime);

                    MessageEvent messageEvent = new MessageEvent(0);
                    messageEvent.add(mesData);
                    EventBus.getDefault().post(messageEvent);
                }
            }
        }
    }
}
