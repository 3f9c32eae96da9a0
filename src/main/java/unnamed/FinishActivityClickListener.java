/*
 * Closes the activity hosting the header fragment when the bound view is clicked. finish() goes to
 * whatever activity the header is attached to at click time.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;

public class FinishActivityClickListener implements android.view.View.OnClickListener
{

    final HomePageHeader header;

    public FinishActivityClickListener(HomePageHeader homepageheader)
    {
        super();
        header = homepageheader;
    }

    public void onClick(View view)
    {
        header.getActivity().finish();
    }
}
