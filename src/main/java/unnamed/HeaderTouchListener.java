/*
 * Touch listener for the header whose switch has only a default branch. It returns false for every
 * action, so the touch is never consumed and goes on to the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.garnonor.ecommerce.community.view.fragment.HomePageHeader;

public class HeaderTouchListener
    implements android.view.View.OnTouchListener
{

    final HomePageHeader header;

    public HeaderTouchListener(HomePageHeader homepageheader)
    {
        super();
        header = homepageheader;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        switch(motionevent.getAction())
        {
        default:
            return false;
        }
    }
}
