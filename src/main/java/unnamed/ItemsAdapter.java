/*
 * Fills each row of the TestActivity demo list by setting the row's string on its root view.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.garbera.framework.adapter.BaseAdapterHelper;
import com.garbera.framework.adapter.MyBaseAdapter;
import com.garnonor.test.TestActivity;

import java.util.List;

/**
 * Demo list rows: each shows its string.
 */
public class ItemsAdapter extends MyBaseAdapter<String> {
    final TestActivity activity;

    public ItemsAdapter(TestActivity activity, Context context, List<String> items, int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    /**
     * Casts the row's root view to TextView, so the row layout must be a bare TextView; any other
     * root throws ClassCastException.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, String item) {
        ((TextView) helper.getConvertView()).setText(item);
    }
}
