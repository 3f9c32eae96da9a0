/*
 * Binds one OrderItemEntity into each row of the logistics goods list: picture, name, style,
 * formatted price and quantity.
 */
package unnamed;

import android.content.Context;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.OrderItemEntity;
import com.garnonor.ecommerce.mall.view.activity.LogisticsActivity;

import java.util.List;

public class LogisticsGoodsAdapter extends MyBaseAdapter {

    final LogisticsActivity activity;

    public LogisticsGoodsAdapter(LogisticsActivity activity, Context context, List data, int resLayout) {
        super(context, data, resLayout);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Every item must be an OrderItemEntity, or the cast throws.
        bindOrderItem(helper, (OrderItemEntity) item);
    }

    protected void bindOrderItem(BaseAdapterHelper helper, OrderItemEntity item) {
        helper.setImageUrlWithViewSize(2131559490, item.getList_picture());
        helper.setText(2131559491, item.getGoods_name());
        helper.setText(R.id.mTvGoodsSpec, item.getStyle_name());
        // The price goes through a format string resource that takes the price as its argument.
        helper.setText(2131559492, activity.getString(2131165550, item.getGoods_price()));
        // The quantity gets an "x" prefix, so a goods_num of 3 shows as "x3".
        helper.setText(R.id.mTvGoodsNum, "x" + item.getGoods_num());
    }
}
