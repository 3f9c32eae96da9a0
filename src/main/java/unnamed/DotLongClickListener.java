/*
 * Forwards a long press on the label's dot to the label's onCenterLongClick, passing the label
 * itself.
 */
package unnamed;

import android.view.View;

import com.garbera.camera.view.widget.AnimateLabelView;

public class DotLongClickListener implements View.OnLongClickListener {
    final AnimateLabelView label;

    public DotLongClickListener(AnimateLabelView label) {
        this.label = label;
    }

    @Override
    public boolean onLongClick(View v) {
        label.onCenterLongClick(label);
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
