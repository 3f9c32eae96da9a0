/*
 * Completes a care request started from a post's author button. On success it settles the new care
 * state, stores it on the post, redraws the row's care button with style 1 and posts a CareEvent
 * for that author on the default EventBus. Whatever the outcome, it makes the clicked view
 * clickable again, undoing the disable done when the request was sent.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.common.eventbus.CareEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class PostCareCallBack extends NetCallBack
{
    final PostCareClickListener clickListener;
    final View view;

    public void callBack(Response response)
    {
        boolean flag;
        if(response.isSuccess())
        {
            // flag holds the care state from before the request.
            flag = clickListener.entity.iscare();
            boolean flag1;
            // Use the server's care state if present, otherwise toggle the local one
            JSONObject jsonobject = response.getJsonObjectD();
            if(jsonobject != null && jsonobject.containsKey("iscare"))
                flag1 = jsonobject.getBoolean("iscare").booleanValue();
            else
                flag1 = flag ^ true;
            // For example, a post not yet cared for, whose response has no iscare key, becomes
            // cared for, and the event is built with 1.
            clickListener.entity.setIscare(flag1);
            ViewUtil.renderCareBtnView(clickListener.activity, (LinearLayout)clickListener.helper.getView(2131559442), (TextView)clickListener.helper.getView(2131559443), flag1, 1);
            CareEvent careevent = new CareEvent(flag1 ? 1 : 0);
            ArrayList<UserEntity> arraylist = new ArrayList<UserEntity>();
            // The event carries a new UserEntity holding only the author id and care state, not a
            // full user.
            UserEntity userentity = new UserEntity();
            userentity.setId(clickListener.entity.getUser_id());
            userentity.setIscare(flag1);
            arraylist.add(userentity);
            careevent.setUserEntities(arraylist);
            EventBus.getDefault().post(careevent);
        }
        // This runs on failure too, so a failed request still re-enables the button.
        view.setClickable(true);
    }

    PostCareCallBack(PostCareClickListener postcarelistener, View view1)
    {
        clickListener = postcarelistener;
        view = view1;
    }
}
