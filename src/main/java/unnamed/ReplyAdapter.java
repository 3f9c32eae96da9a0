/*
 * Binds each reply to a row view: avatar, poster name, lover label, relative time, content, and a
 * delete icon shown only for the current user's own replies. Each bind creates fresh click
 * listeners for the row, avatar, delete icon and report icon. Each listener holds this adapter, to
 * reach the fragment, and the bound reply.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.TimeUitls;
import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.home.model.ReplyEntity;
import com.garnonor.ecommerce.home.view.fragment.ReplysFragment;

import java.util.List;

public class ReplyAdapter extends MyBaseAdapter
{
    
    /**
     * Shared by all row listeners, which reach the fragment's dialogs, reply manager and
     * activities through it.
     */
    final ReplysFragment fragment;
    
    public ReplyAdapter(ReplysFragment fragment,
            Context context, List<?> datas, int layoutId)
    {
        super(context, datas, layoutId);
        this.fragment = fragment;
    }
    
    @Override
    protected void convert(BaseAdapterHelper helper, Object o)
        
    {
        // Every data item is assumed to be a ReplyEntity; any other type fails this cast.
        convertReply(helper, (ReplyEntity) o);
    }
    
    protected void convertReply(BaseAdapterHelper helper,
            final ReplyEntity entity)
        
    {
        helper.setDraweeController(R.id.ivReplyPic, entity.getPhoto());
        helper.setText(R.id.tvReplyPoster, entity.getR_user());
        // Only the exact string "1" shows the label; null or any other value hides it.
        if ("1".equals(entity.getIslover()))
            helper.setVisible(R.id.tvLabelLover, View.VISIBLE);
        else helper.setVisible(R.id.tvLabelLover, View.GONE);
        helper.setText(R.id.tvReplyTime,
                TimeUitls.getDistanceTime(entity.getR_date()));
        
        String replyText = entity.getContent();
        String toUser = entity.getR_touser();
        // When a reply targets another user, the text gets 回复, that user's name and a colon as a
        // prefix. For example, toUser "Ann" with content "hi" gives "回复Ann:hi".
        if (toUser != null && !StringUtils.isEmpty(toUser))
            replyText = "回复" + toUser + ":"
                    + replyText;
        helper.setText(R.id.tvReplyContent, replyText);
        
        // The delete icon is visible only when the reply's user id equals the logged-in uid, but
        // its click listener is attached either way.
        if (entity.getR_userid().equals(
                UserConfig.getInstance().getUid()))
        {
            helper.setVisible(R.id.ivReplyDelete, View.VISIBLE);
        }
        else helper.setVisible(R.id.ivReplyDelete, View.GONE);
        // Listeners are rebuilt on every bind, so a recycled row acts on the reply it currently
        // shows.
        helper.setOnClickListener(R.id.ivReplyDelete,
                new DeleteReplyListener(this, entity));
        helper.setOnClickListener(R.id.cvReply, new ReplyClickListener3(this,
                entity));
        helper.setOnClickListener(R.id.ivReport, new ReportReplyListener(this,
                entity));
        helper.setOnClickListener(R.id.ivReplyPic,
                new UserHomeClickListener2(this, entity));
        
    }
    
}
