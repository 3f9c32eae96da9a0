/*
 * Click handler for the replies tab. It marks the replies tab selected and the related tab
 * unselected, and moves the pager to the last fragment, which serves as the replies page.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

public class TabSelectListener implements View.OnClickListener
{
	final PostDetailActivity activity;

	public TabSelectListener(PostDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		PostDetailActivity.getRelatedTab(activity).setSelected(false);
		PostDetailActivity.getReplysTab(activity).setSelected(true);
		// The last index: with 2 fragments it is 1; with none it is -1, and the check below leaves
		// the pager untouched. The page is also left as it is when it is already current.
		int currentPage = PostDetailActivity.getFragments(activity).size() - 1;
		if(currentPage >= 0 && PostDetailActivity.getViewPager(activity).getCurrentItem() != currentPage)
		{
			PostDetailActivity.getViewPager(activity).setCurrentItem(currentPage);
		}
	}
}
