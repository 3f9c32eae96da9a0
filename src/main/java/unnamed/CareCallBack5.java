/*
 * Handles the server reply to a follow or unfollow request sent by CareClickListener2. It first
 * makes the row's care layout clickable again. On success it stores the returned state on the user
 * entity, posts a CareEvent carrying that one user through the default EventBus, and redraws the
 * button. On failure it shows the server message in a toast.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.CareEvent;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.fragment.MyFriendFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 关注结果回调
 */
class CareCallBack5 extends NetCallBack
{
    final CareClickListener2 listener;

    CareCallBack5(CareClickListener2 listener)
    {
        this.listener = listener;
    }

    @Override
    public void callBack(Response r)
    {
        // Runs before any branch, so the layout that onClick disabled becomes clickable again
        // whether the request succeeded, failed or returned an empty object.
        this.listener.layout.setClickable(true);
        if (r.isSuccess())
        {
            // A successful reply with an empty data object changes nothing: the entity, the event
            // bus and the button all stay as they were.
            if (!r.getJsonObjectD().isEmpty())
            {
                int op = r.getJsonObjectD().getIntValue("iscare");
                // Only 1 counts as followed; for example an iscare of 0, or any other number, sets
                // the entity to not followed.
                this.listener.entity.setIscare(op == 1);

                CareEvent event = new CareEvent(op);
                ArrayList<UserEntity> list = new ArrayList<>();
                list.add(this.listener.entity);
                event.setUserEntities(list);
                EventBus.getDefault().post(event);

                // 更新关注按钮
                ViewUtil.renderCareBtnView(MyFriendFragment.getCareResultContext(this.listener.adapter.fragment),
                        this.listener.layout,
                        this.listener.careButton,
                        this.listener.entity.iscare(), 2);
            }
        }
        else
        {
            ToastUtils.showShort(MyFriendFragment.getCareFailToastContext(this.listener.adapter.fragment),
                    r.getMessage());
        }
    }
}
