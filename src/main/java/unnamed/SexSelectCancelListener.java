/*
 * Dismisses the sex picker. Unlike the confirm listener, it reads no wheel position and calls no
 * callback.
 */
package unnamed;

import android.view.View;

import com.garnonor.framework.widget.SexSelectDialog;

/**
 * Closes the sex picker without reporting a choice.
 */
public class SexSelectCancelListener implements View.OnClickListener {

    final SexSelectDialog dialog;

    public SexSelectCancelListener(SexSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
