/*
 * Feeds the sex dialog's item list to the wheel. The count and each index's text come from the
 * dialog's static getItems accessor on every call, so nothing is cached in the adapter.
 */
package unnamed;

import android.content.Context;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

import com.garnonor.framework.widget.SexSelectDialog;

/**
 * Shows the sex dialog's entries on its wheel.
 */
public class SexWheelTextAdapter extends AbstractWheelTextAdapter {
    final SexSelectDialog dialog;

    public SexWheelTextAdapter(SexSelectDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public int getItemsCount() {
        return SexSelectDialog.getItems(dialog).size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // The element is cast, so every entry in that list must be a CharSequence.
        return (CharSequence) SexSelectDialog.getItems(dialog).get(index);
    }
}
