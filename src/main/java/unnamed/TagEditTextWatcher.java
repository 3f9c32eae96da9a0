/*
 * Watches one tag editor field. After any change it marks the activity as modified, then either
 * shows the clear icon with one underline background when the field has text, or hides the icon
 * and uses another background when the field is empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnonor.ecommerce.community.view.activity.TagEditActivity;

public class TagEditTextWatcher implements TextWatcher {

    final TagEditActivity activity;
    final TextView inputView;
    final ImageView clearIcon;
    final View underlineView;


    public TagEditTextWatcher(TagEditActivity activity, TextView inputView, ImageView clearIcon, View underlineView){
        this.activity = activity;
        this.inputView = inputView;
        this.clearIcon = clearIcon;
        this.underlineView = underlineView;
    };


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set on every change, even one that restores the original text or empties the field.
        activity.modified = true;
        // Reads the watched view rather than the Editable passed in, so the check reflects that
        // view's current text.
        CharSequence text = this.inputView.getText();
        if (text != null && text.length() != 0) {
            this.clearIcon.setVisibility(View.VISIBLE);
            this.underlineView.setBackgroundResource(2130837898);
        } else {
            // GONE rather than INVISIBLE lets the icon give up its space while the field is empty.
            this.clearIcon.setVisibility(View.GONE);
            this.underlineView.setBackgroundResource(2130837923);
        }
    }
}
