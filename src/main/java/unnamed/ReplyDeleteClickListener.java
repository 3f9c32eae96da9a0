/*
 * Asks for confirmation before deleting a reply. Each click builds a new two-button dialog wired
 * to the cancel and confirm listeners, stores it on the fragment and shows it.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.dialog.TwoBtnDialog;
import com.garnonor.ecommerce.home.model.ReplyEntity;

class ReplyDeleteClickListener implements View.OnClickListener {
	final ReplyListAdapter parent;
	final ReplyEntity entity;

	ReplyDeleteClickListener(ReplyListAdapter parent, ReplyEntity entity) {
		this.parent = parent;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		// The dialog is stored on the fragment so that both button listeners can dismiss it later.
		parent.fragment.setConfirmDialog(new TwoBtnDialog(parent.fragment.getActivity(),
				new ReplyDeleteCancelClickListener(this), new ReplyDeleteConfirmClickListener(this)));
		parent.fragment.getConfirmDialog().setMessage("确定删除我的评论?");
		parent.fragment.getConfirmDialog().show();
	}
}
