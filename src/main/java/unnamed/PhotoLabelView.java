/*
 * Label view bound to a PhotoProcessActivity. Tapping its text opens TagEditActivity on that tag,
 * and long-pressing its dot asks through a bottom dialog whether to delete the label. Both paths
 * record state in the activity: the label under edit, or the current confirm dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garbera.camera.model.TagItem;
import com.garbera.camera.view.widget.AnimateLabelView;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.community.view.activity.PhotoProcessActivity;
import com.garnonor.ecommerce.community.view.activity.TagEditActivity;
import com.garnonor.ecommerce.R;

public class PhotoLabelView extends AnimateLabelView {
	final PhotoProcessActivity activity;

	public PhotoLabelView(PhotoProcessActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void OnTextClick(AnimateLabelView label, String text, TagItem tag) {
		Intent intent = new Intent(PhotoProcessActivity.getActivityOf(this.activity), TagEditActivity.class);
		intent.putExtra("TagItem", tag);
		// startActivityForResult returns at once, so the label is recorded before any result for
		// request code 8080 can arrive.
		this.activity.startActivityForResult(intent, 8080);
		PhotoProcessActivity.setEditingLabel(this.activity, label);
	}

	@Override
	public void OnDotLongClick(AnimateLabelView label, TagItem tag) {
		// Each long press replaces the activity's confirm dialog with a new one.
		// LabelDeleteClickListener reads that same field back to dismiss it, so the dialog must be
		// stored before it is shown.
		PhotoProcessActivity.setConfirmDialog(this.activity,
				new BottomSelectDialog(PhotoProcessActivity
						.getHostActivityOf(this.activity), "确定",
						new LabelDeleteClickListener(this, label)));
		PhotoProcessActivity.getConfirmDialog(this.activity).setTitle(
				this.activity.getString(R.string.delete_label));
		PhotoProcessActivity.getConfirmDialog(this.activity).show();
	}
}
