/*
 * Full-screen toggle listener for MyMediaController: it flips the controller's full-screen flag
 * and, if a screen-change listener is set, tells it the new value.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.common.view.widget.MyMediaController;

public class MediaControllerScreenClickListener implements View.OnClickListener {
	final MyMediaController controller;

	public MediaControllerScreenClickListener(MyMediaController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(View view) {
		MyMediaController.setFullScreen(this.controller,
				!MyMediaController.isFullScreen(this.controller));
		if (MyMediaController.getScreenChangeListener(this.controller) != null) {
			// The flag is read after the flip, so switching into full screen reports true.
			MyMediaController.getScreenChangeListener(this.controller)
					.onScreenChange(
							MyMediaController.isFullScreen(this.controller));
		}
	}
}
