/*
 * Holds every argument of one alert in final fields so the dialog can be built later, when run()
 * executes. run() creates an AlertDialog.Builder on the activity that DialogHelper returns, adds
 * only the buttons that have a label and shows the dialog. It then hands the shown dialog back
 * through setAlertDialog, so DismissProgressRunnable can close it later.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.garbera.camera.util.DialogHelper;

/**
 * Builds and shows the alert on the UI thread, and keeps it in the helper.
 */
public class AlertRunnable implements Runnable {
    final DialogHelper helper;
    final String title, message, positiveBtn, negativeBtn;
    final DialogInterface.OnClickListener positiveListener, negativeListener;
    /**
     * Boxed here, but setCancelable takes a primitive, so a null value throws a
     * NullPointerException when run() unboxes it.
     */
    final Boolean cancelable;

    public AlertRunnable(DialogHelper helper, String title, String message, String positiveBtn,
            DialogInterface.OnClickListener positiveListener, String negativeBtn,
            DialogInterface.OnClickListener negativeListener, Boolean cancelable) {
        this.helper = helper;
        this.title = title;
        this.message = message;
        this.positiveBtn = positiveBtn;
        this.positiveListener = positiveListener;
        this.negativeBtn = negativeBtn;
        this.negativeListener = negativeListener;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DialogHelper.getActivity(helper))
                .setTitle(title).setMessage(message).setCancelable(cancelable);
        // A null label leaves that button out; with both labels null the dialog shows only the
        // title and message.
        if (positiveBtn != null) {
            builder.setPositiveButton(positiveBtn, positiveListener);
        }
        if (negativeBtn != null) {
            builder.setNegativeButton(negativeBtn, negativeListener);
        }
        // show() returns the dialog it displays; storing it replaces whatever dialog the helper
        // held before.
        DialogHelper.setAlertDialog(helper, builder.show());
    }
}
