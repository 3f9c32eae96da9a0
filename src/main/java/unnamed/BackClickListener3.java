/*
 * Click handler that routes a tap to PhotoProcessActivity.onBackPressed, so a back button acts the
 * same as the system back key.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

public class BackClickListener3 implements View.OnClickListener
{
	final PhotoProcessActivity activity;

	public BackClickListener3(PhotoProcessActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.onBackPressed();
	}
}
