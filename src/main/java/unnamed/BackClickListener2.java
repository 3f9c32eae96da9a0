/*
 * Click listener that hands a tap to the search activity's onBackPressed, so the view behaves like
 * the system back button.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.view.activity.lanuch.BaseSearchActivity;

public class BackClickListener2 implements View.OnClickListener {
    final BaseSearchActivity activity;

    public BackClickListener2(BaseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
