/*
 * Runs reply dialog UI work from messages. Message 0 shows the soft keyboard for the reply input,
 * and message 1 sets the input's hint from a "replyTo" name in the message data. A weak reference
 * lets the dialog be collected while messages are pending; messages that arrive after that are
 * dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.home.view.fragment.ReplyDialog;

import java.lang.ref.WeakReference;

public class ReplyDialogHandler extends Handler {
	WeakReference<ReplyDialog> dialogRef;

	public ReplyDialogHandler(ReplyDialog dialog) {
		dialogRef = new WeakReference<ReplyDialog>(dialog);
	}

	@Override
	public void handleMessage(Message msg) {
		ReplyDialog dialog = dialogRef.get();
		if (dialog != null) {
			switch (msg.what) {
			case 0:
				((InputMethodManager) dialog.getReplyInput().getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(dialog.getReplyInput(), 0);
				break;
				case 1:
					// If there is no bundle or the name is empty, the hint falls back to the
					// generic reply prompt.
					String replyTo = "";
					Bundle bundle = msg.getData();
					if (bundle != null) {
						replyTo = bundle.getString("replyTo");
					}
					if (dialog.getReplyInput() != null) {
						if (!StringUtils.isEmpty(replyTo)) {
							String showString = "回复" + replyTo + ":";
							SpannableString sssString = new SpannableString(showString);

							// Index 2 skips the two-character prefix, so only the name and colon
							// are colored. For replyTo "abc" the text has length 6, and the span
							// covers 2 to 6.
							sssString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa52f")), 2, showString.length(), 33);
							dialog.getReplyInput().setHint(sssString);
						} else {
							dialog.getReplyInput().setHint("添加一条回复");
						}
					}
					break;
				}
		}
	}
}
