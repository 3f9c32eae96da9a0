/*
 * Fills the add-friend list from a friend-list response: it stops the loading animation and the
 * pull-to-refresh, then replaces the shared user list and refreshes the adapter.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.model.UserEntity;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.AddFriendActivity;

import java.util.List;

public class FriendListCallBack extends NetCallBack
{
	final AddFriendActivity activity;
	
    public FriendListCallBack(final AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleErrorWithoutNet() {
        super.handleErrorWithoutNet();
        // The no-network message appears only when nothing is on screen; rows already shown stay
        // visible.
        if (AddFriendActivity.getUserList(this.activity).size() == 0) {
            AddFriendActivity.showNoNetworkMessage(this.activity);
        }
    }
    
    @Override
    public void callBack(final Response response) {
        // Done before success is checked, so the spinner and the refresh header end on every
        // answer.
        AddFriendActivity.dismissGifLoading(this.activity);
        AddFriendActivity.getResultList(this.activity).refreshComplete();
        if (response.isSuccess()) {
            if (!response.getJsonArrayD().isEmpty()) {
                final List<UserEntity> parseArray = JSON.parseArray(response.getJsonArrayD().toString(), UserEntity.class);
                // The list is replaced only when parsing yields rows; an empty array or an empty
                // parse keeps the old rows.
                if (parseArray != null && parseArray.size() > 0) {
                    AddFriendActivity.getUserList(this.activity).clear();
                    AddFriendActivity.getUserList(this.activity).addAll(parseArray);
                    AddFriendActivity.getUserAdapter(this.activity).notifyDataSetChanged();
                }
            }
        }
        else {
            ToastUtils.showShort(AddFriendActivity.getParentActivity(this.activity), response.getMessage());
        }
    }
	
}
