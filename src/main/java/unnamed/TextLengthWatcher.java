/*
 * Limits the length of the new-post text. Before each change the old text is saved. Afterwards, if
 * more than 1200 counted characters remain, the old text is restored and a warning toast is shown.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.community.view.activity.PostNewActivity;

public class TextLengthWatcher implements TextWatcher {

    final PostNewActivity activity;

    private String previousText;

    public TextLengthWatcher(PostNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only digits, Latin letters and CJK ideographs are counted, because everything else is
        // stripped first; for example, "ab, 12" counts as 4.
        if (s != null && s.toString().replaceAll("[^0-9a-zA-Z\u4e00-\u9fa5]+", "").length() > 1200) {
            PostNewActivity.getContentEdit(activity).setText(previousText);
            previousText = null;
            ToastUtils.showShort(PostNewActivity.getActivityContext(activity), activity.getString(R.string.edit_length_check));
        }
    }
}
