/*
 * Item click listener for the new-fans list with an empty handler, so tapping a row itself does
 * nothing. Row actions come from the listeners the adapter sets on child views.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garnonor.ecommerce.me.view.activity.NewFansActivity;

public class NewFansItemClickListener implements AdapterView.OnItemClickListener {
    final NewFansActivity activity;

    public NewFansItemClickListener(final NewFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    }
}
