/*
 * Runs a one-second clock for the discount list. Each message with what 0 adds one to the system
 * time of every goods entry, then reposts message 0 through the activity's handler one second
 * later. One message therefore starts a tick that keeps rescheduling itself, and other message
 * codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garnonor.ecommerce.home.view.activity.DiscountListActivity;
import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;


public class DiscountListTimerHandler extends Handler
{

    final DiscountListActivity activity;

    public DiscountListTimerHandler(DiscountListActivity discountlistactivity)
    {
        super();
        activity = discountlistactivity;
    }

    public void handleMessage(Message message)
    {
        if(message.what == 0)
        {
            // Advance every entry's clock by one second and schedule the next tick
            for(GoodsActivityEntity goodsactivityentity : DiscountListActivity.getGoodsList(activity))
                goodsactivityentity.setSystem_time(goodsactivityentity.getSystem_time() + 1L);
            // Pending 0 messages are removed before the new one is posted, so at most one tick
            // waits in that queue and repeated starts do not speed the clock.
            DiscountListActivity.getHandler(activity).removeMessages(0);
            DiscountListActivity.getHandler(activity).sendEmptyMessageDelayed(0, 1000L);
        }
    }
}
