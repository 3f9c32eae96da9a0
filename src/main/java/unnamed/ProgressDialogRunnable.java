package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.garbera.camera.util.DialogHelper;

/**
 * Shows a progress dialog on the UI thread; it is kept as the helper's dialog so that
 * dismissProgressDialog can close it.
 */
public class ProgressDialogRunnable implements Runnable {
    final DialogHelper helper;
    final String message;
    final boolean cancelable, indeterminate;
    /**
     * May be null. setOnCancelListener then installs no listener, and cancelling simply closes the
     * dialog.
     */
    final DialogInterface.OnCancelListener cancelListener;

    public ProgressDialogRunnable(DialogHelper helper, String message, boolean cancelable, boolean indeterminate,
            DialogInterface.OnCancelListener cancelListener) {
        this.helper = helper;
        this.message = message;
        this.cancelable = cancelable;
        this.indeterminate = indeterminate;
        this.cancelListener = cancelListener;
    }

    @Override
    public void run() {
        // The dialog is built on the helper's activity each time run executes, so every run
        // creates a new dialog.
        ProgressDialog dialog = new ProgressDialog(DialogHelper.getActivity(helper));
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setIndeterminate(indeterminate);
        dialog.setOnCancelListener(cancelListener);
        // The dialog is handed to setAlertDialog before show, and the return value of that call is
        // what gets shown.
        DialogHelper.setAlertDialog(helper, dialog).show();
    }
}
