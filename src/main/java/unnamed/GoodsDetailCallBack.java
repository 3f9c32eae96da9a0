/*
 * Receives goods detail for a selected spec combination. A successful, non-empty reply is parsed
 * with fastjson into a GoodsDetailEntity, pushed into the spec dialog and cached under the key
 * given at construction. A failed reply only shows the server message.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.dialog.SpecSelectDialog;
import com.garnonor.ecommerce.mall.model.GoodsDetailEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

public class GoodsDetailCallBack extends NetCallBack
{
    final SpecSelectDialog dialog;
    final String key;
    
    public GoodsDetailCallBack(SpecSelectDialog dialog,
            String key)
    {
        this.dialog = dialog;
        this.key = key;
    }
    
    @Override
    public void callBack(Response response)
    {
        if (response.isSuccess())
        {
            // A success with an empty data object changes nothing in the dialog and adds nothing
            // to the cache.
            if (!response.getJsonObjectD().isEmpty())
            {
                GoodsDetailEntity goodsDetail = JSON.parseObject(
                        response.getDatas(), GoodsDetailEntity.class);
                SpecSelectDialog.updateGoodsDetail(this.dialog, goodsDetail);
                // The cache is written after the dialog has been updated, and the entry is stored
                // under the constructor's key.
                SpecSelectDialog.getGoodsDetailCache(this.dialog).put(this.key,
                        goodsDetail);
            }
        }
        else
        {
            ToastUtils.showShort(SpecSelectDialog.getAppContext(this.dialog),
                    response.getMessage());
        }
    }
}
