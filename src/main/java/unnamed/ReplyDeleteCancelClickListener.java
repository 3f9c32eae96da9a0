/*
 * Closes the delete confirmation dialog without deleting, reaching the fragment through the delete
 * listener's adapter.
 */
package unnamed;

import android.view.View;

class ReplyDeleteCancelClickListener implements View.OnClickListener {
	final ReplyDeleteClickListener parent;

	ReplyDeleteCancelClickListener(ReplyDeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.parent.fragment.getConfirmDialog().dismiss();
	}

}
