/*
 * List adapter for PickCurrencyActivity whose rows are plain currency strings. The framework's
 * convert hook casts each row item to String, and bindCurrency paints the row black on white and
 * sets the label text.
 */
package unnamed;

import android.content.Context;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.community.view.activity.PickCurrencyActivity;

import java.util.List;
import com.garnonor.ecommerce.R;

public class CurrencyAdapter extends MyBaseAdapter
{
	final PickCurrencyActivity activity;

	public CurrencyAdapter(PickCurrencyActivity activity, Context mContext, List<String> mDataList, int resId)
	{
		super(mContext, mDataList, resId);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, Object cur)
	{
		// The data list is a List<String>, so the cast holds; any other item type would throw
		// ClassCastException.
		bindCurrency(helper, (String) cur);
	}

	protected void bindCurrency(BaseAdapterHelper helper, String currency)
	{
		// Colours are set on every bind, so a recycled row is always reset to black text on a
		// white background.
		helper.setTextColor(R.id.tv_currency, activity.getResources().getColor(R.color.black));
		helper.setBackgroundColor(R.id.root, activity.getResources().getColor(R.color.white));
		helper.setText(R.id.tv_currency, currency);
	}
}
