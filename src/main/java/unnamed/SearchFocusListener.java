/*
 * Marks the search state as searching when the field gains focus. Losing focus leaves the state
 * unchanged, so only other code turns searching off.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.view.activity.lanuch.BaseSearchActivity;

public class SearchFocusListener implements View.OnFocusChangeListener {
    final BaseSearchActivity activity;

    public SearchFocusListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            BaseSearchActivity.getSearchState(activity).setSearching(hasFocus);
    }
}
