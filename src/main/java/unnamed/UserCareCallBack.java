/*
 * Completes a care request started from a user row. On success it settles the new state, stores it
 * on the user, redraws the row's button and notifies the adapter's careCallback if one was given.
 * It then posts a CareEvent on the default EventBus. The clicked view is made clickable again
 * whatever the result.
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

class UserCareCallBack extends NetCallBack
{
    final UserCareClickListener clickListener;
    final View view;

    public void callBack(Response response)
    {
        boolean flag;
        if(response.isSuccess())
        {
            // flag holds the care state from before the request.
            flag = clickListener.user.iscare();
            boolean flag1;
            // Use the server's care state if present, otherwise toggle the local one
            JSONObject jsonobject = response.getJsonObjectD();
            if(jsonobject != null && jsonobject.containsKey("iscare"))
                flag1 = jsonobject.getBoolean("iscare").booleanValue();
            else
                flag1 = flag ^ true;
            // For example, a user already cared for, whose response gives iscare false, becomes
            // not cared for, and the event is built with 0.
            clickListener.user.setIscare(flag1);
            // The redraw reads the state back from the user, which now equals flag1.
            ViewUtil.renderCareBtnView(clickListener.adapter.activity, (LinearLayout)clickListener.helper.getView(2131559442), (TextView)clickListener.helper.getView(2131559443), clickListener.user.iscare(), 2);
            if(clickListener.adapter.careCallback != null)
                clickListener.adapter.careCallback.callback(clickListener.user);
            CareEvent careevent = new CareEvent(flag1 ? 1 : 0);
            ArrayList<UserEntity> arraylist = new ArrayList<UserEntity>();
            // The event carries the same user object the row holds, unlike post rows, which send a
            // new entity with only the id and care state.
            arraylist.add(clickListener.user);
            careevent.setUserEntities(arraylist);
            EventBus.getDefault().post(careevent);
        }
        view.setClickable(true);
    }

    UserCareCallBack(UserCareClickListener usercarelistener, View view1)
    {
        clickListener = usercarelistener;
        view = view1;
    }
}
