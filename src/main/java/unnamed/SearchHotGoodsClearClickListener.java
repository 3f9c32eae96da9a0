/*
 * On click, hides the keyboard for the search bar's text field and then clears the search bar's
 * focus. The entered text is left as it is.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.EtUtils;
import com.garnonor.ecommerce.mall.view.activity.SearchHotGoodsActivity;

public class SearchHotGoodsClearClickListener implements View.OnClickListener {
    final SearchHotGoodsActivity activity;

    public SearchHotGoodsClearClickListener(SearchHotGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EtUtils.hideSoftinput(SearchHotGoodsActivity.getActivityContext(activity),SearchHotGoodsActivity.getSearchBar(activity).getEditText());
        SearchHotGoodsActivity.getSearchBar(activity).clearFocus();
    }
}
