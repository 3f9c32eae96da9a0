/*
 * Binds one cell of the goods search grid: a square image, the name, the current price and a
 * struck-through market price. The market price is visible only when show_price is non-zero.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.R;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.view.activity.SearchGoodsActivity;

import java.util.List;

public class SearchGoodsAdapter extends MyBaseAdapter {
    final SearchGoodsActivity activity;

    public SearchGoodsAdapter(SearchGoodsActivity activity, Context context, List data, int layoutItemId) {
        super(context, data, layoutItemId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindGoods(helper, (GoodsEntity) item);
    }

    protected void bindGoods(BaseAdapterHelper helper, GoodsEntity goodsEntity) {
        boolean flag = true;
        SimpleDraweeView ivGoodImage = (SimpleDraweeView) helper.getView(R.id.ivGoodImage);
        // An aspect ratio of 1.0 keeps the image square at any cell width.
        ivGoodImage.setAspectRatio(1.0F);
        // flag stays true only for a show_price of exactly 0.0. For example, 0.0 hides
        // tvMarketPrice and 59.9 shows it.
        if (goodsEntity.getShow_price() != 0.0F) {
            flag = false;
        }
        if (flag) {
            helper.setVisible(R.id.tvMarketPrice, View.GONE);
        } else {
            helper.setVisible(R.id.tvMarketPrice, View.VISIBLE);
        }
        // The text is set even when the view is hidden, so a recycled cell never keeps an older
        // item's price.
        helper.setText(R.id.tvMarketPrice, SearchGoodsActivity.getHostContext(activity).getString(R.string.price_symbol, Float.valueOf(goodsEntity.getShow_price())));
        // price_symbol formats the current price the same way as the market price.
        helper.setText(R.id.tvGoodsPrice, SearchGoodsActivity.getHostContext(activity).getString(R.string.price_symbol, Float.valueOf(goodsEntity.getPrice())));
        // strike through the market price
        ((TextView) helper.getView(R.id.tvMarketPrice)).getPaint().setFlags(((TextView) helper.getView(R.id.tvMarketPrice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tvName, goodsEntity.getGoods_name());
        // Loads the list picture, falling back to default_icon.
        helper.setImageUrlWithViewSize(R.id.ivGoodImage, goodsEntity.getList_picture(), R.drawable.default_icon);
    }
}
