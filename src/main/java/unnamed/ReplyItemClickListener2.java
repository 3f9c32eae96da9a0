/*
 * Handles taps on list items in the replies fragment with the same flow as the per-row click
 * listener, but looks the reply up by position in the fragment's reply list. A logged-out user is
 * sent to login. Otherwise the reply's user id and id are saved on the fragment and the reply
 * dialog is opened.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garbera.basecode.util.StringUtils;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;

public class ReplyItemClickListener2 implements AdapterView.OnItemClickListener
{
    final ReplysFragment fragment;
    
    public ReplyItemClickListener2(ReplysFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id)
    {
        // Positions outside the reply list are ignored. For example, with 3 replies, a position of
        // 3 or -1 returns at once without reading the list.
        if ((position < 0)
                || (position >= ReplysFragment.getReplies(this.fragment).size())) return;
        ReplyEntity reply = ReplysFragment.getReplies(
                this.fragment).get(position);
        if (StringUtils.isEmpty(UserConfig.getInstance().getToken()))
        {
            Intent intent = new Intent(
                    ReplysFragment.getCurrentActivity(this.fragment), LoginActivity.class);
            fragment.startActivity(intent);
            return;
        }
        // The ids are saved before the null check on the reply manager, so they change even when
        // no dialog can open.
        ReplysFragment.setReplyUserId(this.fragment,
                reply.getR_userid());
        ReplysFragment.setReplyId(this.fragment, reply.getId());
        if (ReplysFragment.getReplyManager(this.fragment) != null) ReplysFragment.getReplyManager(
                this.fragment).showReplyDialog(reply.getR_user(), ReplysFragment.getReplyUserId(this.fragment),
                ReplysFragment.getReplyId(this.fragment));
    }
}
