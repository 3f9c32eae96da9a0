/*
 * Receives the result of uploading a new post's images. On success it points each image's labels
 * at that image's uploaded url, gathers them, re-enables the title bar's right button and submits
 * the post. On failure it shows the message, and on cancel it only re-enables the button. Each
 * callback does nothing once the weakly held target activity has been cleared.
 */
package unnamed;

import com.garbera.basecode.util.ToastUtils;
import com.garbera.basecode.util.qiniu.face.IUploadImageCallback;
import com.garnonor.ecommerce.community.model.LabelEntity;
import com.garnonor.ecommerce.community.view.activity.PostNewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class PostNewUploadCallback implements IUploadImageCallback {
    /**
     * Checked at the start of each callback; once it is cleared, the callback returns without
     * doing anything.
     */
    private final WeakReference<PostNewActivity> activityRef;

    final PostNewActivity activity;

    public PostNewUploadCallback(PostNewActivity activity, PostNewActivity target) {
        this.activity = activity;
        this.activityRef = new WeakReference<>(target);
    }

    @Override
    public void onSuccess(ArrayList<String> urls) {
        PostNewActivity target = this.activityRef.get();
        if (target != null) {
            ArrayList labels = new ArrayList();

            // Urls are paired with local image paths by index, so the i-th url belongs to the i-th
            // path; e.g. urls [a, b] pair with paths [p0, p1].
            for (int i = 0; i < urls.size(); ++i) {
                String imageName = PostNewActivity.getImagePaths(activity).get(i);
                String url = urls.get(i);
                if (imageName != null && url != null) {
                    // Labels are looked up by the local image path; an image without labels adds
                    // nothing.
                    ArrayList imageLabels = (ArrayList) PostNewActivity.getImageLabels(activity).get(imageName);
                    if (imageLabels != null && !imageLabels.isEmpty()) {
                        Iterator iterator = imageLabels.iterator();

                        // point every label of this image at its uploaded url
                        while (iterator.hasNext()) {
                            LabelEntity label = (LabelEntity) iterator.next();
                            if (label != null) {
                                label.setPic(url);
                            }
                        }

                        // The same label objects, now carrying the url, are gathered across all
                        // images into one list for submission.
                        labels.addAll(imageLabels);
                    }
                }
            }

            // Re-enabled before the post is submitted, as in onFail and onCancel.
            activity.mTitleBar.setRightBtnClickable(true);
            PostNewActivity.submitPostFor(activity, urls, labels);
        }
    }

    @Override
    public void onFail(String message) {
        PostNewActivity target = this.activityRef.get();
        if (target != null) {
            ToastUtils.showToast(activity.mContext, message);
            activity.mTitleBar.setRightBtnClickable(true);
        }
    }

    @Override
    public void onCancel() {
        PostNewActivity target = this.activityRef.get();
        if (target != null) {
            activity.mTitleBar.setRightBtnClickable(true);
        }
    }
}
