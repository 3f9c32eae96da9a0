/*
 * Click handler that hides the soft keyboard for the search bar's text field and then clears the
 * search bar's focus.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.EtUtils;
import com.garnonor.ecommerce.me.view.activity.SearchUserActivity;

public class SearchUserHideKeyboardListener implements View.OnClickListener {

  final SearchUserActivity activity;

  public SearchUserHideKeyboardListener(SearchUserActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    EtUtils.hideSoftinput(activity, activity.searchBar.getEditText());
    activity.searchBar.clearFocus();
  }
}
