/*
 * On the keyboard's done action, hides the soft keyboard for the edited field's window and moves
 * focus to the editor's submit button. Other actions return false and keep their default handling.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.garnonor.ecommerce.community.view.activity.TagEditActivity;

public class TagEditKeyboardActionListener implements TextView.OnEditorActionListener{

    final TagEditActivity activity;

    public TagEditKeyboardActionListener(TagEditActivity activity){
        this.activity = activity;
    };


    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the edited view, so the keyboard is hidden for that
            // view's window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            activity.submitButton.requestFocus();
            handled = true;
        }

        return handled;
    }
}
