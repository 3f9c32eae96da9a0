/*
 * Posted task that shows a message in the single toast the DialogHelper keeps. The first run
 * creates the toast from the helper's activity and stores it back; later runs rewrite its text and
 * duration and show it again.
 */
package unnamed;

import android.widget.Toast;

import com.garbera.camera.util.DialogHelper;

/**
 * Shows the message in the helper's toast, made on first use and reused after.
 */
public class ToastRunnable implements Runnable {
    final DialogHelper helper;
    final String message;
    final int duration;

    public ToastRunnable(DialogHelper helper, String message, int duration) {
        this.helper = helper;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast toast = DialogHelper.getToast(helper);
        if (toast == null) {
            toast = DialogHelper.setToast(helper, Toast.makeText(DialogHelper.getActivity(helper), message, duration));
        } else {
            toast.setText(message);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
