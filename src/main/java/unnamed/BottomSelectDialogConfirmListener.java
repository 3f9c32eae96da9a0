/*
 * Click handler for a bottom selection dialog that hands the click to the dialog's cancel listener
 * when one is set, and otherwise just dismisses the dialog itself.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.dialog.BottomSelectDialog;

public class BottomSelectDialogConfirmListener implements View.OnClickListener {

    final BottomSelectDialog dialog;

    public BottomSelectDialogConfirmListener(BottomSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (BottomSelectDialog.getCancelListener(dialog) != null) {
            BottomSelectDialog.getCancelListener(dialog).onClick(v);
        } else {
            dialog.dismiss();
        }
    }
}
