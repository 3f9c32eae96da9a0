/*
 * Deletes every stored notice message, empties the in-memory notice list and refreshes the
 * adapter. It then closes the confirm dialog and sends message 0 to the handler.
 */
package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;

class NoticeDeleteTask implements Runnable {
  final NoticeDeleteClickListener listener;

  NoticeDeleteTask(NoticeDeleteClickListener listener) {
    this.listener = listener;
  }

  @Override public void run() {

    MessageDB.deleteGroup(MessageDB.MESSAGE_GROUP_TYPE_NOTICE);

    listener.activity.notices.clear();
    listener.activity.adapter.notifyDataSetChanged();
    listener.activity.clearDialog.dismiss();
    listener.activity.handler.sendEmptyMessage(0);
  }
}
