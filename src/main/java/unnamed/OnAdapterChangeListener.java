package unnamed;

import android.support.v4.view.PagerAdapter;

/**
 * Used internally to monitor when adapters are switched.
 */
public interface OnAdapterChangeListener {
    /**
     * Receives both the adapter being replaced and its replacement.
     */
    void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
