/*
 * Keeps the two tab labels of the tagged goods screen in step with its ViewPager. The label of the
 * selected page is drawn in the highlight colour and the other label in the normal tab colour.
 */
package unnamed;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.home.view.activity.TagGoodsActivity;

public class TagGoodsPageChangeListener implements OnPageChangeListener {

	final TagGoodsActivity activity;

	public TagGoodsPageChangeListener(final TagGoodsActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Scroll progress and scroll state need no handling; only the final selection recolours the
	 * tabs.
	 */
	@Override
	public void onPageScrolled(final int arg0, final float arg1, final int arg2) {}

	@Override
	public void onPageSelected(final int pos)
	{
		// Page 0 highlights the all tab. Every other index, not just 1, highlights the recommended
		// tab.
		if (pos == 0)
		{
			TagGoodsActivity.getTabAll(activity).setTextColor(activity.getResources().getColor(R.color.light_blue_color));
			TagGoodsActivity.getTabRecmd(activity).setTextColor(activity.getResources().getColor(R.color.tab_text_color_img));
		}
		else
		{
			TagGoodsActivity.getTabRecmd(activity).setTextColor(activity.getResources().getColor(R.color.light_blue_color));
			TagGoodsActivity.getTabAll(activity).setTextColor(activity.getResources().getColor(R.color.tab_text_color_img));
		}
	}

	@Override
	public void onPageScrollStateChanged(final int arg0) {}

}
