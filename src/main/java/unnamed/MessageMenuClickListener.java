/*
 * One click listener class serves many controls on the messages screen. Each instance picks its
 * behavior from the action code given at construction. The codes open the settings or a
 * message-group screen, enter or toggle edit mode, mark comments read, or ask to clear everything.
 * They can also check network and login before clearing the new-order tip, or refresh the menu.
 * Codes outside 0 to 10 do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.basecode.util.NetWorkStatusUtil;
import com.garbera.basecode.util.ToastUtils;
import com.garbera.framework.widget.dialog.BottomSelectDialog;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.me.view.activity.MessageActivity;
import com.garnonor.ecommerce.me.view.activity.MessageSettingActivity;
import com.garnonor.ecommerce.me.view.activity.NewFansActivity;
import com.garnonor.ecommerce.me.view.activity.NewLikesActivity;
import com.garnonor.ecommerce.me.view.activity.NoticeActivity;
import com.garnonor.ecommerce.me.view.activity.OrderNewsActivity;
import com.garnonor.ecommerce.me.view.activity.login.LoginActivity;
import com.garnonor.greendao.Message;


public class MessageMenuClickListener implements View.OnClickListener {
    final MessageActivity activity;
    private int action;

    public MessageMenuClickListener(final MessageActivity activity, final int action) {
        this.activity  = activity;
        this.action = action;
    }

    @Override
    public void onClick(final View view) {
        // Example: an instance built with action 6 opens the new-likes screen for a result with
        // request code 1.
        switch (action) {
            case 0:
                final Intent infoIntent = new Intent(MessageActivity.getContext(activity), MessageSettingActivity.class);
                activity.startActivity(infoIntent);
                break;
            case 1:
                // Entering edit mode hides the add button and shows cancel and delete, in both the
                // activity's views and the menu view. The clear dialog's confirm handler reverses
                // these same changes.
                MessageActivity.setEditMode(activity, true);
                activity.findView(R.id.message_add).setVisibility(View.GONE);

                activity.findView(R.id.message_cancel_edit_mode).setVisibility(View.VISIBLE);

                activity.findView(R.id.message_delete).setVisibility(View.VISIBLE);

                MessageActivity.getImMenu(activity).findViewById(R.id.message_add).setVisibility(View.GONE);

                MessageActivity.getImMenu(activity).findViewById(R.id.message_cancel_edit_mode).setVisibility(View.VISIBLE);

                MessageActivity.getImMenu(activity).findViewById(R.id.message_delete).setVisibility(View.VISIBLE);
                break;

            case 2:
                // Marks the new-comment group read and zeroes the unread count. Every loaded message is also
                // flagged read before the list and menu redraw.
                activity.setReadGroup(MessageDB.MESSAGE_GROUP_TYPE_NEWCOMMENT);
                MessageActivity.setUnreadCount(activity, 0L);
                for (final Message msg: MessageActivity.getMessages(activity)) {
                    msg.setIsRead(true);
                }
                MessageActivity.getAdapter(activity).notifyDataSetChanged();
                MessageActivity.refreshMenuState(activity);
                break;

            case 3:
                // A new dialog replaces any earlier one and is stored on the activity, because the
                // confirm handler later reads it back to dismiss it.
                MessageActivity.setBottomDialog(activity, new BottomSelectDialog(MessageActivity.getDialogContext(activity), "确定", new ClearMessagesClickListener(this)));
                MessageActivity.getBottomDialog(activity).setTitle("真的要清空全部消息吗？(⊙o⊙)");
                MessageActivity.getBottomDialog(activity).show();
                break;

            case 4:
                MessageActivity.toggleEditMode(activity);
                break;

            case 5:
                final Intent newFansIntent = new Intent(MessageActivity.getFansContext(activity), NewFansActivity.class);
                // Each group screen has its own request code (fans 0, likes 1, notices 2, orders
                // 3, and login 4 below), so the result handler can tell them apart.
                activity.startActivityForResult(newFansIntent, 0);
                break;

            case 6:
                final Intent newLikesIntent = new Intent(MessageActivity.getLikesContext(activity), NewLikesActivity.class);
                activity.startActivityForResult(newLikesIntent, 1);
                break;

            case 7:
                final Intent newNoticesIntent = new Intent(MessageActivity.getNoticesContext(activity), NoticeActivity.class);
                activity.startActivityForResult(newNoticesIntent, 2);
                break;

            case 8:
                final Intent orderIntent = new Intent(MessageActivity.getOrdersContext(activity), OrderNewsActivity.class);
                activity.startActivityForResult(orderIntent, 3);
                break;

            case 9:
                // The checks run in order. With no network, only a toast shows. With a network but
                // no login, the login screen opens with request code 4. Only with both does the
                // new-order dot hide and the orders get marked read.
                if (!NetWorkStatusUtil.getNetworkConnectionStatus(MessageActivity.getNetworkContext(activity))) {
                    ToastUtils.showToast(MessageActivity.getToastContext(activity), MessageActivity.getResources(activity).getString(R.string.message_not_network));
                    break;
                }
                if (!MessageActivity.isLoggedIn(activity)) {
                    final Intent loginIntent = new Intent(MessageActivity.getLoginContext(activity), LoginActivity.class);
                    activity.startActivityForResult(loginIntent, 4);
                    break;
                }
                MessageActivity.getNewOrderDot(activity).hideMenuTip();
                MessageActivity.markNewOrderRead(activity);
                break;

            case 10:
                // Action 10 only redraws the menu state, the same step that action 2 ends with.
                MessageActivity.refreshMenuState(activity);
                break;

            default:
                break;
        }

    }
}
