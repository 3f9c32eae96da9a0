/*
 * Routes grid taps in the base gallery: the camera cell calls OpenCamera, and any other cell
 * passes that image's path to PhotoSelected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.view.activity.BaseGalleryActivity;

public class GalleryItemClickListener implements AdapterView.OnItemClickListener{
    final BaseGalleryActivity activity;

    public GalleryItemClickListener(BaseGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.getAdapter().isShowCamera && position == 0) {
            activity.OpenCamera();
        }
        else {
            // The camera cell shifts the grid by one, so grid position 5 maps to adapter item 4.
            if (activity.getAdapter().isShowCamera){
                position = position - 1;
            }
            CustomGallery item = activity.getAdapter().getItem(position);
            activity.PhotoSelected(item.sdcardPath);
        }
    }
}
