/*
 * Orders CustomGallery items by ascending index_selected; compare simply delegates to
 * compareByIndex, and the activity field plays no part.
 */
package unnamed;

import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.view.activity.CustomGalleryActivity;

import java.util.Comparator;

public class CustomIndexComparator implements Comparator<CustomGallery> {
    final CustomGalleryActivity activity;

    public CustomIndexComparator(CustomGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public int compare(CustomGallery g1,CustomGallery g2){
        return compareByIndex(g1,g2);
    }
    public int compareByIndex(CustomGallery g1, CustomGallery g2) {
        // index_selected is compared as an object, so a null value on g1 throws.
        return g1.index_selected.compareTo(g2.index_selected);
    }
}
