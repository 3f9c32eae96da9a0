/*
 * Opens the community gallery screen when the bound view is clicked. It launches the screen for a
 * result, so the fragment's onActivityResult receives that result under request code 35.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.community.view.activity.CommuGalleryActivity;
import com.garnonor.ecommerce.community.view.fragment.CommunityFragment;

public class CommunityGalleryClickListener
    implements android.view.View.OnClickListener
{
    final CommunityFragment fragment;

    public void onClick(View view)
    {
        // The intent's context is the fragment's host activity, taken through a static accessor on
        // the fragment.
        Intent intent = new Intent(CommunityFragment.getHostActivity(fragment), CommuGalleryActivity.class);
        fragment.startActivityForResult(intent, 35);
    }

    public CommunityGalleryClickListener(CommunityFragment communityfragment)
    {
        fragment = communityfragment;
    }
}
