/*
 * Sorts CustomGallery items by index_selected, smallest first; compare delegates to
 * compareByIndex, and the activity field plays no part.
 */
package unnamed;

import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.view.activity.BaseGalleryActivity;

import java.util.Comparator;

public class IndexComparator implements Comparator<CustomGallery> {
    final BaseGalleryActivity activity;

    public IndexComparator(BaseGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public int compare(CustomGallery g1,CustomGallery g2){
        return compareByIndex(g1,g2);
    }
    public int compareByIndex(CustomGallery g1, CustomGallery g2) {
        // Calling compareTo on a null g1 index throws.
        return g1.index_selected.compareTo(g2.index_selected);
    }
}
