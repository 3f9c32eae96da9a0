/*
 * Leaves the preview screen on click by finishing the adapter's activity with a fade animation.
 */
package unnamed;

import android.view.View;

import com.garbera.gallery.R;
import com.garbera.gallery.view.adapter.GalleryPreviewAdapter;

public class PreviewBackClickListener implements View.OnClickListener {
    final GalleryPreviewAdapter adapter;

    public PreviewBackClickListener(GalleryPreviewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        GalleryPreviewAdapter.getActivity(adapter).finish();
        // overridePendingTransition must follow finish directly for the fade to apply to this
        // exit.
        GalleryPreviewAdapter.getActivity(adapter).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
