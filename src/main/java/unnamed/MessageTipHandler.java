package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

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
        // 1 is fans, 2 likes, 4 orders and 5 notices. Any other code, including 3, is ignored. The
        // orders entry is also made visible before its tip is shown.
        switch (msg.what) {
            case 1:
                MessageActivity.getFansMenu(activity).showMenuTip();
                break;
            case 2:
                MessageActivity.getLikesMenu(activity).showMenuTip();
                break;
            case 4:
                MessageActivity.getOrdersMenu(activity).setVisibility(View.VISIBLE);
                MessageActivity.getOrdersMenu(activity).showMenuTip();
                break;
            case 5:
                MessageActivity.getNoticesMenu(activity).showMenuTip();
                break;
            default:
                break;
        }
    }
}
