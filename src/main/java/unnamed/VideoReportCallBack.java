/*
 * Reports a successful video report. It tells the optional listener that the report went through
 * and toasts any message the server sent.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.garbera.basecode.util.ToastUtils;
import com.garnonor.ecommerce.common.http.CallBack;
import com.garnonor.ecommerce.common.view.widget.ReportPopupWindow.ReportCallbackListener;
import com.garnonor.ecommerce.home.view.activity.VideoDetailActivity;

public class VideoReportCallBack extends CallBack {

	final VideoDetailActivity activity;

	final ReportCallbackListener listener;

	public VideoReportCallBack(final VideoDetailActivity activity, final Context context, final ReportCallbackListener listener) {
		super(context);
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void parseOK(final JSONObject data) {
		if (listener != null) {
			// true is passed on every call of parseOK.
			listener.reportCallBack(true);
		}
		if (data.containsKey("message")) {
			ToastUtils.showToast(VideoDetailActivity.getDialogActivity(activity), data.getString("message"));
		}
	}
}
