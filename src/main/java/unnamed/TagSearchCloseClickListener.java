/*
 * Closes the tag search screen when clicked, finishing its activity without setting a result, so
 * the caller receives RESULT_CANCELED.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.TagSearchActivity;

public class TagSearchCloseClickListener implements View.OnClickListener {

    final TagSearchActivity activity;

    public TagSearchCloseClickListener(TagSearchActivity activity){
        this.activity = activity;
    };

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
