package unnamed;

import com.garbera.framework.widget.CountDownTextView;
import com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity;

public class HotGoodsCountDownListener implements CountDownTextView.ICountDownListner {
    final HotGoodsActivity activity;

    public HotGoodsCountDownListener(HotGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Moves the stored server time on by the seconds just counted down, then lets the activity
     * choose the next state. Ticks are ignored.
     */
    @Override
    public void timeEnd(long l) {
        HotGoodsActivity.setSystemTime(activity, HotGoodsActivity.getSystemTime(activity)+l);
        HotGoodsActivity.onCountDownEnd(activity);
    }

    @Override
    public void onTick(long l) {

    }
}
