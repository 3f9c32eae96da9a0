/*
 * Dismisses the RefundGoodsSelectDialog on a click without calling its listener.
 */
package unnamed;

import android.view.View;

import com.garnonor.framework.widget.RefundGoodsSelectDialog;

/**
 * Closes the picker without reporting a choice.
 */
public class GoodsCancelClickListener implements View.OnClickListener {

    final RefundGoodsSelectDialog dialog;

    public GoodsCancelClickListener(RefundGoodsSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only closes the dialog; the items' selection flags stay as they are.
        dialog.dismiss();
    }
}
