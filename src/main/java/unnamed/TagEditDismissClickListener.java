/*
 * Closes the tag editor's discard dialog without leaving the editor, so the user keeps their
 * edits; the dialog must exist before a click.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.community.view.activity.TagEditActivity;

public class TagEditDismissClickListener implements View.OnClickListener {

    final TagEditActivity activity;

    public TagEditDismissClickListener(TagEditActivity activity){
        this.activity = activity;
    };

    @Override
    public void onClick(View v) {
        activity.discardDialog.dismiss();
    }
}
