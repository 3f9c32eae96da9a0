/*
 * Runnable that, when run, switches the owner's target view to a hardware layer with no paint,
 * reading targetView at that moment.
 */
package unnamed;

import android.support.v4.view.ViewCompat;

class LayerTypeRunnable implements Runnable {

    final AnimationStateListener owner;

    LayerTypeRunnable(AnimationStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ViewCompat.setLayerType(
                owner.targetView,
                ViewCompat.LAYER_TYPE_HARDWARE,
                null
        );
    }
}
