/*
 * Toggles the selection of one grid item: the gallery and view holder are captured when the
 * listener is built, and each click passes them to the adapter's changeSelection.
 */
package unnamed;

import android.view.View;

import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.view.adapter.GalleryAdapter;

public class ItemSelectClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    final CustomGallery gallery;
    final GalleryAdapter.ViewHolder holder;

    public ItemSelectClickListener(GalleryAdapter adapter, CustomGallery gallery, GalleryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.gallery = gallery;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.changeSelection(gallery, holder);
    }
}
