package unnamed;

import com.garbera.camera.view.widget.AnimateLabelView;

/**
 * Runs once the label is laid out in its parent, and turns the stored fractions into a point in
 * the parent's pixels: 0.5, 0.25 in a 1080 x 1080 parent gives 540, 270.
 */
public class PercentPositionRunnable implements Runnable {
    final AnimateLabelView label;
    final float xPercent;
    final float yPercent;

    public PercentPositionRunnable(AnimateLabelView label, float xPercent, float yPercent) {
        this.label = label;
        this.xPercent = xPercent;
        this.yPercent = yPercent;
    }

    @Override
    public void run() {
        AnimateLabelView.readParentSizes(label);
        label.setPointAt(xPercent * AnimateLabelView.getParentWidth(label), yPercent * AnimateLabelView.getParentHeight(label));
    }
}
