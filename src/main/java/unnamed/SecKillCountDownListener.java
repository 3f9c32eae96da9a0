/*
 * Drives the flash-sale countdown through two phases. When the countdown reaches zero while the
 * status is 1, it switches the status to 0 and restarts counting over the sale's length. On any
 * later expiry it marks the sale ended and hides the countdown.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.garbera.framework.widget.CountDownTextView;
import com.garnonor.ecommerce.mall.view.activity.SecKillGoodsActivity;

public class SecKillCountDownListener implements CountDownTextView.ICountDownListner {
	final SecKillGoodsActivity activity;

	public SecKillCountDownListener(final SecKillGoodsActivity pActivity) {
		activity = pActivity;
	}

	@Override
	public void timeEnd(final long times) {
		if (SecKillGoodsActivity.getStatus(activity) == 1) {
			SecKillGoodsActivity.setStatus(activity, 0);
			SecKillGoodsActivity.getStatusText(activity).setText("距活动结束还有");
			// SecKillGoodsCallBack stores the response's end_time through setStartTime and its
			// start_time through setEndTime, so this difference is end_time minus start_time; for
			// example end 5000 and start 2000 give 3000.
			SecKillGoodsActivity.getCountDown(activity).setTimes(SecKillGoodsActivity.getStartTime(activity) - SecKillGoodsActivity.getEndTime(activity));
			// Posting only when the countdown is not already running keeps a second copy of the
			// runnable from being queued on the handler.
			if (!SecKillGoodsActivity.getCountDown(activity).isRun()) {
				SecKillGoodsActivity.getCountDown(activity).setRun(true);
				new Handler().post(SecKillGoodsActivity.getCountDown(activity));
			}
		} else {
			SecKillGoodsActivity.getStatusText(activity).setText("活动已结束");
			SecKillGoodsActivity.getCountDown(activity).setVisibility(View.GONE);
		}
	}

	@Override
	public void onTick(final long millisUntilFinished) {
	}
}
