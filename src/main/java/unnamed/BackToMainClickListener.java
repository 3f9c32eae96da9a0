/*
 * Click handler on the payment-success screen that opens MainActivity with extra "type" set to 1,
 * then finishes the success screen so it is not left on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.MainActivity;
import com.garnonor.ecommerce.mall.view.activity.PaySuccessActivity;

public class BackToMainClickListener implements View.OnClickListener {
    final PaySuccessActivity activity;

    public BackToMainClickListener(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent goToHome = new Intent(PaySuccessActivity.getHostActivity(activity),MainActivity.class);
        goToHome.putExtra("type", 1);
        activity.startActivity(goToHome);
        activity.finish();
    }
}
