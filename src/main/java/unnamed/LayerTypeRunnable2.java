package unnamed;

import android.support.v4.view.ViewCompat;

/**
 * Resets the host's target view to layer type 0, LAYER_TYPE_NONE.
 */
class LayerTypeRunnable2 implements Runnable {

    final AnimationStateListener host;

    LayerTypeRunnable2(AnimationStateListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        ViewCompat.setLayerType(this.host.targetView, 0, null);
    }
}
