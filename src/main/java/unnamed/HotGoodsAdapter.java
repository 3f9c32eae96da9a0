/*
 * Binds one GoodsEntity into each row of the hot-goods list: a square picture, the name, the
 * current price and a struck-through old price. Both prices go through the same format string
 * resource, each read through its own context obtained from the activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity;

import java.util.List;

public class HotGoodsAdapter extends MyBaseAdapter {
    final HotGoodsActivity activity;
    public HotGoodsAdapter(HotGoodsActivity activity, Context context, List data, int resLayout) {
        super(context, data, resLayout);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Every item in the list must be a GoodsEntity, or this cast throws.
        bindGoodsItem(helper, (GoodsEntity) item);
    }

    protected void bindGoodsItem(BaseAdapterHelper helper, GoodsEntity item) {
        ( (SimpleDraweeView) helper.getView( 2131559499 ) ).setAspectRatio( 1.0f );
        // A show_price of 0 hides the old price. Its text is still set below, so the row is fully
        // written even while that field is hidden.
        if (item.getShow_price() == 0)
            helper.setVisible(R.id.mTvGoodsPriceOld, View.GONE);
        else
            helper.setVisible(R.id.mTvGoodsPriceOld, View.VISIBLE);
        helper.setText(R.id.mTvGoodsPriceOld, HotGoodsActivity.getOldPriceContext(activity).getString(2131165550, item.getShow_price()));
        helper.setText(2131559501, HotGoodsActivity.getPriceContext(activity).getString(2131165550, item.getPrice()));
        ( (TextView) helper.getView( R.id.mTvGoodsPriceOld ) ).getPaint().setFlags( ( (TextView) helper.getView( R.id.mTvGoodsPriceOld ) ).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
        helper.setText(2131559500, item.getGoods_name());
        helper.setImageUrlWithViewSize(2131559499, item.getList_picture(), 2130903049);
    }
}
