/*
 * Adds the goods list from a response to the second-part list of the goods detail fragment as one
 * type-1 entry, which GoodsDetailTwoAdapter shows as a grid.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garnonor.ecommerce.mall.model.GoodsDetailTwoEntity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailTwoFragment;

import java.util.List;

public class GoodsDetailTwoCallBack extends NetCallBack {
    final GoodsDetailTwoFragment fragment;

    public GoodsDetailTwoCallBack(GoodsDetailTwoFragment goodsDetailTwoFragment) {
        this.fragment = goodsDetailTwoFragment;
    }

    @Override
    public void callBack(Response response) {
        if (response.isSuccess()) {
            JSONObject object = response.getJsonObjectD();
            // A failure, an empty data object or an empty listdata array leaves the list
            // untouched; nothing here stops or resets the list view.
            if (!object.isEmpty()) {
                List<GoodsEntity> goodsEntities = JSON.parseArray(object.getJSONArray("listdata").toString(), GoodsEntity.class);
                if (goodsEntities != null && goodsEntities.size() > 0) {
                    GoodsDetailTwoEntity goodsEntity = new GoodsDetailTwoEntity();
                    goodsEntity.setType(1);
                    goodsEntity.setGoodsEntitys(goodsEntities);
                    // The entry is appended, so the grid follows any picture entries already
                    // present, and each further successful call adds another grid.
                    GoodsDetailTwoFragment.getDetailItems(fragment).add(goodsEntity);
                    GoodsDetailTwoFragment.getAdapter(fragment).notifyDataSetChanged();
                }
            }
        }
    }
}
