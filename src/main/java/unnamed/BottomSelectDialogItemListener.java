/*
 * Click handler for one row of a bottom selection dialog; it forwards the dialog and its fixed row
 * index to the dialog's item-click listener.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.dialog.BottomSelectDialog;

public class BottomSelectDialogItemListener implements View.OnClickListener {

    final BottomSelectDialog dialog;
    final int which;

    public BottomSelectDialogItemListener(BottomSelectDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        BottomSelectDialog.getItemClickListener(dialog).onClick(dialog, which);
    }
}
