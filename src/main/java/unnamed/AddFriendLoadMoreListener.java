/*
 * Loads the next page of search results: the page is advanced before triggerSearch, so the request
 * and SearchFriendCallBack see a nonzero page and append rows instead of clearing them.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;
import com.garnonor.framework.widget.AbsListView.OnMoreListener;

public class AddFriendLoadMoreListener implements OnMoreListener
{
	final AddFriendActivity activity;
    
	public AddFriendLoadMoreListener(final AddFriendActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void loadMore() {
        AddFriendActivity.nextPage(this.activity);
        AddFriendActivity.triggerSearch(this.activity);
    }
	
}
