/*
 * Listens to image loads and, once the final image arrives, resizes a relative layout to the image
 * size scaled down to fit the screen. In full-width mode the layout takes the screen width and a
 * height that keeps the image's aspect ratio. Intermediate images are only logged, and failures
 * are logged with the load id.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garbera.basecode.util.DeviceUtils;

public final class ImageLoadListener extends BaseControllerListener<Object> {

     final Context context;
     final boolean fullWidth;
     final RelativeLayout layout;

     public ImageLoadListener(Context context, boolean fullWidth , RelativeLayout layout){
        this.context = context;
        this.fullWidth = fullWidth;
         this.layout = layout;
     };

    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
        resizeToImage(id, (ImageInfo) imageInfo, anim);
    }

    @Override
    public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
        logIntermediate(id, (ImageInfo) imageInfo);
    }

    // Sizes the layout to the image, scaled down to fit the screen
    public void resizeToImage(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
        // A null info, which the Object-typed callback allows, leaves the layout untouched.
        if (imageInfo != null) {
            int width = imageInfo.getWidth();
            int height = imageInfo.getHeight();
            int screenwidth = DeviceUtils.getScreenWidth(this.context);
            int screenheight = DeviceUtils.getScreenHeight(this.context);
            // Each ratio is 1 when the image fits that screen dimension, otherwise screen size
            // over image size; e.g. a 2160x1080 image on a 1080x1920 screen gives widthRatio 0.5,
            // heightRatio 1 and ratio 0.5, so 1080x540.
            float widthRatio = Math.min(Float.valueOf((float) screenwidth), (float) width) / width;
            float heightRatio = Math.min(Float.valueOf((float) screenheight), (float) height) / height;
            float ratio = Math.min(heightRatio, widthRatio);
            int width_result = (int) (width * ratio);
            // In full-width mode the height is scaled to the full screen width instead, with
            // integer division: a 540x300 image on a 1080-wide screen gives 300*1080/540 = 600.
            int height_result = this.fullWidth ? height * screenwidth / width : (int) (height * ratio);
            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams((this.fullWidth ? screenwidth : width_result), height_result);
            relParam.addRule(14);
            this.layout.setLayoutParams(relParam);
        }
    }

    public void logIntermediate(String id, @Nullable ImageInfo imageInfo) {
        Log.d("fresco", "Intermediate image received");
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        Log.e(this.getClass().getName(), throwable + "Error loading " + id);
    }
}
