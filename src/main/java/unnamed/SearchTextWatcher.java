package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garnonor.ecommerce.mall.view.activity.SearchGoodsActivity;

/**
 * Keeps the search keyword in step with the search field, and shows the clear button only while
 * the field holds text.
 */
public class SearchTextWatcher implements TextWatcher {

    final SearchGoodsActivity activity;

    public SearchTextWatcher(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SearchGoodsActivity.setKeyword(activity, s.toString().trim());
        SearchGoodsActivity.getClearButton(activity).setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
