/*
 * List adapter for PickRefsActivity rows of GoodsEntity. convert casts each item, and bindGoods
 * fills the image, name and price. It then wires the row to a GoodsItemClickListener, which adds
 * that goods to the selection and leaves the picker.
 */
package unnamed;

import android.content.Context;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.view.activity.PickRefsActivity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;

import java.util.List;
import com.garnonor.ecommerce.R;

public class GoodsAdapter extends MyBaseAdapter
{
	final PickRefsActivity activity;

	public GoodsAdapter(PickRefsActivity activity, Context mContext, List<GoodsEntity> mDataList, int resId)
	{
		super(mContext, mDataList, resId);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object goods)
	{
		bindGoods(helper, (GoodsEntity) goods);
	}

	protected void bindGoods(BaseAdapterHelper helper, GoodsEntity item)
	{
		helper.setImageUrlWithViewSize(R.id.iv_good, item.getList_picture());
		helper.setText(R.id.tv_name, item.getGoods_name());
		// The price is prefixed with "￥" by string concatenation, so a price of 12.5 shows as
		// "￥12.5".
		helper.setText(R.id.tv_price, "￥" + item.getPrice());

		// A new listener is made on each bind and captures the current item, so a recycled row
		// acts on the goods it now shows.
		helper.setOnClickListener(R.id.ll_item_good, new GoodsItemClickListener(this, item));
	}
}
