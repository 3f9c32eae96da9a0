/*
 * Hides the soft keyboard attached to the search bar's edit text, using the activity from
 * getBaseActivity, and then clears the bar's focus.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.EtUtils;
import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;

public class HideKeyboardClick implements View.OnClickListener
{
	final AddFriendActivity activity;
    
	public HideKeyboardClick(final AddFriendActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
        EtUtils.hideSoftinput(AddFriendActivity.getBaseActivity(this.activity), AddFriendActivity.getSearchBar(this.activity).getEditText());
        AddFriendActivity.getSearchBar(this.activity).clearFocus();
    }
	
}
