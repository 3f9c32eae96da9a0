/*
 * Completes a selection in the base gallery: if the bucket window is showing, the tap just closes
 * it; otherwise the picked images are sorted and their paths are handed to PhotosSelected.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.StringUtils;
import com.garbera.gallery.model.CustomGallery;
import com.garbera.gallery.view.activity.BaseGalleryActivity;

import java.util.ArrayList;

public class DoneClickListener implements View.OnClickListener {
    final BaseGalleryActivity activity;

    public DoneClickListener(BaseGalleryActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.getBucketSelectWindow()!=null&&activity.getBucketSelectWindow().isShowing()) {
            activity.getBucketSelectWindow().dismiss();
        }else {
            ArrayList<CustomGallery> selected = activity.getSelectedGalleries();
            activity.sortGalleries(selected);
            ArrayList<String> results=new ArrayList<>();
            for(int i=0;i<selected.size();i++){
                String path=selected.get(i).sdcardPath;
                // Empty paths are skipped and repeats are kept once, in first-seen order, so [a,
                // '', a, b] becomes [a, b].
                if(!StringUtils.isEmpty(path)&&!results.contains(path)){
                    results.add(path);
                }
            }

            activity.PhotosSelected(results);
        }
    }
}
