package unnamed;

import com.garbera.basecode.watcher.WatcherManager;

/**
 * Holds the single WatcherManager, created when first asked for.
 */
public class WatcherManagerHolder {
    public static final WatcherManager instance = new WatcherManager();
}
