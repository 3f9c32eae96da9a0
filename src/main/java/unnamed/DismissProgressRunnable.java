/*
 * Closes the alert that AlertRunnable stored in DialogHelper and clears the helper's reference to
 * it.
 */
package unnamed;

import android.app.AlertDialog;

import com.garbera.camera.util.DialogHelper;

/**
 * Meant to be posted as a Runnable; dismissing is skipped when no dialog is stored or it is no
 * longer showing.
 */
public class DismissProgressRunnable implements Runnable {
    final DialogHelper helper;

    public DismissProgressRunnable(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        AlertDialog dialog = DialogHelper.getAlertDialog(helper);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reference is cleared even when nothing was showing, so the helper never keeps a
        // dismissed dialog.
        DialogHelper.setAlertDialog(helper, null);
    }
}
