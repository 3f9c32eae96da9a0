/*
 * Click handler that starts saving the processed photo by calling
 * PhotoProcessActivity.runSaveResultImage; it holds no state besides the activity reference.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

public class ProcessClickListener implements View.OnClickListener
{
	final PhotoProcessActivity activity;

	public ProcessClickListener(PhotoProcessActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		PhotoProcessActivity.runSaveResultImage(activity);
	}
}
