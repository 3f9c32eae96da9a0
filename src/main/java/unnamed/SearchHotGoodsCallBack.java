/*
 * Fills SearchHotGoodsActivity's hot-keyword tags from the listdata array of a successful
 * response. A non-empty list replaces the activity's keywords and makes llHot visible. Failed or
 * empty responses leave the keywords as they were.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.mall.R;
import com.garnonor.ecommerce.mall.model.KeyWordEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.SearchHotGoodsActivity;

import java.util.List;

public class SearchHotGoodsCallBack extends NetCallBack {
    final SearchHotGoodsActivity activity;

    public SearchHotGoodsCallBack(SearchHotGoodsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        // The no-network view appears only when no keywords have loaded yet.
        if (SearchHotGoodsActivity.getKeywords(activity).size() == 0) {
            SearchHotGoodsActivity.showNoNetworkOf(activity);
        }
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            JSONObject object=response.getJsonObjectD();
            // An empty result object skips parsing and the tag refresh.
            if (!object.isEmpty()) {
                List list= JSON.parseArray(object.getJSONArray("listdata").toString(),KeyWordEntity.class);
                if(list!=null&&list.size()>0){
                    // This callback shows llHot but never hides it.
                    activity.findViewById(R.id.llHot).setVisibility(View.VISIBLE);
                    // clear followed by addAll replaces the contents in place, keeping the same
                    // list that the tag adapter and click listener read.
                    SearchHotGoodsActivity.getKeywords(activity).clear();
                    SearchHotGoodsActivity.getKeywords(activity).addAll(list);
                    SearchHotGoodsActivity.getTagAdapter(activity).notifyDataChanged();
                }
                SearchHotGoodsActivity.getTagAdapter(activity).notifyDataChanged();
            }
        }
    }
}
