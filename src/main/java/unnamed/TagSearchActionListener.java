/*
 * On the search field keyboard's done action, hides the soft keyboard and clears focus from the
 * search bar. Other actions are not consumed and fall to default handling.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.garnonor.ecommerce.community.view.activity.TagSearchActivity;

public class TagSearchActionListener implements TextView.OnEditorActionListener{

    final TagSearchActivity activity;

    public TagSearchActionListener(TagSearchActivity activity){
        this.activity = activity;
    };

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Only the focus changes here; no search is started by this action.
            activity.mSearchBar.clearFocus();
            handled = true;
        }

        return handled;
    }

}
