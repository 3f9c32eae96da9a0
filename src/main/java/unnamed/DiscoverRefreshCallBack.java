/*
 * Handles the response to a discover feed request for one page. On success it hands the JSON data
 * and page number to the fragment for display. On failure it shows the message as a toast, and
 * both failure and lack of network put the fragment into view state 1.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.community.view.fragment.DiscoverFragment;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

public class DiscoverRefreshCallBack extends NetCallBack
{
    final DiscoverFragment fragment;
    final long page;

    public void callBack(Response response)
    {
        // This is called before the result is checked, so the refresh indicator stops on success
        // and failure alike.
        fragment.refreshComplate();
        if(response.isSuccess())
        {
            // Only the first page is cached
            if(page == 0L)
                RequestRecordDB.updateRequest("http://api.app.example:13333/community/index", response.getDatas());
            JSONObject jsonobject = response.getJsonObjectD();
            // The page number and false are passed on to the fragment's handler along with the
            // data.
            DiscoverFragment.handleDiscoverData(fragment, jsonobject, page, false);
        } else
        {
            ToastUtils.showShort(DiscoverFragment.getFragmentContext(fragment), response.getMessage());
            fragment.setViewState(1);
        }
    }

    public void handleErrorWithoutNet()
    {
        super.handleErrorWithoutNet();
        // This sets the same view state as a failed response.
        fragment.setViewState(1);
    }

    public DiscoverRefreshCallBack(DiscoverFragment discoverfragment, long l)
    {
        fragment = discoverfragment;
        page = l;
    }
}
