/*
 * Once the spec dialog's scroll view is laid out, scrolls it to the top. On the first layout only,
 * it caps the view's height to a share of the screen height.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.garbera.basecode.util.DeviceUtils;
import com.garnonor.ecommerce.mall.dialog.SpecSelectDialog;

public class SpecGlobalLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener
{
    final SpecSelectDialog dialog;
    boolean firstLayout;

    public SpecGlobalLayoutListener(SpecSelectDialog dialog)
    {
        this.dialog = dialog;
        this.firstLayout = true;
    }

    @Override
    @TargetApi(16)
    public void onGlobalLayout()
    {
        // The scroll to the top happens before the first-layout check.
        SpecSelectDialog.getScrollView(dialog).smoothScrollTo(0, 0);
        if (!this.firstLayout)
            return;
        // The flag and the listener removal together keep the height cap from running more than
        // once. removeOnGlobalLayoutListener needs API 16, which the TargetApi annotation marks.
        this.firstLayout = false;
        SpecSelectDialog.getScrollView(dialog)
                .getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // limit the scroll area to 60% of the screen height
        int maxDialogHeight = Math.round(0.6F * DeviceUtils
                .getScreenHeight(SpecSelectDialog.getAppContext(dialog)));
        // The cap only shrinks the view, never grows it. For example, on a 1920 px screen the cap
        // is 1152, so a 1500 px scroll view is cut to 1152 while a 900 px one keeps its height.
        if (maxDialogHeight < SpecSelectDialog.getScrollView(dialog).getMeasuredHeight())
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) SpecSelectDialog.getScrollView(dialog)
                    .getLayoutParams();
            layoutParams.height = maxDialogHeight;
            SpecSelectDialog.getScrollView(dialog).setLayoutParams(
                    layoutParams);
        }
    }
}
