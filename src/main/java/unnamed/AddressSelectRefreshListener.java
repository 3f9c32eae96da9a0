/*
 * Refresh listener that holds the address selection activity. onRefresh has an empty body, so a
 * refresh runs nothing here.
 */
package unnamed;

import com.garnonor.ecommerce.mall.view.activity.address.AddressSelectActivity;
import com.garnonor.framework.widget.AbsListView.OnRefreshListener;

public class AddressSelectRefreshListener implements OnRefreshListener {

    final AddressSelectActivity activity;

    public AddressSelectRefreshListener(AddressSelectActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }

}
