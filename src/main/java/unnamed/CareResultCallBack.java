/*
 * Handles the server reply to a follow or unfollow tap in the new-fans list. On success it flips
 * the cached follow state, writes it into the stored message and saves it, then redraws on the UI
 * thread. On failure it shows the server's message.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.mall.net.NetCallBack;
import com.garnonor.ecommerce.mall.net.Response;
import com.garnonor.ecommerce.me.view.activity.NewFansActivity;

class CareResultCallBack extends NetCallBack {
    final CareClickListener holder;
    final View view;

    CareResultCallBack(final CareClickListener holder, final View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void callBack(final Response res) {
        view.setClickable(true);
        if (res.isSuccess()) {
            // This is the same flip the request sent: 0 becomes 1, and any other value becomes 0.
            holder.entity.setIsCare(holder.entity.getIsCare() == 0 ? 1 : 0);
            Log.e("message", holder.message.getData());
            // The message row keeps the entity as JSON, so the new state persists only once it is
            // re-serialized here.
            holder.message.setData(JSON.toJSONString(holder.entity));
            Log.e("message", holder.message.getData());
            MessageDB.updateMessage(holder.message);

            NewFansActivity.fetchOwnerActivity(holder.adapter.activity).runOnUiThread(new CareRefreshRunnable(this));
        } else {
            ToastUtils.showShort(NewFansActivity.fetchContextActivity(holder.adapter.activity), res.getMessage());
        }
    }
}
