/*
 * Handles the reply for a user's published posts. The data object may hold a "user" object, which
 * is converted to UserEntity and passed to the fragment's body renderer when one is set. It may
 * also hold a "dt" array of DTEntity items, which is added to the fragment with the request time.
 * The publish time of the last entry that has info becomes the next-page marker. A failure toasts
 * the server message, and with no network the view state becomes 1.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.view.fragment.MyPublishsFragment;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

public class MyPublishsCallBack extends NetCallBack
{

    final MyPublishsFragment fragment;
    final long time;

    public MyPublishsCallBack(MyPublishsFragment mypublishsfragment, long l)
    {
        super();
        fragment = mypublishsfragment;
        time = l;
    }

    public void callBack(Response response)
    {
        if(response.isSuccess())
        {
            JSONObject jsonobject = response.getJsonObjectD();
            if(jsonobject.containsKey("user"))
            {
                UserEntity userentity = JSON.toJavaObject(jsonobject.getJSONObject("user"), UserEntity.class);
                // The renderer is optional; with none set, the parsed user is simply dropped.
                if(MyPublishsFragment.getBodyRender(fragment) != null)
                    MyPublishsFragment.getBodyRender(fragment).renderBody(userentity);
            }
            Object obj = null;
            // Without a "dt" key obj stays null, so neither addData nor setNext runs, though the
            // user part above may already have been rendered.
            if(jsonobject.containsKey("dt"))
                obj = (ArrayList)JSON.parseArray(jsonobject.getString("dt"), DTEntity.class);
            if(obj != null)
            {
                fragment.addData(((ArrayList) (obj)), time);
                // The last entry with info gives the publish time for the next page
                for(int i = ((ArrayList) (obj)).size(); i > 0;)
                {
                    i--;
                    if(i < 0)
                        return;
                    DTEntity dtentity = (DTEntity)((ArrayList) (obj)).get(i);
                    if(dtentity != null && dtentity.getInfo() != null)
                    {
                        fragment.setNext(dtentity.getInfo().getPublish_time());
                        return;
                    }
                }

            }
        } else
        {
            ToastUtils.showShort(MyPublishsFragment.getFragmentContext(fragment), response.getMessage());
        }
    }

    public void handleErrorWithoutNet()
    {
        super.handleErrorWithoutNet();
        fragment.setViewState(1);
    }
}
