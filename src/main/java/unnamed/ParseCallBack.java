/*
 * Network callback for the push receiver. After a successful parse, it passes this callback and
 * the JSON to a new MessageInsertTask, which runs on a freshly started thread instead of the
 * calling one.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.message.MipushReceiver;

public class ParseCallBack extends CallBack {
    final MipushReceiver receiver;
    final long lastGetTime;

    public ParseCallBack(MipushReceiver receiver, long lastGetTime) {
        this.receiver = receiver;
        this.lastGetTime = lastGetTime;
    }

    @Override
    public void parseOK(JSONObject jsonObject) {
        new Thread(new MessageInsertTask(this, jsonObject)).start();
    }
}
