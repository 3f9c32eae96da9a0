/*
 * Starts a new search from the search bar text.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;

public class SearchFriendClick implements View.OnClickListener
{
	final AddFriendActivity activity;
    
	public SearchFriendClick(final AddFriendActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The keyword is stored trimmed even when it is empty; an empty or all-space entry starts
        // no search.
        AddFriendActivity.setKeyword(this.activity, AddFriendActivity.getSearchBar(this.activity).getEditText().getText().toString().trim());
        if (!StringUtils.isEmpty(AddFriendActivity.getKeyword(this.activity))) {
            // Page 0 makes SearchFriendCallBack replace the current rows rather than append to
            // them.
            AddFriendActivity.setPage(this.activity, 0);
            AddFriendActivity.triggerSearch(this.activity);
        }
    }
    
}
