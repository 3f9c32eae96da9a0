/*
 * Opens a confirmation bottom dialog when a reply's delete icon is tapped. The dialog is stored on
 * the fragment so DeleteReplyConfirmListener can dismiss it later. The confirm action is handed
 * this listener so it can reach the reply entity.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;

class DeleteReplyListener implements View.OnClickListener
{
    final ReplyAdapter adapter;
    final ReplyEntity entity;
    
    DeleteReplyListener(ReplyAdapter adapter,
            ReplyEntity reply)
    {
        this.adapter = adapter;
        entity = reply;
    }
    
    @Override
    public void onClick(View view)
    {
        // The dialog must be stored on the fragment before the following lines, since each of them
        // fetches it back from there.
        ReplysFragment.setBottomDialog(this.adapter.fragment, new BottomSelectDialog(
                ReplysFragment.getHostActivity(this.adapter.fragment),
                ReplysFragment.getContext(this.adapter.fragment).getString(2131165538),
                new DeleteReplyConfirmListener(this)));
        
        ReplysFragment.getBottomDialog(this.adapter.fragment).setTitle(
                "不要这条评论了吗？o(>﹏<)o");
        
        ReplysFragment.getBottomDialog(this.adapter.fragment).setCancle_msg(ReplysFragment.getFragmentContext(this.adapter.fragment).getString(2131165540));
        // The dialog is shown only after its title and cancel text are set.
        ReplysFragment.getBottomDialog(this.adapter.fragment).show();
    }
}
