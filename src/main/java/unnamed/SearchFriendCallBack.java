/*
 * Applies one page of friend-search results to the add-friend screen. The page number decides the
 * mode: page 0 clears the shared user list and ends pull-to-refresh, while any other page ends
 * load-more and appends. Whenever a search answer leaves the list with no rows, it falls back to
 * triggerRecommend.
 */
package unnamed;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;

import java.util.List;

public class SearchFriendCallBack extends NetCallBack
{
	final AddFriendActivity activity;
    
	public SearchFriendCallBack(final AddFriendActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleErrorWithoutNet() {
        // The no-network view appears only when no rows are shown.
        super.handleErrorWithoutNet();
        if (AddFriendActivity.getUserList(this.activity).size() == 0) {
            AddFriendActivity.showNoNetworkView(this.activity);
        }
    }
    
    @Override
    public void callBack(final Response response) {
        // Cleared on every answer, so a later pull-to-refresh repeats the search rather than
        // reloading recommendations.
        AddFriendActivity.setRecommendMode(this.activity, false);
        if (response.isSuccess()) {
            if (AddFriendActivity.getPage(this.activity) == 0) {
                AddFriendActivity.getResultList(this.activity).refreshComplete();
                AddFriendActivity.getUserList(this.activity).clear();
                // Notified right after clearing, so the adapter sees the empty list before any new
                // rows are added.
                AddFriendActivity.getUserAdapter(this.activity).notifyDataSetChanged();
            }
            else {
                AddFriendActivity.getResultList(this.activity).loadMoreComplete();
            }
            if (!response.getJsonArrayD().isEmpty()) {
                AddFriendActivity.getRecommendTitle(this.activity).setText("\u641c\u7d22\u7ed3\u679c");
                final List<UserEntity> parseArray = JSON.parseArray(response.getJsonArrayD().toString(), UserEntity.class);
                if (parseArray != null && parseArray.size() > 0) {
                    this.activity.findView(2131558570).setVisibility(View.GONE);
                    AddFriendActivity.getUserList(this.activity).addAll(parseArray);
                    AddFriendActivity.getUserAdapter(this.activity).notifyDataSetChanged();
                    // Load-more stays enabled after any page that returned rows; the first page
                    // that returns no rows turns it off.
                    AddFriendActivity.getResultList(this.activity).setCanLoadMore(true);
                }
                else {
                    AddFriendActivity.getResultList(this.activity).setCanLoadMore(false);
                    this.activity.findView(2131558570).setVisibility(View.VISIBLE);
                }
            }
            else {
                // Example: page 2 returns an empty array while 20 rows are shown; load-more is
                // disabled, the rows stay, and no toast or recommendation follows.
                AddFriendActivity.getResultList(this.activity).setCanLoadMore(false);
                if (AddFriendActivity.getUserList(this.activity).size() == 0) {
                    this.activity.findView(2131558570).setVisibility(View.VISIBLE);
                    ToastUtils.showShort(AddFriendActivity.getTargetActivity(this.activity), AddFriendActivity.getLinkedActivity(this.activity).getString(2131165565));
                }
            }
            // Also reached on page 0 when the search found nobody, since that list was just
            // cleared.
            if (AddFriendActivity.getUserList(this.activity).size() == 0) {
                AddFriendActivity.triggerRecommend(this.activity);
            }
        }
        else {
            ToastUtils.showShort(AddFriendActivity.getHolderActivity(this.activity), response.getMessage());
            // A failed page still ends the matching refresh or load-more animation.
            if (AddFriendActivity.getPage(this.activity) == 0) {
                AddFriendActivity.getResultList(this.activity).refreshComplete();
            }
            else {
                AddFriendActivity.getResultList(this.activity).loadMoreComplete();
            }
            if (AddFriendActivity.getUserList(this.activity).size() == 0) {
                AddFriendActivity.triggerRecommend(this.activity);
            }
        }
    }
	
}
