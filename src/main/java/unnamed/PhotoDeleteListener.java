/*
 * Handles removal of a picked photo in PostNewActivity. The path is dropped from the image paths
 * and the photo fragment is redrawn from the updated list. The labels kept for that path are then
 * removed before the labels are shown again.
 */
package unnamed;

import com.garnonor.ecommerce.community.view.activity.PostNewActivity;
import com.garnonor.ecommerce.community.view.fragment.PhotoPickedFragment.OnPicDelListener;

public class PhotoDeleteListener implements OnPicDelListener {
    final PostNewActivity activity;

    public PhotoDeleteListener(PostNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(String path) {
        PostNewActivity.getImagePaths(activity).remove(path);
        PostNewActivity.getPhotoFragment(activity).updatePhotos(PostNewActivity.getImagePaths(activity));

        PostNewActivity.getImageLabels(activity).remove(path);
        PostNewActivity.showLabelsFor(activity);
    }
}
