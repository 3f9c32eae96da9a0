package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.common.eventbus.GetUnreadMesEvent;
import com.garnonor.ecommerce.common.eventbus.MessageEvent;
import com.garnonor.ecommerce.common.utils.SharedPreferencesUtil;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.greendao.Message;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the message-sync response: each group's rows become unread Message records for the
 * current user, are stored, and are announced on the EventBus.
 */
public class MessageSyncCallBack extends NetCallBack {
    final MainActivity activity;
    final long lastGetTime;

    public MessageSyncCallBack(MainActivity activity, long lastGetTime) {
        this.activity = activity;
        this.lastGetTime = lastGetTime;
    }

    @Override
    public void callBack(Response response) {
        // A failed response is dropped without touching the database or the saved fetch time.
        if(response.isSuccess()){
            JSONArray mesArr=response.getJsonArrayD();
            if(!mesArr.isEmpty()&&mesArr.size()>0){
                List<Message> mesData=new ArrayList<>();
                long newLastGetTime=0;
                for(int i=0;i<mesArr.size();i++) {
                    JSONObject obj=mesArr.getJSONObject(i);
                    // getIntValue yields 0 for an absent key, so a group without "total" is
                    // skipped.
                    int type=obj.getIntValue("type");
                    int total=obj.getIntValue("total");
                    if(total>0){
                        JSONArray rows=obj.getJSONArray("rows");
                        if(rows!=null&&rows.size()>0){
                            List<Message> list = JSON.parseArray(rows.toString(), Message.class);
                            for(Message m:list){
                                m.setMessageGroupType(type);
                                m.setIsRead(false);
                                m.setUserId(UserConfig.getInstance().getUid());
                                mesData.add(m);
                            }
                            // The newest first-row time over the groups becomes the time saved
                            // below.
                            if(rows.getJSONObject(0).getLongValue("time")>Math.max(lastGetTime,newLastGetTime))
                                newLastGetTime=rows.getJSONObject(0).getLongValue("time");
                        }
                    }
                }
                if(mesData.size() > 0) {
                    MessageDB.insertList(mesData);

                    GetUnreadMesEvent getUnreadMesEvent=new GetUnreadMesEvent();
                    getUnreadMesEvent.setCurrentUnreadCount(mesData.size());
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
