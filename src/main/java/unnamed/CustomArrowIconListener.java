/*
 * Does the same arrow swap for the custom gallery screen: the title's right-hand icon becomes the
 * pull icon when the bucket window closes and the up icon when it opens.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.garbera.gallery.R;
import com.garbera.gallery.view.widget.BucketSelectWindow;

class CustomArrowIconListener implements BucketSelectWindow.IShowListener {
    final CustomBucketWindowOpener owner;

    CustomArrowIconListener(CustomBucketWindowOpener owner) {
        this.owner=owner;
    }

    @Override
    public void dismiss() {
        Drawable drawable = owner.activity.getResources().getDrawable(R.mipmap.icon_pull);
        // Bounds must be set, since setCompoundDrawables uses them and an unbounded drawable would
        // not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        owner.activity.getTitleView().setCompoundDrawables(null,null,drawable,null);
    }
    @Override
    public void show() {
        Drawable drawable = owner.activity.getResources().getDrawable(R.mipmap.icon_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        owner.activity.getTitleView().setCompoundDrawables(null,null,drawable,null);
    }
}
