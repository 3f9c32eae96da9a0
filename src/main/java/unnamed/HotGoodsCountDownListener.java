package unnamed;

import com.garbera.framework.widget.CountDownTextView;
import com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity;

public class HotGoodsCountDownListener implements CountDownTextView.ICountDownListner {
    final HotGoodsActivity activity;

    public HotGoodsCountDownListener(HotGoodsActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds the received value to the stored end time, then notifies the activity. Ticks are
     * ignored.
     */
    @Override
    public void timeEnd(long l) {
        HotGoodsActivity.setEndTime(activity, HotGoodsActivity.getEndTime(activity)+l);
        HotGoodsActivity.onCountDownEnd(activity);
    }

    @Override
    public void onTick(long l) {

    }
}
