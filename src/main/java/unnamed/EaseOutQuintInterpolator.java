package unnamed;

import android.view.animation.Interpolator;

/**
 * An interpolator where the rate of change starts out quickly and and then decelerates.
 */
public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // Computes (t-1)^5 + 1: 0 maps to 0, 1 to 1, and 0.5 to about 0.97.
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
