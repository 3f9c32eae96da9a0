/*
 * Runs a local one-second clock for the activity countdowns. Each message 0 adds one to every
 * entity's system time and schedules the next message 0 a second later; messages with any other
 * code are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garnonor.ecommerce.mall.model.GoodsActivityEntity;
import com.garnonor.ecommerce.mall.view.fragment.CosmeticsActivityFragment;

import java.util.ArrayList;

public class SecKillCountDownHandler extends Handler{

    final CosmeticsActivityFragment fragment;

    public SecKillCountDownHandler(CosmeticsActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    ArrayList<GoodsActivityEntity> list = CosmeticsActivityFragment.getGoodsList(fragment);
                    for (GoodsActivityEntity entity : list) {
                        // Adding 1 per tick against a 1000 ms delay advances system_time by one
                        // unit each second.
                        entity.setSystem_time(entity.getSystem_time() + 1);
                    }
                    // Pending ticks are removed before rescheduling, so repeated message-0 sends,
                    // such as one per list load, keep a single loop and do not add more than one
                    // unit per second.
                    CosmeticsActivityFragment.getHandler(fragment).removeMessages(0);
                    CosmeticsActivityFragment.getHandler(fragment).sendEmptyMessageDelayed(0, 1000);
                }
            }
        
}
