/*
 * Opens the refund screen from the order screen when clicked, passing no extras with the Intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.MyOrderActivity;
import com.garnonor.ecommerce.mall.view.activity.ReFundActivity;

public class ReFundClickListener implements View.OnClickListener {
    final MyOrderActivity activity;

    public ReFundClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(MyOrderActivity.getActivityContext(activity), ReFundActivity.class);
        activity.startActivity(intent);
    }
}
