/*
 * Gives focus to the spec dialog's image view. The view is first made focusable, including in
 * touch mode, so that requestFocus can take effect.
 */
package unnamed;

import com.garnonor.ecommerce.mall.dialog.SpecSelectDialog;

public class SpecFocusRunnable implements Runnable
{
    final SpecSelectDialog dialog;
    
    public SpecFocusRunnable(SpecSelectDialog dialog)
    {
        this.dialog = dialog;
    }
    
    @Override
    public void run()
    {
        SpecSelectDialog.getImageView(this.dialog).setFocusable(true);
        SpecSelectDialog.getImageView(this.dialog).setFocusableInTouchMode(true);
        SpecSelectDialog.getImageView(this.dialog).requestFocus();
    }
}
