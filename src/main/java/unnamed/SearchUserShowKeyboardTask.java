/*
 * Runnable that shows the soft keyboard for the search bar's text field when it runs; it holds no
 * other state.
 */
package unnamed;

import com.garbera.basecode.util.EtUtils;
import com.garnonor.ecommerce.me.view.activity.SearchUserActivity;

public class SearchUserShowKeyboardTask implements Runnable {

  final SearchUserActivity activity;

  public SearchUserShowKeyboardTask(SearchUserActivity activity) {
    this.activity = activity;
  }


  @Override public void run() {
    EtUtils.showSoftinput(activity, activity.searchBar.getEditText());
  }
}
