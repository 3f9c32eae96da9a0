/*
 * Watches the reply input. The submit button is clickable and highlighted only while the input has
 * text. After each change, input with more than 100 letters, digits or CJK characters is rolled
 * back to its earlier text, and a toast is shown.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.home.view.fragment.ReplyDialog;

public class ReplyDialogTextWatcher implements TextWatcher {
	private String previousText;
	final ReplyDialog dialog;

	public ReplyDialogTextWatcher(ReplyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Saved before each change so that an overlong edit can be undone.
		previousText = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		Editable editable = dialog.getReplyInput().getText();
		if (editable == null || StringUtils.isEmpty(editable.toString())) {
			dialog.getSubmitButton().setClickable(false);
			dialog.getSubmitButton().setTextColor(Color.parseColor("#999999"));
		} else {
			dialog.getSubmitButton().setClickable(true);
			dialog.getSubmitButton().setTextColor(Color.parseColor("#ffa52f"));
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s != null) {
			String et = s.toString();
			if (et != null) {
				// The length count ignores all other characters, so 100 letters plus 5 spaces
				// counts as 100 and is kept.
				et = et.replaceAll("[^0-9a-zA-Z\u4E00-\u9FA5]+", "");
				if (et.length() > 100) {
					dialog.getReplyInput().setText(previousText);
					previousText = null;
					ToastUtils.showToast(dialog.getDialogContext(), dialog.getDialogContext().getString(R.string.reply_tip));
				}
			}
		}
	}
}
