/*
 * Finishes SearchHotGoodsActivity when the view this listener is set on is clicked, returning to
 * the previous screen.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.SearchHotGoodsActivity;

public class SearchHotGoodsBackClickListener implements View.OnClickListener {
    final SearchHotGoodsActivity activity;

    public SearchHotGoodsBackClickListener(SearchHotGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
