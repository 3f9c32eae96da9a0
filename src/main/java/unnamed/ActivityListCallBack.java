/*
 * Handles the activity-list response for CosmeticsActivityFragment. On success it caches the raw
 * data in RequestRecordDB under the request address and replaces the fragment's list. It then
 * sends message 0 to start the per-second tick and refreshes the adapter. On failure it falls back
 * to the last cached response, but only when nothing is shown yet.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.fragment.CosmeticsActivityFragment;

import java.util.List;

public class ActivityListCallBack extends NetCallBack {

    final CosmeticsActivityFragment fragment;

    public ActivityListCallBack(CosmeticsActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callBack(Response response) {
        // The loading view and pull-refresh are ended before the result is checked, so both end on
        // success and on failure.
        CosmeticsActivityFragment.hideLoadingView(fragment, CosmeticsActivityFragment.getListView(fragment));
        CosmeticsActivityFragment.getListView(fragment).stopRefresh();
        if (response.isSuccess()) {
            // The raw data string is cached before parsing, so even a response that parses to an
            // empty list replaces the stored copy.
            RequestRecordDB.updateRequest("http://api3.mall.example:28888/api/index/index", response.getDatas());
            // The list is cleared before parsing, so a successful but empty response leaves the
            // screen empty rather than showing old rows.
            CosmeticsActivityFragment.getGoodsList(fragment).clear();
            List<GoodsActivityEntity> list = JSON.parseArray(response.getDatas(), GoodsActivityEntity.class);
            if (list != null && list.size() > 0) {
                CosmeticsActivityFragment.getGoodsList(fragment).addAll(list);
                // Message 0 is the one SecKillCountDownHandler reschedules every second, so each
                // non-empty load starts or restarts that tick.
                CosmeticsActivityFragment.getHandler(fragment).sendEmptyMessage(0);
            }
            // The adapter is notified even when the list stays empty, so rows cleared above
            // disappear from the screen.
            CosmeticsActivityFragment.getGoodsAdapter(fragment).notifyDataSetChanged();
        } else {
            // When rows are already shown, a failed request changes nothing and the current data
            // stays on screen.
            if (CosmeticsActivityFragment.getGoodsList(fragment).size() == 0) {
                String result = RequestRecordDB.getRequestRecord("http://api3.mall.example:28888/api/index/index");
                if (!StringUtils.isEmpty(result)) {
                    List<GoodsActivityEntity> list = JSON.parseArray(result, GoodsActivityEntity.class);
                    if (list != null && list.size() > 0) {
                        CosmeticsActivityFragment.getGoodsList(fragment).clear();
                        CosmeticsActivityFragment.getGoodsList(fragment).addAll(list);
                        CosmeticsActivityFragment.getGoodsAdapter(fragment).notifyDataSetChanged();
                    }
                }
            }
        }
    }

}
