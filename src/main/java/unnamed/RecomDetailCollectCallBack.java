/*
 * Applies the server's answer to a collect request on the recommendation detail screen. The new
 * collected state is read from the "d" object when present; otherwise the current state is
 * flipped. The state is then copied onto the special, passed to an optional share listener and
 * posted as a CollectEvent on the default EventBus.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.eventbus.CollectEvent;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.view.widget.SharePopupWindow.ShareCallbackListener;
import com.garnonor.ecommerce.home.view.activity.RecomDetailActivity;

import de.greenrobot.event.EventBus;

/**
 * "收藏推荐"回调类
 */
public class RecomDetailCollectCallBack extends CallBack {

	final RecomDetailActivity activity;

	final ShareCallbackListener listener;

	public RecomDetailCollectCallBack(final RecomDetailActivity activity, final Context context, final ShareCallbackListener listener) {
		super(context);
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void parseOK(final JSONObject data) {
		if (data.containsKey("d")) {
			JSONObject dobj = data.getJSONObject("d");
			RecomDetailActivity.setCollected(activity, dobj.getBoolean("iscollect").booleanValue());
		} else {
			// Without a "d" object the reply is taken as a toggle, so true becomes false and false
			// becomes true.
			RecomDetailActivity.setCollected(activity, !RecomDetailActivity.isCollected(activity));
		}
		// The special must already be loaded, because its flag is updated here.
		RecomDetailActivity.getSpecial(activity).setIscollect(RecomDetailActivity.isCollected(activity));
		if (listener != null) {
			listener.collectCallback(RecomDetailActivity.isCollected(activity));
		}
		if (data.containsKey("message")) {
			ToastUtils.showToast(RecomDetailActivity.getActivityForShare(activity), data.getString("message"));
		}
		// The first argument is 0 here, where the video callback passes 1. The second is 1 when
		// collected and 0 otherwise.
		CollectEvent collectEvent = new CollectEvent(0, !RecomDetailActivity.isCollected(activity) ? 0 : 1);
		collectEvent.setData(RecomDetailActivity.getSpecial(activity));
		// 这里发送信息的内容为一个这个类的对象，所以事先应该把数据填充到这个对象的相关属性中
		EventBus.getDefault().post(collectEvent);
	}

}
