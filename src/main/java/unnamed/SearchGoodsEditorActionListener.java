/*
 * Starts a new search when the keyboard's search action fires. With a non-empty keyword it hides
 * the keyboard, resets to page 0, hides the empty view, requests results and turns load-more back
 * on. With an empty keyword it only shows a toast.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.garbera.basecode.util.EtUtils;
import com.garbera.basecode.util.StringUtils;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.mall.view.activity.SearchGoodsActivity;

public class SearchGoodsEditorActionListener implements android.widget.TextView.OnEditorActionListener {
    final SearchGoodsActivity activity;

    public SearchGoodsEditorActionListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_SEARCH returns true, and it is consumed even for an empty keyword; other
        // actions fall through to default handling.
        boolean flag = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!StringUtils.isEmpty(SearchGoodsActivity.getKeyword(activity))) {
                EtUtils.hideSoftinput(SearchGoodsActivity.getActivityContext(activity), SearchGoodsActivity.getSearchEditText(activity));
                // The page index is reset before the request, so the callback treats the result as
                // a refresh and clears the old rows.
                SearchGoodsActivity.setPageIndex(activity,0);
                SearchGoodsActivity.getResultGrid(activity).hideEmpty();
                SearchGoodsActivity.invokeRequestSearchList(activity);
                SearchGoodsActivity.getResultGrid(activity).setCanLoadMore(true);
            } else {
                ToastUtils.showToast(SearchGoodsActivity.getHostContext(activity), "\u8BF7\u8F93\u5165\u5546\u54C1\u540D\u79F0\u6216\u5173\u952E\u8BCD");
            }
            flag = true;
        }
        return flag;
    }
}
