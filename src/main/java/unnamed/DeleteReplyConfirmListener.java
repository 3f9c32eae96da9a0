/*
 * Runs when the user confirms deletion in the bottom dialog built by DeleteReplyListener. It asks
 * the fragment's reply manager to delete the reply that listener holds, then dismisses that
 * dialog.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;

class DeleteReplyConfirmListener implements View.OnClickListener
{
    final DeleteReplyListener dialogListener;
    
    DeleteReplyConfirmListener(DeleteReplyListener listener)
    {
        this.dialogListener = listener;
    }
    
    @Override
    public void onClick(View view)
    {
        // The reply manager may be null; then nothing is deleted, but the dialog is still
        // dismissed below.
        if (ReplysFragment.getReplyManager(this.dialogListener.adapter.fragment) != null) ReplysFragment.getReplyManager(this.dialogListener.adapter.fragment).delReply(
                this.dialogListener.entity);
        ReplysFragment.getBottomDialog(this.dialogListener.adapter.fragment).dismiss();
    }
}
