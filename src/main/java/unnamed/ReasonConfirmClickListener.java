/*
 * Collects the reasons currently marked selected from the dialog's list into a new ArrayList. When
 * a listener is set, the list goes to its onSelect. This class never dismisses the dialog itself.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.model.ReasonEntity;
import com.garnonor.framework.widget.RefundReasonsSelectDialog;

import java.util.ArrayList;

/**
 * Hands the selected rows, in list order, to the dialog's listener; the listener decides when the
 * dialog closes.
 */
public class ReasonConfirmClickListener implements View.OnClickListener {

    final RefundReasonsSelectDialog dialog;

    public ReasonConfirmClickListener(RefundReasonsSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ArrayList<ReasonEntity> selects = new ArrayList<ReasonEntity>();
        for (ReasonEntity item : RefundReasonsSelectDialog.getReasons(dialog)) {
            if (item.isSelect()) {
                selects.add(item);
            }
        }
        // With nothing selected, the listener still gets called, with an empty list. With no
        // listener, the tap does nothing.
        if (RefundReasonsSelectDialog.getListener(dialog) != null) {
            RefundReasonsSelectDialog.getListener(dialog).onSelect(selects);
        }
    }
}
