/*
 * Handles the hot-goods list response for the cosmetics fragment, reaching its list view, page
 * counter, goods list and adapter through the fragment's static accessors. On success it caches
 * the raw data of page 0 in RequestRecordDB and appends the parsed goods. On failure it replays
 * that cached record, but only while the list is still empty. An empty result turns off
 * pull-to-load-more.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.fragment.CosmeticsHotGoodsFragment;

import java.util.List;

public class CosmeticsHotGoodsCallBack extends NetCallBack {

    final CosmeticsHotGoodsFragment fragment;

    public CosmeticsHotGoodsCallBack(CosmeticsHotGoodsFragment cosmeticsHotGoodsFragment) {
        super();
        this.fragment = cosmeticsHotGoodsFragment;
    }

    @Override
    public void callBack(Response response) {
        // The load-more indicator is stopped before any branch, so it ends on success and failure
        // alike.
        CosmeticsHotGoodsFragment.getListView(fragment).stopLoadMore();
        if (response.isSuccess()) {
            // Only page 0 is stored, so the record always holds the first page, which the failure
            // branch below replays.
            if (CosmeticsHotGoodsFragment.getPage(fragment) == 0) {
                RequestRecordDB.updateRequest("http://api.mall.example:28888/api/sale/hot", response.getDatas());

            }
            JSONObject object = response.getJsonObjectD();
            // An empty data object and an empty listdata array both mean there are no more goods,
            // so both disable load-more.
            if (!object.isEmpty()) {
                List<GoodsEntity> goodsEntities = JSON.parseArray(object.getJSONArray("listdata").toString(), GoodsEntity.class);
                if (goodsEntities != null && goodsEntities.size() > 0) {
                    CosmeticsHotGoodsFragment.getGoodsList(fragment).addAll(goodsEntities);
                    CosmeticsHotGoodsFragment.getGoodsAdapter(fragment).notifyDataSetChanged();
                } else {
                    CosmeticsHotGoodsFragment.getListView(fragment).setPullLoadEnable(false);
                }
            } else {
                CosmeticsHotGoodsFragment.getListView(fragment).setPullLoadEnable(false);
            }
        } else {
            List goodsList = CosmeticsHotGoodsFragment.getGoodsList(fragment);
            // The cached page is used only when nothing is shown yet, so a failed load-more never
            // replaces pages already in the list.
            if (goodsList.size() == 0) {
                String temp = RequestRecordDB.getRequestRecord("http://api.mall.example:28888/api/sale/hot");
                // When no first page was ever cached, the record is empty and the list simply
                // stays empty.
                if (!StringUtils.isEmpty(temp)) {
                    JSONObject object = JSON.parseObject(temp);
                    List<GoodsEntity> goodsEntities = JSON.parseArray(object.getJSONArray("listdata").toString(), GoodsEntity.class);
                    if (goodsEntities != null && goodsEntities.size() > 0) {
                        CosmeticsHotGoodsFragment.getGoodsList(fragment).clear();
                        CosmeticsHotGoodsFragment.getGoodsList(fragment).addAll(goodsEntities);
                        CosmeticsHotGoodsFragment.getGoodsAdapter(fragment).notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
