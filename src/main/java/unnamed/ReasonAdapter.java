/*
 * Each bind sets the reason text and the check state, then attaches a click listener to the whole
 * row. That listener changes flags on the ReasonEntity objects in the dialog's reason list, then
 * redraws the rows.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.model.ReasonEntity;
import com.garnonor.framework.widget.RefundReasonsSelectDialog;

import java.util.List;

/**
 * Rows of the refund reason picker. Tapping a row flips its selection; a checkable dialog keeps
 * one reason selected at most.
 */
public class ReasonAdapter extends MyBaseAdapter<ReasonEntity> {
    final RefundReasonsSelectDialog dialog;

    public ReasonAdapter(RefundReasonsSelectDialog dialog, Context context, List<ReasonEntity> reasons, int layoutResId) {
        super(context, reasons, layoutResId);
        this.dialog = dialog;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final ReasonEntity item) {
        helper.setText(R.id.list_select_name, item.getContent());
        helper.setSelected(R.id.list_select_check, item.isSelect());
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is read before any clearing. In a checkable dialog, tapping the
                // selected row leaves nothing selected. Tapping another row moves the selection to
                // it.
                boolean select = !item.isSelect();
                // Without this clearing, rows toggle on their own, so several can be selected at
                // once.
                if (RefundReasonsSelectDialog.isCheckable(dialog)) {
                    for (ReasonEntity other : RefundReasonsSelectDialog.getReasons(dialog)) {
                        other.setIsSelect(false);
                    }
                }
                item.setIsSelect(select);
                // Rebinds every row, so checks cleared on other rows show as well.
                notifyDataSetChanged();
            }
        });
    }
}
