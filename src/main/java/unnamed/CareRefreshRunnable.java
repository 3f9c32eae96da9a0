package unnamed;

/**
 * Redraws the new-fans list after a follow changed, so the row shows its new state.
 */
class CareRefreshRunnable implements Runnable {
    final CareResultCallBack callBack;

    CareRefreshRunnable(CareResultCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void run() {
        callBack.holder.adapter.notifyDataSetChanged();
    }
}
