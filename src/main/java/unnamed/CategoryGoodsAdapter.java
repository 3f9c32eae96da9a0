/*
 * Binds a GoodsEntity to a grid cell: a square picture, the name, the price and the show price,
 * with both prices formatted through the goods_price string resource. convert casts the row item
 * and passes it to bindGoods.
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
import com.garnonor.ecommerce.mall.view.activity.CategoryActivity;

import java.util.List;

public class CategoryGoodsAdapter extends MyBaseAdapter {
  public CategoryGoodsAdapter(CategoryActivity activity, Context context, List data, int layoutId) {
    super(context, data, layoutId);
    this.activity = activity;
  }

  final CategoryActivity activity;

  @Override
  protected void convert(BaseAdapterHelper helper, Object item) {
    bindGoods(helper, (GoodsEntity) item);
  }

  protected void bindGoods(BaseAdapterHelper helper, GoodsEntity goods) {
    SimpleDraweeView iv = (SimpleDraweeView) helper.getView(R.id.iv_category_goods);
    // An aspect ratio of 1 makes the picture's height equal its width, so cells stay square
    // whatever the image size.
    iv.setAspectRatio(1f);
    helper.setImageUrlWithViewSize(R.id.iv_category_goods, goods.getList_picture());

    helper.setText(R.id.tv_category_goodsname, goods.getGoods_name());

    helper.setText(R.id.tv_category_price, CategoryActivity.getHostContext(activity).getString(R.string.goods_price, goods.getPrice()));

    // A show price of exactly 0 hides the struck-through price. Its text is still set afterward.
    if (goods.getShow_price() == 0f) {
      helper.setVisible(R.id.tv_category_shopprice, View.GONE);
    } else {
      helper.setVisible(R.id.tv_category_shopprice, View.VISIBLE);
    }
    helper.setText(R.id.tv_category_shopprice, CategoryActivity.getAppContext(activity).getString(R.string.goods_price, goods.getShow_price()));

    ((TextView) helper.getView(R.id.tv_category_shopprice)).getPaint().setFlags(((TextView) helper.getView(R.id.tv_category_shopprice)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
  }
}
