package unnamed;

import android.view.View;

import com.garbera.camera.view.widget.AnimateLabelView;

/**
 * A tap on the label's dot switches it to its next style.
 */
public class DotClickListener implements View.OnClickListener {
    final AnimateLabelView label;

    public DotClickListener(AnimateLabelView label) {
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        label.OnDotClick();
    }
}
