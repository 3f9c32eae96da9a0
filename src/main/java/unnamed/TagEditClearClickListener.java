/*
 * Clears the one text view it was created for when clicked, setting its text to the empty string.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garnonor.ecommerce.community.view.activity.TagEditActivity;

public class TagEditClearClickListener implements View.OnClickListener {

    final TagEditActivity activity;
    final TextView textView;

    public TagEditClearClickListener(TagEditActivity activity,TextView textView){
        this.activity = activity;
        this.textView = textView;
    };

    @Override
    public void onClick(View v) {
        textView.setText("");
    }
}
