/*
 * Removes focus from the add-friend search bar on a click, without hiding the keyboard as
 * HideKeyboardClick does.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;

public class ClearFocusClick implements View.OnClickListener
{
	final AddFriendActivity activity;
    
	public ClearFocusClick(final AddFriendActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        AddFriendActivity.getSearchBar(this.activity).clearFocus();
    }
	
}
