/*
 * Handles a message by drawing each label in the given list whose picture matches this handler's
 * picture onto the layout at the label's x and y, then starting that label's wave animation. The
 * message itself is not read.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.garbera.camera.view.widget.AnimateLabelView;
import com.garnonor.ecommerce.community.model.LabelEntity;

import java.util.ArrayList;
import java.util.Iterator;

public final class LabelHandler extends Handler {

    final ArrayList labels;
    final String pic;
    final Context context;
    final RelativeLayout layout;

    public LabelHandler(ArrayList labels,String pic, Context context, RelativeLayout layout){
        this.labels = labels;
        this.pic = pic;
        this.context = context;
        this.layout  = layout;
    };

    @Override
    public void handleMessage(Message message) {
        Iterator iterator = this.labels.iterator();

        // draw and animate the labels that belong to this picture
        while(iterator.hasNext()) {
            LabelEntity label = (LabelEntity)iterator.next();
            // Null entries and labels for other pictures are skipped, so one shared list can serve
            // several pictures.
            if(label != null && label.getPic().equals(this.pic)) {
                AnimateLabelView labelView = new LabelTagView(this, this.context);
                labelView.initWithTagItemWithPercent(label);
                labelView.drawXYWithPercent(this.layout, label.getX(), label.getY());
                labelView.wave();
            }
        }

    }
}
