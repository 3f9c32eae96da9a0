/*
 * Starts a reply to an existing reply when its row is tapped. Without a login token the user is
 * sent to the login screen. Otherwise the reply's user id and reply id are saved on the fragment,
 * and the reply manager's dialog opens for that reply's author.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

class ReplyClickListener3 implements View.OnClickListener
{
    final ReplyAdapter adapter;
    final ReplyEntity entity;
    
    ReplyClickListener3(ReplyAdapter adapter,
            ReplyEntity entity)
    {
        this.adapter = adapter;
        this.entity = entity;
    }
    
    @Override
    public void onClick(View view)
    {
        // An empty token is treated as logged out; the return leaves the fragment's reply ids
        // untouched.
        if (StringUtils.isEmpty(UserConfig.getInstance().getToken()))
        {
            Intent intent = new Intent(
                    ReplysFragment.getFragmentActivity(this.adapter.fragment), LoginActivity.class);
            adapter.fragment.startActivity(intent);
            return;
        }
        // Both ids stay stored on the fragment even when the reply manager is null and no dialog
        // opens. The dialog call reads them back from the fragment.
        ReplysFragment.setReplyUserId(this.adapter.fragment, this.entity.getR_userid());
        ReplysFragment.setReplyId(this.adapter.fragment, this.entity.getId());
        if (ReplysFragment.getReplyManager(this.adapter.fragment) != null) ReplysFragment.getReplyManager(this.adapter.fragment).showReplyDialog(
                this.entity.getR_user(),
                ReplysFragment.getReplyUserId(this.adapter.fragment),
                ReplysFragment.getReplyId(this.adapter.fragment));
    }
}
