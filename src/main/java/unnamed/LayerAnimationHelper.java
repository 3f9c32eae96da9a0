package unnamed;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Tells whether an animation is worth running on a hardware layer: it changes alpha, and the view
 * has overlapping content and no layer yet.
 */
final class LayerAnimationHelper {

    static boolean shouldRunOnHardwareLayer(View view, Animation animation) {
        return ViewCompat.getLayerType(view) == ViewCompat.LAYER_TYPE_NONE
                && ViewCompat.hasOverlappingRendering(view)
                && modifiesAlpha(animation);
    }

    private static boolean modifiesAlpha(Animation animation) {
        if (animation instanceof AlphaAnimation) {
            return true;
        }
        if (animation instanceof AnimationSet) {
            for (Animation child : ((AnimationSet) animation).getAnimations()) {
                if (child instanceof AlphaAnimation) {
                    return true;
                }
            }
        }
        return false;
    }
}
