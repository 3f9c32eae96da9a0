/*
 * Countdown for a verification-code button: each tick disables the TextView and shows the whole
 * seconds left, and the finish resets the text and enables it again.
 */
package com.garnonor.framework.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时相关
 */
public class TimeCount extends CountDownTimer {

	private boolean ticking = false;
	TextView textView;

	public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
	}
	
	public boolean isTicking() {
		return ticking;
	}

	@Override
	public void onFinish() {// 计时完毕时触发
		if (textView != null) {
			textView.setText("获取验证码");
			textView.setEnabled(true);
			ticking = false;// 结束倒计时
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {// 计时进行中触发
		if (textView != null) {
			textView.setEnabled(false);
			ticking = true;
			// Integer division drops the fraction: 59,800 ms left shows 59.
			textView.setText("重新获取(" + millisUntilFinished / 1000 + "秒)");

		}
	}

	public void release() {
		ticking = false;
		cancel();
		// Dropping the view makes any later tick or finish do nothing.
		textView = null;
	}
}
