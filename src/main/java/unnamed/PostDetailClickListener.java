/*
 * Click handler that opens PostDetailActivity's share popup through its static showSharePopupFor
 * helper, the same call the share case in PostDetailActionListener makes.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

public class PostDetailClickListener implements View.OnClickListener
{
	final PostDetailActivity activity;
	public PostDetailClickListener(PostDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		PostDetailActivity.showSharePopupFor(activity);
	}
}
