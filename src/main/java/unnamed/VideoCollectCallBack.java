/*
 * Applies the result of a collect request on the video detail screen. The collected state comes
 * from the "iscollect" field of "d" or, without it, from flipping the current state. The state is
 * then stored on the post, passed to an optional share listener and drawn on the collect button.
 * It is also posted as a CollectEvent on the default EventBus before any server message is
 * toasted.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.CollectEvent;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.utils.ViewUtil;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow.ShareCallbackListener;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

import de.greenrobot.event.EventBus;

public class VideoCollectCallBack extends CallBack {

	final VideoDetailActivity activity;

	final ShareCallbackListener listener;

	public VideoCollectCallBack(final VideoDetailActivity activity, final Context context, final ShareCallbackListener listener) {
		super(context);
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void parseOK(final JSONObject data) {

		if (data.containsKey("d")) {
			JSONObject dobj = data.getJSONObject("d");
			VideoDetailActivity.setCollected(activity, dobj.getBoolean("iscollect").booleanValue());
		} else {
			// Without "d" the reply is treated as a toggle of the local state.
			VideoDetailActivity.setCollected(activity, !VideoDetailActivity.isCollected(activity));
		}

		// The post must be loaded, since its collect flag is kept in step here.
		VideoDetailActivity.getPost(activity).setIscollect(VideoDetailActivity.isCollected(activity));
		if (listener != null) {
			listener.collectCallback(VideoDetailActivity.isCollected(activity));
		}
		// render collected btn view
		ViewUtil.renderCollectedBtnView(VideoDetailActivity.getHostActivity(activity), VideoDetailActivity.getCollectText(activity), VideoDetailActivity.getCollectIcon(activity), VideoDetailActivity.isCollected(activity));
		// The first argument is 1 here, where the recommendation callback passes 0. The second is
		// 1 when collected and 0 otherwise, and the post is the payload.
		CollectEvent collectEvent = new CollectEvent(1, VideoDetailActivity.isCollected(activity) ? 1 : 0);
		collectEvent.setData(VideoDetailActivity.getPost(activity));
		// 这里发送信息的内容为一个这个类的对象，所以事先应该把数据填充到这个对象的相关属性中
		EventBus.getDefault().post(collectEvent);
		// The toast comes after the event is posted, so subscribers see the new state first.
		if (data.containsKey("message")) {
			ToastUtils.showToast(activity, data.getString("message"));
		}
	}
}
