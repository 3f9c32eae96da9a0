/*
 * Confirm action created by PhotoLabelView.OnDotLongClick. It deletes one photo label from the
 * overlay and the image container, drops it from the activity's label list, and closes the
 * confirmation dialog.
 */
package unnamed;

import android.view.View;

import com.garbera.camera.util.EffectUtil;
import com.garbera.camera.view.widget.AnimateLabelView;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;

class LabelDeleteClickListener implements View.OnClickListener {
	final PhotoLabelView owner;
	final AnimateLabelView view;

	LabelDeleteClickListener(PhotoLabelView owner, AnimateLabelView view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onClick(View view) {
		// The field this.view is the label being deleted; the onClick parameter is the dialog
		// button that was clicked.
		EffectUtil.removeLabelEditable(
				PhotoProcessActivity.getOverlayView(this.owner.activity),
				this.owner.activity.imageContainer, this.view);
		PhotoProcessActivity.getLabelViews(this.owner.activity).remove(this.view);
		PhotoProcessActivity.getConfirmDialog(this.owner.activity).dismiss();
	}
}
