package unnamed;

import android.view.View;

import com.garnonor.framework.widget.SexSelectDialog;

/**
 * Reports the wheel position and the entry under it, then closes the sex picker.
 */
public class SexSelectConfirmListener implements View.OnClickListener {

    final SexSelectDialog dialog;

    public SexSelectConfirmListener(SexSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int position = SexSelectDialog.getWheelView(dialog).getCurrentItem();
        if (SexSelectDialog.getCallBack(dialog) != null) {
            SexSelectDialog.getCallBack(dialog).onCallback(position, SexSelectDialog.getItems(dialog).get(position));
        }
        dialog.dismiss();
    }
}
