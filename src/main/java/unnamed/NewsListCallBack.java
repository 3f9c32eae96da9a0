/*
 * Handles the reply for the news list. The fragment is first told the refresh is complete. On
 * success the data is cached when this was the first page, and the raw data string then goes to
 * the fragment's handler. On failure or with no network the fragment goes to view state 1, and a
 * failure also toasts the server message.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.community.view.fragment.NewsFragment;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

public class NewsListCallBack extends NetCallBack
{

    final NewsFragment fragment;
    final long time;

    public NewsListCallBack(NewsFragment newsfragment, long l)
    {
        super();
        fragment = newsfragment;
        time = l;
    }

    public void callBack(Response response)
    {
        // This runs before the success check, so the refresh ends on both success and failure.
        fragment.refreshComplate();
        if(response.isSuccess())
        {
            // Cache the first page only
            if(time == 0L)
                RequestRecordDB.updateRequest("http://api.app.example:13333/community/lasts", response.getDatas());
            // The raw datas string goes straight to the fragment for parsing, together with the
            // same time value that decided caching above.
            NewsFragment.handleNewsData(fragment, response.getDatas(), time, false);
        } else
        {
            ToastUtils.showShort(NewsFragment.getFragmentContext(fragment), response.getMessage());
            fragment.setViewState(1);
        }
    }

    public void handleErrorWithoutNet()
    {
        super.handleErrorWithoutNet();
        fragment.setViewState(1);
    }
}
