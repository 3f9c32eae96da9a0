/*
 * A close tap first dismisses the custom gallery's bucket window when it exists and is showing;
 * only when no window is showing does it finish the activity.
 */
package unnamed;

import android.view.View;

import com.garbera.gallery.view.activity.CustomGalleryActivity;

public class CustomCloseClickListener implements View.OnClickListener {
    final CustomGalleryActivity activity;

    public CustomCloseClickListener(CustomGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.getBucketSelectWindow()!=null&&activity.getBucketSelectWindow().isShowing()) {
            activity.getBucketSelectWindow().dismiss();
        }else {
            activity.finish();
        }
    }
}
