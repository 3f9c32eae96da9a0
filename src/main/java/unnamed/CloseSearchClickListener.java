/*
 * Click listener that calls the search activity's closeSearchResult. It keeps the activity
 * reference for as long as the listener lives.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.view.activity.lanuch.BaseSearchActivity;

public class CloseSearchClickListener implements View.OnClickListener {
    final BaseSearchActivity activity;

    public CloseSearchClickListener(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeSearchResult();
    }
}
