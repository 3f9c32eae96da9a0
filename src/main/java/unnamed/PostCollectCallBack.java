/*
 * Applies a collect or uncollect result on the post-detail page. It settles the new collected flag
 * and copies it into the post entity. It then tells the share listener, redraws the collect button
 * and posts a CollectEvent carrying the post and its labels on the default EventBus.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.CollectEvent;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow.ShareCallbackListener;
import com.garnonor.ecommerce.community.model.DTEntity;
import com.garnonor.ecommerce.community.view.activity.PostDetailActivity;

import de.greenrobot.event.EventBus;

/**
 * <PRE>
 * 收藏操作的回调
 * </PRE>
 */
public class PostCollectCallBack extends CallBack {

    final ShareCallbackListener listener;
    final PostDetailActivity activity;

    public PostCollectCallBack(PostDetailActivity activity, Context context, ShareCallbackListener listener) {
        super(context);

        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void parseOK(JSONObject object) {
        // When the response has a "d" object, its iscollect value is taken as the new state.
        // Without it the current flag is flipped, for example from true to false.
        if (object.containsKey("d")) {
            JSONObject data = object.getJSONObject("d");
            PostDetailActivity.setCollected(activity, data.getBoolean("iscollect"));
        } else {
            PostDetailActivity.setCollected(activity, !PostDetailActivity.isCollected(activity));
        }
        PostDetailActivity.getPostEntity(activity).setIscollect(PostDetailActivity.isCollected(activity));

        if (listener != null) {
            listener.collectCallback(PostDetailActivity.isCollected(activity));
        }

        ViewUtil.renderCollectedBtnView(PostDetailActivity.getActivity(activity),
                PostDetailActivity.getCollectText(activity),
                PostDetailActivity.getCollectIcon(activity),
                PostDetailActivity.isCollected(activity)
        );

        DTEntity entity = new DTEntity();
        entity.setInfo(PostDetailActivity.getPostEntity(activity));
        entity.setP_label(PostDetailActivity.getLabels(activity));
        // The second argument encodes the flag as 1 for collected and 0 for not collected. The
        // event data is a fresh DTEntity wrapping the current post and its labels.
        CollectEvent event = new CollectEvent(
                2,
                PostDetailActivity.isCollected(activity) ? 1 : 0);
        event.setData(entity);

        EventBus.getDefault().post(event);

        // A toast appears only when the server sent a message.
        if (object.containsKey("message")) {
            ToastUtils.showToast(activity, object.getString("message"));
        }
    }
}
