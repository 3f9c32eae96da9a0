package unnamed;

import com.garnonor.ecommerce.common.db.database.MessageDB;

class NoticeDeleteTask implements Runnable {
  final NoticeDeleteClickListener listener;

  NoticeDeleteTask(NoticeDeleteClickListener listener) {
    this.listener = listener;
  }

  /**
   * Deletes group 5 from the database first, then empties the in-memory list and view to match.
   */
  @Override public void run() {

    MessageDB.deleteGroup(5);

    listener.activity.notices.clear();
    listener.activity.adapter.notifyDataSetChanged();
    listener.activity.clearDialog.dismiss();
    listener.activity.handler.sendEmptyMessage(0);
  }
}
