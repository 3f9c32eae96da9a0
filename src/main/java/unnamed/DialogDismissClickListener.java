/*
 * Closes the save dialog first and then finishes the screen. Dismissing first keeps the dialog
 * from outliving its activity's window.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.me.view.activity.MeActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    final MeActivity activity;

    public DialogDismissClickListener(final MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        MeActivity.getSaveDialog(activity).dismiss();
        activity.finish();
    }
}
