package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.garnonor.ecommerce.mall.view.activity.address.AddressAddActivity;

/**
 * Keeps the detail address on one line: a line break typed with the soft keyboard's enter key is
 * removed again.
 */
public class DetailTextWatcher implements TextWatcher {

    final AddressAddActivity activity;

    public DetailTextWatcher(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = s.length() - 1; i >= 0; i--) {
            if (s.charAt(i) == '\n') {
                s.delete(i, i + 1);
                i = Math.min(i, s.length());
            }
        }
    }
}
