/*
 * Dismisses the AddressSelectDialog it is bound to whenever the view is clicked; no callback runs.
 */
package unnamed;

import android.view.View;

import com.garnonor.framework.widget.AddressSelectDialog;

/**
 * Closes the region picker without reporting a choice.
 */
public class CancelClickListener implements View.OnClickListener {

    /**
     * The picker this listener closes.
     */
    final AddressSelectDialog dialog;

    public CancelClickListener(AddressSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog; the picker's callback is not called.
        dialog.dismiss();
    }
}
