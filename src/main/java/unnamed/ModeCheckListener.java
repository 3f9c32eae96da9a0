/*
 * Switches PhotoProcessActivity between its two editing steps when the radio group changes. Each
 * branch first calls applySelectTextView for the chosen tab and goes on only if it returns true.
 * It then sets the overlay mode, whether highlights and labels are editable, and which of the
 * add-on list, hint, footer and pending label are shown. Step two uses overlay mode 0, hides the
 * add-ons and enables label editing. Step one uses mode 1, shows the add-ons, locks the labels and
 * reloads the add-on list.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;
import com.garnonor.ecommerce.R;

public class ModeCheckListener implements RadioGroup.OnCheckedChangeListener
{
	final PhotoProcessActivity activity;

	public ModeCheckListener(PhotoProcessActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId)
	{
		// Any checked id other than nav_second falls through to the first-step branch.
		if(checkedId == R.id.nav_second)
		{
			// A false return leaves every view as it was.
			if(PhotoProcessActivity.applySelectTextView(activity,activity.radioSecond))
			{
				PhotoProcessActivity.getOverlayView(activity).setMode(0);
				PhotoProcessActivity.getOverlayView(activity).setHighLightsChangeAble(false);
				PhotoProcessActivity.getAddonListView(activity).setVisibility(View.GONE);
				PhotoProcessActivity.getAddonHintView(activity).setVisibility(View.GONE);
				PhotoProcessActivity.getFooterView(activity).setVisibility(View.VISIBLE);
				PhotoProcessActivity.applyLabelsEditable(activity,true);
			}
		}
		else
		{
			if(PhotoProcessActivity.applySelectTextView(activity, activity.radioFirst))
			{
				PhotoProcessActivity.getOverlayView(activity).setMode(1);
				PhotoProcessActivity.getAddonHintView(activity).setVisibility(View.VISIBLE);
				PhotoProcessActivity.getAddonListView(activity).setVisibility(View.VISIBLE);
				PhotoProcessActivity.getPendingLabel(activity).setVisibility(View.GONE);
				PhotoProcessActivity.getFooterView(activity).setVisibility(View.GONE);
				PhotoProcessActivity.getOverlayView(activity).setHighLightsChangeAble(true);
				PhotoProcessActivity.applyLabelsEditable(activity, false);
				// The add-on list is reloaded last, after it has been made visible.
				PhotoProcessActivity.runInitAddonList(activity);
			}
		}
	}
}
