/*
 * Moves focus from a tag editor field to the editor's defined-text field when the keyboard's done
 * action fires, and reports that action as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garnonor.ecommerce.community.view.activity.TagEditActivity;

public class TagEditFocusActionListener implements TextView.OnEditorActionListener {

    final TagEditActivity activity;

    public TagEditFocusActionListener(TagEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // Every other action is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.definedEdit.requestFocus();
            // Returning true consumes the action, so the keyboard's own done handling does not run
            // as well.
            handled = true;
        }

        return handled;
    }
}
