/*
 * Dismisses the refund reasons dialog. Selections already set on the ReasonEntity objects stay as
 * they are, since nothing here clears them.
 */
package unnamed;

import android.view.View;

import com.garnonor.framework.widget.RefundReasonsSelectDialog;

/**
 * Closes the picker without reporting a choice.
 */
public class ReasonCancelClickListener implements View.OnClickListener {

    final RefundReasonsSelectDialog dialog;

    public ReasonCancelClickListener(RefundReasonsSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
