/*
 * Handles one page of the likes list reply. On success the datas array is parsed into DTEntity
 * items and handed to the fragment with the request time. The publish time of the last entry
 * carrying info then becomes the fragment's next-page marker. A failure toasts the server message,
 * and with no network the fragment goes to view state 1.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.view.fragment.MyLikesFragment;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

import java.util.ArrayList;

public class MyLikesCallBack extends NetCallBack
{

    final MyLikesFragment fragment;
    /**
     * The time the request was made with. It is passed back unchanged to addData.
     */
    final long time;

    public MyLikesCallBack(MyLikesFragment mylikesfragment, long l)
    {
        super();
        fragment = mylikesfragment;
        time = l;
    }

    public void callBack(Response response)
    {
        if(response.isSuccess())
        {
            ArrayList arraylist = (ArrayList)JSON.parseArray(response.getDatas(), DTEntity.class);
            // An empty array still reaches addData; only a null parse result skips both addData
            // and setNext.
            if(arraylist != null)
            {
                fragment.addData(arraylist, time);
                // The last entry with info gives the publish time for the next page
                for(int i = arraylist.size(); i > 0;)
                {
                    i--;
                    if(i < 0)
                        return;
                    DTEntity dtentity = (DTEntity)arraylist.get(i);
                    if(dtentity != null && dtentity.getInfo() != null)
                    {
                        fragment.setNext(dtentity.getInfo().getPublish_time());
                        return;
                    }
                }

            }
        } else
        {
            ToastUtils.showShort(MyLikesFragment.getFragmentContext(fragment), response.getMessage());
        }
    }

    public void handleErrorWithoutNet()
    {
        super.handleErrorWithoutNet();
        // The base handling runs first, then the fragment is switched to view state 1.
        fragment.setViewState(1);
    }
}
