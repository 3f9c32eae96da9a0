/*
 * Handles the server reply to a care toggle on a home page header. The server message is always
 * shown as a toast. On success the new care state is settled, stored on the header's user entity,
 * and used to redraw the care button. A CareEvent carrying that user is then posted on the default
 * EventBus. All header state is read and written through static accessors on HomePageHeader.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.CareEvent;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class CareCallBack2 extends NetCallBack{
    
    final HomePageCareClickListener listener;
    
    CareCallBack2(HomePageCareClickListener homepagecareclicklistener){
        super();
        listener = homepagecareclicklistener;
    }

    public void callBack(Response response)
    {
        // The toast comes before the success check, so a failed reply still shows the server
        // message.
        ToastUtils.showShort(HomePageHeader.getHeaderContext(listener.header), response.getMessage());
        if(response.isSuccess())
        {
            JSONObject jsonobject = response.getJsonObjectD();
            // Use the server's care state when present, otherwise toggle the local one
            if(jsonobject != null && jsonobject.getBoolean("iscare") != null)
                HomePageHeader.assignCareStatus(listener.header, jsonobject.getBoolean("iscare").booleanValue());
            else
                HomePageHeader.assignCareStatus(listener.header, !HomePageHeader.isCareStatus(listener.header));
            // The user entity is updated only after the state is settled, so it gets the final
            // value whichever branch ran.
            HomePageHeader.getUserEntity(listener.header).setIscare(HomePageHeader.isCareStatus(listener.header));
            ViewUtil.renderCareBtnView(HomePageHeader.getOwnerActivity(listener.header), HomePageHeader.getCareButtonContainer(listener.header), HomePageHeader.getCareButton(listener.header), HomePageHeader.isCareStatus(listener.header), 3);
            // The event code is 1 when the user is now cared for and 0 when not. For example, a
            // reply with iscare false gives CareEvent(0).
            CareEvent careevent = new CareEvent(HomePageHeader.isCareStatus(listener.header) ? 1 : 0);
            // The event carries a one-element list holding only this header's user.
            ArrayList arraylist = new ArrayList();
            arraylist.add(HomePageHeader.getUserEntity(listener.header));
            careevent.setUserEntities(arraylist);
            EventBus.getDefault().post(careevent);
        }
    }
}
