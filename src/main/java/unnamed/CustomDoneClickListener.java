/*
 * Finishes the custom gallery with the chosen image paths, unless the bucket window is open, in
 * which case the tap only closes the window.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.view.activity.CustomGalleryActivity;

import java.util.ArrayList;

public class CustomDoneClickListener implements View.OnClickListener {
    final CustomGalleryActivity activity;

    public CustomDoneClickListener(CustomGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.getBucketSelectWindow()!=null&&activity.getBucketSelectWindow().isShowing()) {
            activity.getBucketSelectWindow().dismiss();
        }else {
            ArrayList<CustomGallery> selected = activity.getSelectedGalleriesOf();
            activity.sortGalleriesOf(selected);
            // Paths are copied in the order left by sortGalleriesOf, with no filtering, so empty
            // or repeated paths pass through.
            String[] all_path = new String[selected.size()];
            for (int i = 0; i < all_path.length; i++) {
                all_path[i] = selected.get(i).sdcardPath;
            }
            // The paths are returned under the all_path extra with RESULT_OK.
            Intent data = new Intent().putExtra("all_path", all_path);
            activity.setResult(activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
