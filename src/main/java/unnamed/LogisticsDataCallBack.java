/*
 * Fills the logistics screen from the server reply: the ordered goods, then the shipping state,
 * tracking number, company and track entries. Goods and tracks are appended to lists held by the
 * activity, and each adapter is notified after its list changes. ShippingTrackAdapter reads the
 * size of the same track list to find the last row.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.model.ShippingList;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.LogisticsActivity;

import java.util.List;

public class LogisticsDataCallBack extends NetCallBack {
    final LogisticsActivity activity;

    public LogisticsDataCallBack(LogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        // The no-network view is shown only when no track entries have loaded, so tracks already
        // on screen stay visible.
        if (LogisticsActivity.getTrackList(activity).size() == 0)
            LogisticsActivity.showNoNetworkView(activity);
    }

    @Override
    public void callBack(Response response) {
        // Called before the success check, so the activity hears about every reply.
        LogisticsActivity.onDataResponse(activity);
        if (response.isSuccess()) {
            JSONObject data = response.getJsonObjectD();
            // The "goods" array goes through its JSON text to fastjson, which parses it into
            // OrderItemEntity objects.
            List<OrderItemEntity> goodsList = JSON.parseArray(data.getJSONArray("goods").toString(),
                    OrderItemEntity.class);
            if (goodsList != null && goodsList.size() > 0) {
                // New goods are added after the ones already in the list. An empty or null result
                // leaves the list and adapter untouched.
                LogisticsActivity.getGoodsList(activity).addAll(goodsList);
                LogisticsActivity.getGoodsAdapter(activity).notifyDataSetChanged();
            }
            // The "shipping_list" object is optional. Without it, the state, number, company and
            // track list all keep their current values.
            if (data.getJSONObject("shipping_list") != null) {
                ShippingList shippingList = JSON.parseObject(data.getJSONObject("shipping_list").toString(),
                        ShippingList.class);
                if (shippingList != null) {
                    LogisticsActivity.getStateView(activity).setText(shippingList.getState_name());
                    LogisticsActivity.getNumberView(activity).setText(shippingList.getNu());
                    LogisticsActivity.getCompanyView(activity).setText(shippingList.getCom());
                    if (shippingList.getData() != null) {
                        // Track entries are appended, and the track adapter is then notified so it
                        // redraws and finds the new last row.
                        LogisticsActivity.getTrackList(activity).addAll(shippingList.getData());
                        LogisticsActivity.getTrackAdapter(activity).notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
