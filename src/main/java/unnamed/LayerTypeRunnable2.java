/*
 * Clears the layer type of the host's target view when run, reading the view from the host at run
 * time rather than at construction.
 */
package unnamed;

import android.support.v4.view.ViewCompat;

/**
 * Resets the host's target view to LAYER_TYPE_NONE.
 */
class LayerTypeRunnable2 implements Runnable {

    final AnimationStateListener host;

    LayerTypeRunnable2(AnimationStateListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        ViewCompat.setLayerType(this.host.targetView, ViewCompat.LAYER_TYPE_NONE, null);
    }
}
