/*
 * Handles a successful new-post request in PostNewActivity. It hides the loading view and shows
 * any server message. When the response holds the created post, it broadcasts an ADD PostEvent,
 * returns the post as the "data" extra with RESULT_OK and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.EventType;
import com.garnonor.ecommerce.common.eventbus.PostEvent;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.view.activity.PostNewActivity;

import de.greenrobot.event.EventBus;

/**
 * <PRE>
 * 发布新贴子的回调
 * </PRE>
 */
public class PostNewCallBack extends CallBack {

    final PostNewActivity activity;

    public PostNewCallBack(PostNewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void parseOK(JSONObject object) {
        PostNewActivity.dismissLoadingFor(activity);

        if (object.containsKey("message")) {
            ToastUtils.showToast(PostNewActivity.getDialogContext(activity), object.getString("message"));
        }

        // Without a "d" object no event is posted and the activity stays open, so the user remains
        // on the editor after the message.
        if (object.containsKey("d")) {
            DTEntity newPost = JSON.toJavaObject(object.getJSONObject("d"), DTEntity.class);

            PostEvent event = new PostEvent(
                    EventType.ADD,
                    newPost
            );
            EventBus.getDefault().post(event);

            Intent data = new Intent();
            data.putExtra("data", newPost);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
