/*
 * Wires the report action on a reply row to the fragment, which receives the row's reply entity.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.model.ReplyEntity;

/**
 * Opens the fragment's report popup for this reply.
 */
class ReplyLikeClickListener implements View.OnClickListener {
	/**
	 * The adapter that created this listener, used to reach its fragment.
	 */
	final ReplyListAdapter parent;
	/**
	 * The reply that is reported when this row is tapped.
	 */
	final ReplyEntity entity;

	ReplyLikeClickListener(ReplyListAdapter parent, ReplyEntity entity) {
		this.parent = parent;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		parent.fragment.showReportPopup(entity);
	}
}
