/*
 * Binds the goods grid nested inside GoodsDetailTwoAdapter's list: a square picture, a name on up
 * to two lines, a price, a struck-through show price, and a tap that opens that goods' detail. It
 * reaches the detail fragment through the outer adapter to get the contexts that format the
 * prices.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.view.fragment.GoodsDetailTwoFragment;

import java.util.List;

class GoodsDetailGridAdapter extends MyBaseAdapter {
    final GoodsDetailTwoAdapter adapter;

    GoodsDetailGridAdapter(GoodsDetailTwoAdapter adapter, Context context, List list, int i) {
        super(context, list, i);
        this.adapter = adapter;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindGoods(helper, (GoodsEntity) item);
    }

    protected void bindGoods(BaseAdapterHelper helper, final GoodsEntity entity) {
        SimpleDraweeView draweeView = helper.getView(2131559499);
        // An aspect ratio of 1.0 makes the picture as tall as it is wide, whatever the column
        // width.
        draweeView.setAspectRatio(1.0F);
        // A show price of exactly 0.0 hides the struck-through price. The text is still set below,
        // so a recycled row that shows the view again has current text.
        if (entity.getShow_price() == 0.0F) {
            helper.setVisible(2131559502, View.GONE);
        } else {
            helper.setVisible(2131559502, View.VISIBLE);
        }
        // Both prices use the same format resource, each passing its own price as the only
        // argument.
        helper.setText(2131559502, GoodsDetailTwoFragment.getListContext(adapter.fragment).getString(2131165550, entity.getShow_price()));
        helper.setText(2131559501, GoodsDetailTwoFragment.getPicContext(adapter.fragment).getString(2131165550, entity.getPrice()));
        ((TextView) helper.getView(2131559502)).getPaint().setFlags(((TextView) helper.getView(2131559502)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        helper.setImageUrlWithViewSize(2131559499, entity.getList_picture(), 2130903049);
        TextView goodsNameTextView = helper.getView(2131559500);
        goodsNameTextView.setText(entity.getGoods_name());
        // setSingleLine(false) lets setMaxLines(2) and the end ellipsis apply, so a longer name is
        // cut at the end of its second line.
        goodsNameTextView.setSingleLine(false);
        goodsNameTextView.setMaxLines(2);
        goodsNameTextView.setEllipsize(TextUtils.TruncateAt.END);
        helper.setOnClickListener(2131559498, new GoodsDetailGridClickListener(this, entity));
    }
}
