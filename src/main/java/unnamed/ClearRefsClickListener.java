/*
 * Clear action for the goods picker: empties the list from PickRefsActivity.getGoods and then
 * leaves the screen through onBackPressed, with the clear done before the back step.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PickRefsActivity;

public class ClearRefsClickListener implements View.OnClickListener
{
	final PickRefsActivity activity;

	public ClearRefsClickListener(PickRefsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		PickRefsActivity.getGoods(activity).clear();
		activity.onBackPressed();
	}
}
