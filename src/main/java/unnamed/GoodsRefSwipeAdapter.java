/*
 * Swipe-to-reveal list adapter for the goods attached to GoodsRefActivity. fillValues binds each
 * row: it resets the row's swipe state, wires the delete button to a GoodsRemoveClickListener for
 * that row's item, and fills in the image, name and price. A delete edits the activity's goods
 * list, and the activity's adapter is then told to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.CMListGridViewHolder;
import com.garbera.framework.adapter.SwipeListGridAdapter;
import com.garbera.framework.widget.swipe.SwipeLayout;
import com.garnonor.ecommerce.community.view.activity.GoodsRefActivity;
import com.garnonor.ecommerce.mall.model.GoodsEntity;

import java.util.List;
import com.garnonor.ecommerce.R;

public class GoodsRefSwipeAdapter extends SwipeListGridAdapter<GoodsEntity> {
	final GoodsRefActivity activity;

	public GoodsRefSwipeAdapter(GoodsRefActivity activity, Context context,
			List<GoodsEntity> items, int type) {
		super(context, items, type);
		this.activity = activity;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Every row uses the same swipe layout id, the one that fillValues looks up.
		return R.id.id_swipe;
	}

	@Override
	public void fillValues(int position, View view) {
		GoodsEntity item = getItem(position);
		SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(R.id.id_swipe);

		// A recycled row may still be swiped open from its previous item, so it is closed before
		// rebinding.
		swipeLayout.close();
		// A new listener is bound on every fill, so the delete button of a reused view removes the
		// item it now shows, not the one it showed before.
		view.findViewById(R.id.id_delete).setOnClickListener(
				new GoodsRemoveClickListener(this, item));
		BaseAdapterHelper.displayImageUrlViewSize(
				(SimpleDraweeView) view.findViewById(R.id.id_image),
				item.getList_picture());
		((TextView) view.findViewById(R.id.id_title)).setText(item
				.getGoods_name());
		((TextView) view.findViewById(R.id.id_price)).setText("￥"
				+ item.getPrice());
		swipeLayout.getSurfaceView().setOnClickListener(
				new SwipeSurfaceClickListener(this));
		closeItem(position);
	}

	@Override
	public void convert(CMListGridViewHolder helper, int position) {
	}
}
