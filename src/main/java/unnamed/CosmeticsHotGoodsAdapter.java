/*
 * Binds each hot-goods row for the cosmetics fragment: the goods name, two prices and the list
 * picture. The fragment is kept only so its getString can format both prices with the same string
 * resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.view.fragment.CosmeticsHotGoodsFragment;

import java.util.List;

public class CosmeticsHotGoodsAdapter extends MyBaseAdapter {

    final CosmeticsHotGoodsFragment fragment;

    public CosmeticsHotGoodsAdapter(CosmeticsHotGoodsFragment cosmeticsHotGoodsFragment, Context context, List list, int i) {
        super(context, list, i);
        this.fragment = cosmeticsHotGoodsFragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // The cast is unchecked, so the list given to the constructor must hold only GoodsEntity
        // objects.
        GoodsEntity entity = (GoodsEntity) item;
        bindGoods(helper, entity);
    }

    protected void bindGoods(BaseAdapterHelper helper, GoodsEntity entity) {
        helper.setText(2131559458, entity.getGoods_name());
        helper.setText(2131559459, fragment.getString(2131165550, entity.getPrice()));
        helper.setText(2131559460, fragment.getString(2131165550, entity.getShow_price()));
        TextView textView = helper.getView(2131559460);
        // OR-ing keeps the paint's existing flags and adds strike-through to the show-price text;
        // a recycled view that already has the flag is left unchanged.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setImageUrlWithViewSize(2131559457, entity.getList_picture(), 2130903049);
    }
}
