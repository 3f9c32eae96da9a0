/*
 * Checks the typed comment before submitting it.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.mall.view.activity.EvaluateActivity;

public class EvaluateSubmitClickListener implements View.OnClickListener {
  public EvaluateSubmitClickListener(EvaluateActivity activity) {
    this.activity = activity;
  }

  final EvaluateActivity activity;

  @Override
  public void onClick(View v) {
    String inputComment = EvaluateActivity.getCommentInput(activity).getText().toString().trim();
    // The text is trimmed first, so surrounding spaces don't count. For example, "  ok  " has
    // length 2 and is rejected, while four or more characters go on to submitCommentFor.
    if (inputComment.length() < 4) {
      ToastUtils.showShort(EvaluateActivity.getHostContext(activity), EvaluateActivity.getAppContext(activity).getString(R.string.evaluate_at_least_4_words));
    } else {
      EvaluateActivity.submitCommentFor(activity,  inputComment);
    }
  }
}
