/*
 * Closes the hot-goods screen when the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.HotGoodsActivity;

public class FinishClickListener implements View.OnClickListener {
    final HotGoodsActivity activity;

    public FinishClickListener(HotGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
