package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.activity.MessageActivity;

/**
 * Shows the unread tip on the message menu entry chosen by msg.what.
 */
public class MessageTipHandler extends Handler {
    final MessageActivity activity;

    public MessageTipHandler(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        // msg.what is a message group type. Any other code, new comments included, is ignored.
        // The orders entry is also made visible before its tip is shown.
        switch (msg.what) {
            case MessageDB.MESSAGE_GROUP_TYPE_NEWFANS:
                MessageActivity.getFansMenu(activity).showMenuTip();
                break;
            case MessageDB.MESSAGE_GROUP_TYPE_NEWLIKE:
                MessageActivity.getLikesMenu(activity).showMenuTip();
                break;
            case MessageDB.MESSAGE_GROUP_TYPE_ORDER:
                MessageActivity.getOrdersMenu(activity).setVisibility(View.VISIBLE);
                MessageActivity.getOrdersMenu(activity).showMenuTip();
                break;
            case MessageDB.MESSAGE_GROUP_TYPE_NOTICE:
                MessageActivity.getNoticesMenu(activity).showMenuTip();
                break;
            default:
                break;
        }
    }
}
