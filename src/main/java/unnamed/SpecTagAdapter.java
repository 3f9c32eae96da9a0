/*
 * Builds the tag views for the first spec row. Each value string goes into a TextView inflated
 * from a fixed layout resource. The dialog's first-row layout is passed as parent with attach set
 * to false, so the inflater returns the view unattached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garbera.framework.widget.flowlayout.FlowLayout;
import com.garbera.framework.widget.flowlayout.TagAdapter;
import com.garnonor.ecommerce.mall.dialog.SpecSelectDialog;

import java.util.List;

public class SpecTagAdapter extends TagAdapter
{
    final SpecSelectDialog dialog;
    final LayoutInflater inflater;
    
    public SpecTagAdapter(SpecSelectDialog dialog,
            List<String> values, LayoutInflater inflater)
    {
        super(values);
        this.dialog = dialog;
        this.inflater = inflater;
    }
    
    @Override
    public View getView(FlowLayout parent, int position, Object po)
    {
        // Each item is cast to String, so a non-string value fails here.
        View tag = createTagView(parent, position, (String) po);
        return tag;
    }
    
    public View createTagView(FlowLayout parent, int position,
            String name)
    {
        TextView tv = (TextView) this.inflater.inflate(2130968861,
                SpecSelectDialog.getFirstStyleLayout(this.dialog), false);
        tv.setText(name);
        return tv;
    }
}
