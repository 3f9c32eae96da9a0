package unnamed;

import java.util.Comparator;

/**
 * Comparator for ItemInfos that sorts by page index.
 *
 */
public final class ItemInfoComparator implements Comparator<ItemInfo> {
    @Override
    public int compare(ItemInfo lhs, ItemInfo rhs) {
        // Ascending by position; equal positions compare as 0.
        return lhs.position - rhs.position;
    }
}
