/*
 * Turns each string in a tag list into a text view for a flow layout, inflating one fixed layout
 * through the inflater given at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garbera.framework.widget.flowlayout.FlowLayout;
import com.garbera.framework.widget.flowlayout.TagAdapter;

import java.util.List;

public final class FlowTagAdapter extends TagAdapter<String> {

     final LayoutInflater inflater;

     public  FlowTagAdapter(List<String> tags, LayoutInflater inflater) {
        super(tags);
         this.inflater = inflater;
    }


    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        return createTagView(parent, position, tag);
    }

    /**
     * 创建 TagView
     */
    public View createTagView(FlowLayout parent, int position, String text) {
        // Passing false for attachToRoot leaves adding the view to the flow layout; the cast holds
        // only if the inflated root is a TextView.
        TextView tagView = (TextView) inflater.inflate(2130968865, parent, false);
        tagView.setText(text);
        return tagView;
    }
}
