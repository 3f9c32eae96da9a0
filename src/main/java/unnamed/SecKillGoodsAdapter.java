/*
 * Binds one flash-sale goods row: prices, title, picture, sold-percentage text and progress bar,
 * remaining stock and the buy button's state. Every field is set on each bind, including both
 * branches of the visibility and button checks, because list rows are reused and would otherwise
 * keep another item's values.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.GoodsEntity;
import com.garnonor.ecommerce.mall.view.activity.SecKillGoodsActivity;

import java.math.BigDecimal;
import java.util.List;

public class SecKillGoodsAdapter extends MyBaseAdapter {
	final SecKillGoodsActivity activity;

	public SecKillGoodsAdapter(final SecKillGoodsActivity pActivity, final Context context, final List data, final int layoutId) {
		super(context, data, layoutId);
		activity = pActivity;
	}

	@Override
	protected void convert(final BaseAdapterHelper helper, final Object item) {
		GoodsEntity g = (GoodsEntity) item;
		bindGoods(helper, g);
	}

	protected void bindGoods(final BaseAdapterHelper helper, final GoodsEntity g) {
		// A show price of 0 hides the original price; its text is still set below.
		if (g.getShow_price() == 0) {
			helper.setVisible(R.id.tv_sec_kill_original_price, View.GONE);
		} else {
			helper.setVisible(R.id.tv_sec_kill_original_price, View.VISIBLE);
		}
		helper.setText(R.id.tv_sec_kill_original_price, SecKillGoodsActivity.getHostContext(activity).getString(R.string.product_price_desc, g.getShow_price()));
		helper.setText(R.id.tv_sec_kill_price, SecKillGoodsActivity.getAppContext(activity).getString(R.string.product_price_desc, g.getPrice()));
		((TextView)helper.getView(R.id.tv_sec_kill_original_price)).getPaint().setFlags(((TextView)helper.getView(R.id.tv_sec_kill_original_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		helper.setText(R.id.tv_sec_kill_title, g.getGoods_name());
		helper.setImageUrlWithViewSize(R.id.simpledraweeview_sec_kill_goods, g.getList_picture(), 2130903049);
		// percentage of the total stock already sold
		int progress = g.getTotal_number() == 0 ? 0 : new BigDecimal(100f * (1.0f * (g.getTotal_number()- g.getStore()) / g.getTotal_number())).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
		helper.setText(R.id.tv_sec_kill_snapped_hint, SecKillGoodsActivity.getViewContext(activity).getString(R.string.sec_kill_snapped_desc, progress + "%"));
		helper.setText(R.id.tv_sec_kill_product_total, SecKillGoodsActivity.getServiceContext(activity).getString(R.string.sec_kill_product_total_desc, g.getStore()));
		TextView ttKill = (TextView) helper.getView(R.id.btn_sec_kill_snap);
		// Zero stock shows the sold-out label and disables the button; any other stock shows the
		// buy label and re-enables it.
		if (g.getStore() ==0) {
			ttKill.setText("已抢光");
			ttKill.setEnabled(false);
		} else {
			ttKill.setText("马上抢");
			ttKill.setEnabled(true);
		}
		((ProgressBar)helper.getView(R.id.progressbar_sec_kill_product)).setProgress(progress);
	}

}
