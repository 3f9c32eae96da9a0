/*
 * Click handler that dismisses its bottom selection dialog unconditionally, whatever view was
 * clicked and with no listener lookup.
 */
package unnamed;

import android.view.View;

import com.garbera.framework.widget.dialog.BottomSelectDialog;

public class BottomSelectDialogDismissListener implements View.OnClickListener {

    final BottomSelectDialog dialog;

    public BottomSelectDialogDismissListener(BottomSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
