/*
 * Starts a search from the search bar's current text, ignoring an empty key. Otherwise it clears
 * any old results, calls searchStart, and marks the shared search state as searching, which
 * notifies its observers.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.view.activity.lanuch.BaseSearchActivity;

public class SearchClickListener implements View.OnClickListener {
    final BaseSearchActivity activity;

    public SearchClickListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String key = activity.mSearchBar.getSearchKey();
        if (!StringUtils.isEmpty(key)) {
            // The result fragment may not exist yet, hence the null check before clearing.
            if (BaseSearchActivity.getResultListFragment(activity) != null)
                BaseSearchActivity.getResultListFragment(activity).clear();
            activity.searchStart(key);
            BaseSearchActivity.getSearchState(activity).setSearching(true);
        }
    }
}
