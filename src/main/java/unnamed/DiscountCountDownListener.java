/*
 * Receives tick and end callbacks from a discount item's countdown view; both handlers take no
 * action.
 */
package unnamed;

import com.garnonor.framework.widget.TimeDownTextView.ICountDownListner;

 class DiscountCountDownListener implements ICountDownListner {

	 DiscountCountDownListener(DiscountListAdapter DiscountListAdapter) {
		this.adapter = DiscountListAdapter;
	}

	final DiscountListAdapter adapter;

	@Override
	public void onTick(long l) {

	}

	@Override
	public void timeEnd() {

	}
}
