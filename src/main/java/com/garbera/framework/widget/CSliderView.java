/*
 * Shows one slide of the daimajia slider with its image loaded through Fresco. getView inflates
 * widget_sliderview and gives its SimpleDraweeView a controller for getUrl() with progressive
 * rendering turned on. It then hands the inflated view to the base class's bindEventAndShow.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.garbera.framework.R;

public class CSliderView extends BaseSliderView {

    private Context context;

    public CSliderView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView() {
        // Inflated with a null parent, so every call builds a new view, and root layout params
        // from the XML are not resolved against a container.
        View v = LayoutInflater.from(context).inflate(R.layout.widget_sliderview, null);
        SimpleDraweeView target = (SimpleDraweeView) v.findViewById(R.id.daimajia_slider_image);
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(getUrl()))
                .setProgressiveRenderingEnabled(true)
                .build();

        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        // Animated images are decoded but not started automatically.
        controllerBuilder.setAutoPlayAnimations(false)
                .setImageRequest(request);
        DraweeController controller2 = controllerBuilder.build();
        target.setController(controller2);
        // The image target is null because the drawee above already loads the image.
        bindEventAndShow(v, null);
        return v;
    }
}
