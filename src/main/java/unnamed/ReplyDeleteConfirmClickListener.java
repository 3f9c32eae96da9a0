/*
 * Deletes the reply held by the parent delete listener through the fragment's reply manager, if
 * there is one, and then closes the confirmation dialog in either case.
 */
package unnamed;

import android.view.View;

class ReplyDeleteConfirmClickListener implements View.OnClickListener {
	final ReplyDeleteClickListener parent;

	ReplyDeleteConfirmClickListener(ReplyDeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		if (parent.parent.fragment.getReplyManager() != null) {
			parent.parent.fragment.getReplyManager().delReply(parent.entity);
		}
		parent.parent.fragment.getConfirmDialog().dismiss();
	}

}
