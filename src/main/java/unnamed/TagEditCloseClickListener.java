/*
 * Finishes the tag editor and then dismisses its discard dialog when clicked; the dialog must
 * already exist, since it is dismissed unconditionally.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.TagEditActivity;

public class TagEditCloseClickListener implements View.OnClickListener {

    final TagEditActivity activity;

    public TagEditCloseClickListener(TagEditActivity activity){
        this.activity = activity;
    };

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.discardDialog.dismiss();
    }
}
