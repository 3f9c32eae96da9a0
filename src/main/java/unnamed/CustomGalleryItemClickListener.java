/*
 * Handles a tap on the custom gallery grid: the camera cell opens the camera, and any other cell
 * picks that image and, unless a crop is needed, returns it to the caller.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.garbera.camera.CameraManager;
import com.garbera.camera.model.PhotoItem;
import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.view.activity.CustomGalleryActivity;

public class CustomGalleryItemClickListener implements AdapterView.OnItemClickListener{
    final CustomGalleryActivity activity;

    public CustomGalleryItemClickListener(CustomGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.getAdapter().isShowCamera && position == 0) {
            CameraManager.getInst().openCamera(activity);
        }else {
            // When the camera cell sits at position 0, grid positions run one ahead of adapter
            // items, so tapping position 3 reads item 2.
            if (activity.getAdapter().isShowCamera){
                position = position - 1;
            }
            CustomGallery item = activity.getAdapter().getItem(position);
            activity.setImageUri(Uri.parse(item.sdcardPath));
            // When IsNeedCrop returns true, nothing more happens here; the image Uri stays stored
            // on the activity.
            if (!CameraManager.getInst().IsNeedCrop(activity, new PhotoItem(activity.getImageUri().toString(), System.currentTimeMillis()))) {
                Intent intent = new Intent();
                intent.setData(activity.getImageUri());
                activity.setResult(activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
