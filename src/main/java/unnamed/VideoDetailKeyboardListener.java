/*
 * Closes the reply dialog on the video detail screen when the soft keyboard is reported hidden.
 */
package unnamed;

import com.garnonor.ecommerce.common.view.widget.KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

public class VideoDetailKeyboardListener implements IOnKeyboardStateChangedListener {

	final VideoDetailActivity activity;

	public VideoDetailKeyboardListener(final VideoDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onKeyboardStateChanged(final int state)
	{
		switch (state)
		{
			// keyboard hidden
			case -2:
				// The dialog may be null or already closed, so it is checked before dismissing.
				// Every other keyboard state leaves it as it is.
				if (VideoDetailActivity.getReplyDialog(activity) != null && VideoDetailActivity.getReplyDialog(activity).isShowing()) VideoDetailActivity.getReplyDialog(activity).dismiss();
				break;
		}
	}

}
