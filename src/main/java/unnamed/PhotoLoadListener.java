/*
 * Once the controller reports a final image, pulls the decoded result from the data source and
 * copies its bitmap into the photo view. It then closes both the source and the reference in every
 * case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garbera.gallery.view.widget.PhotoDraweeView;

/**
 * Once the final image arrives, puts a copy of its bitmap into the photo view with center-crop
 * scaling.
 */
public class PhotoLoadListener extends BaseControllerListener {
    final DataSource dataSource;
    final PhotoDraweeView photoView;

    public PhotoLoadListener(PhotoDraweeView photoView, DataSource dataSource) {
        this.photoView =photoView;
        this.dataSource = dataSource;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
        handleFinalImage(id, (ImageInfo) imageInfo, anim);
    }

    public void handleFinalImage(String id, ImageInfo imageInfo,Animatable anim){
        super.onFinalImageSet(id, imageInfo, anim);
        CloseableReference<CloseableImage> imageReference = null;
        try {
            // getResult hands back a reference that this method owns, hence the close in the
            // finally block.
            imageReference = (CloseableReference<CloseableImage>) dataSource.getResult();
            if (imageReference != null) {
                CloseableImage image = imageReference.get();
                // Only static bitmaps are shown; animated or other image kinds leave the view
                // unchanged.
                if (image != null && image instanceof CloseableStaticBitmap) {
                    CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) image;
                    Bitmap bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                    // getConfig can return null, in which case the copy falls back to ARGB_8888.
                    if (bitmap != null) {
                        // The view keeps its own copy, since the pooled bitmap is released when the
                        // reference is closed below.
                        bitmap = bitmap.copy(bitmap.getConfig() != null
                                ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
                    }
                    // copy can return null, so the view is set only when the copy succeeds.
                    if (bitmap != null) {
                        photoView.setImageBitmap(bitmap);
                        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
            }
        } finally {
            // Runs on every path, including exceptions, so neither the source nor the image
            // reference stays open.
            dataSource.close();
            CloseableReference.closeSafely(imageReference);
        }
    }
}
