/*
 * Handles the response for one page of the focus list. It ends the pull-to-refresh, then caches
 * and parses successful data. On failure or lost network it sets the error view state and hides
 * the label and divider when no users are loaded.
 */
package unnamed;

import android.view.View;

import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.R;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.home.view.fragment.FocusFragment;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;

public class FocusDataCallBack extends NetCallBack {
    
    final FocusFragment fragment;
    /**
     * Page the request was made for; 0 marks the first page.
     */
    final long pageIndex;
    
    public FocusDataCallBack(FocusFragment focusFragment, long j) {
        this.fragment = focusFragment;
        this.pageIndex = j;
    }
    
    @Override
    public void callBack(Response response) {
        this.fragment.refreshComplate();
        if (response.isSuccess()) {
            // Only the first page is stored in the request record table, keyed by the endpoint
            // URL, so later pages never overwrite it.
            if (this.pageIndex == 0L) {
                RequestRecordDB.updateRequest("http://api.example:13333/home/careindex", response.getDatas());
            }
            FocusFragment.parseData(this.fragment, response.getJsonObjectD(), this.pageIndex, false);
            return;
        }
        // With no users loaded, the tv_rec_label view and the divider line are hidden rather than
        // shown over an empty list.
        if (FocusFragment.getUsers(this.fragment).isEmpty()) {
            this.fragment.findView(R.id.tv_rec_label).setVisibility(View.GONE);
            this.fragment.findView(R.id.v_my_focus_line).setVisibility(View.GONE);
        }
        this.fragment.setViewState(1);
        ToastUtils.showShort(FocusFragment.getHostContext(this.fragment), response.getMessage());
    }
    
    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        this.fragment.setViewState(1);
        if (FocusFragment.getUsers(this.fragment).isEmpty()) {
            this.fragment.findView(R.id.tv_rec_label).setVisibility(View.GONE);
            this.fragment.findView(R.id.v_my_focus_line).setVisibility(View.GONE);
        }
    }
}
