package unnamed;

/**
 * This is the record kept for each item in the currently-present or
 * about-to-be-present set of items.
 *
 */
public class ItemInfo {
    public Object object;
    /**
     * The adapter index that ItemInfoComparator sorts by.
     */
    public int position;
    public boolean scrolling;
    public float widthFactor;
    public float offset;
}
