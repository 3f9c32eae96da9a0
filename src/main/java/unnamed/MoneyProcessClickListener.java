/*
 * Each click calls reloadData on the money-process screen, so the whole screen's data is fetched
 * again.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.MoneyProcessActivity;

public class MoneyProcessClickListener implements View.OnClickListener {

    final MoneyProcessActivity activity;

    public MoneyProcessClickListener(MoneyProcessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MoneyProcessActivity.reloadData(activity);
    }
}
