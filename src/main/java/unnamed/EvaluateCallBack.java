/*
 * Finishes the evaluation screen once the server accepts a comment. It shows a success toast,
 * returns RESULT_OK with the goods id under "goodsId", then closes the screen. A failed reply
 * shows the server's message and leaves the screen open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.mall.view.activity.EvaluateActivity;

public class EvaluateCallBack extends NetCallBack {
  public EvaluateCallBack(EvaluateActivity activity) {
    this.activity = activity;
  }

  final EvaluateActivity activity;

  @Override
public  void callBack (Response response) {
      if (response.isSuccess()) {
        ToastUtils.showShort(EvaluateActivity.getHostActivity(activity),
            EvaluateActivity.getWindowContext(activity).getString(R.string.evaluate_success));
        Intent retIntent = new Intent();
        retIntent.putExtra("goodsId", EvaluateActivity.getGoodsId(activity));
        activity.setResult(Activity.RESULT_OK, retIntent);
        activity.finish();
      } else {
        ToastUtils.showToast(EvaluateActivity.getActivity(activity), response.getMessage());
      }
    }
}
