/*
 * Back button handler for the user search screen; it finishes the activity without setting a
 * result.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.SearchUserActivity;

public class SearchUserBackClickListener implements View.OnClickListener {
  final SearchUserActivity activity;

  public SearchUserBackClickListener(SearchUserActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
