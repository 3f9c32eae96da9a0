/*
 * When run, shows the keyboard for the search bar's text field in SearchHotGoodsActivity, using
 * the activity's context.
 */
package unnamed;

import com.garbera.basecode.util.EtUtils;
import com.garnonor.ecommerce.mall.view.activity.SearchHotGoodsActivity;

public class ShowSoftInputRunnable implements Runnable {
    final SearchHotGoodsActivity activity;

    public ShowSoftInputRunnable(SearchHotGoodsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        EtUtils.showSoftinput(SearchHotGoodsActivity.getActivityContext(activity), SearchHotGoodsActivity.getSearchBar(activity).getEditText());
    }
}
