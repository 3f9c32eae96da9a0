/*
 * Finishes SearchGoodsActivity when the view this listener is set on is clicked, returning to the
 * previous screen.
 */
package unnamed;

import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.SearchGoodsActivity;

public class SearchGoodsBackClickListener implements View.OnClickListener {
    final SearchGoodsActivity activity;

    public SearchGoodsBackClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
