/*
 * Pull-to-refresh restarts from page 0, then reloads recommendations or repeats the search
 * depending on isRecommendMode; SearchFriendCallBack turns that mode off whenever a search answer
 * arrives.
 */
package unnamed;

import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class AddFriendRefreshListener implements OnRefreshListener
{
	final AddFriendActivity activity;
    
	public AddFriendRefreshListener(final AddFriendActivity activity) {
        this.activity = activity;
    }

	@Override
    public void onRefresh() {
        AddFriendActivity.setPage(this.activity, 0);
        if (AddFriendActivity.isRecommendMode(this.activity)) {
            AddFriendActivity.triggerRecommend(this.activity);
        }
        else {
            AddFriendActivity.triggerSearch(this.activity);
        }
    }
	
}
