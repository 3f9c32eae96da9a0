/*
 * Opens the hot tags screen when clicked, using the discover fragment's activity as the context
 * and starting it without expecting a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.community.view.fragment.DiscoverFragment;
import com.garnonor.ecommerce.home.view.activity.HotTagsActivity;

public class DiscoverHotTagsClickListener
    implements android.view.View.OnClickListener
{
    final DiscoverFragment fragment;

    public void onClick(View view)
    {
        Intent intent = new Intent(fragment.getActivity(), HotTagsActivity.class);
        fragment.startActivity(intent);
    }

    public DiscoverHotTagsClickListener(DiscoverFragment discoverfragment)
    {
        fragment = discoverfragment;
    }
}
