/*
 * TextView that counts down to the start and then the end of a timed sale. setTimes takes start,
 * current and end times in seconds and picks the stage. start runs updateCountdown, which
 * decrements the remaining seconds and reschedules itself through the handler every 1000 ms until
 * the end stage. Before the start it shows a today, tomorrow or date label, during the sale the
 * remaining time, and afterwards an ended message. The listener is notified on each update and at
 * the end.
 */
package com.garnonor.framework.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garbera.basecode.util.TimeUitls;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.TimeDownHandler;

public class TimeDownTextView extends TextView {

	private ICountDownListner countDownListener;
	private int timerState = TimeDownTextView.TIMER_STOP;
	public static final int TIMER_STOP = 0;
	public static final int TIMER_RUNNING = 1;

	private long currentTime;
	private long startTime;
	private long endTime;
	private long remainingTime;// 剩余时间
	private int stage = 0;// 0-开始之前 1-活动中 2-结束

	private Handler handler = new TimeDownHandler(this);

    /**
     * Gives code outside this class a way to run the private update step.
     */
    public static void tick(TimeDownTextView timeDownTextView) {
        timeDownTextView.updateCountdown();
    }

    public TimeDownTextView(Context context) {
		super(context);
	}

	public TimeDownTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeDownTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 将倒计时显示在textview上并更新状态和剩余时间
	 */
	private void updateCountdown() {
		// The decrement comes first, so the value shown and passed to onTick is already one less;
		// a running sale set to 100 seconds shows 99 on the first update.
		remainingTime--;
		if (stage == 0) {// 倒计时未开始
			setText(getDistanceTime());
		} else if (stage == 1) {// 倒计时开始
			setText(getDownTime(remainingTime));
		} else {// 倒计时结束
			setText("活动已结束");
		}
		if (countDownListener != null) {
			countDownListener.onTick(remainingTime);
		}
		// From stage 0 the sale begins with its full length: with start 1000 and end 4600,
		// remainingTime becomes 3600 and the next update shows 00:59:59. A view already past its
		// end has 0 remaining, so its first update goes below zero and fires timeEnd.
		if (remainingTime <= 0) {
			if (stage == 0) {
				timerState = TIMER_RUNNING;
				stage = 1;// 开始倒计时
				remainingTime = endTime - startTime;
				scheduleTick(1000);
			} else {
				timerState = TIMER_STOP;
				stage = 2;
				setText("活动已结束");
				if (countDownListener != null) {
					countDownListener.timeEnd();
				}
			}
		} else {
			if (timerState == TIMER_RUNNING) {
				scheduleTick(1000);
			}
		}
	}

	//延迟调用updateCountdown方法
	private void scheduleTick(long delay) {
		// Clearing pending messages keeps at most one update queued, so repeated starts or stage
		// changes do not double the tick rate.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, delay);
	}

	/**
	 * @param delay
	 *            开始延迟delay毫秒
	 */
	public void start(long delay) {
		if (timerState != TIMER_RUNNING) {
			timerState = TIMER_RUNNING;
			scheduleTick(delay);
		}
	}

	/**
	 * 开始
	 */
	public void start() {
		if (timerState != TIMER_RUNNING) {
			timerState = TIMER_RUNNING;
			updateCountdown();
		}
	}

	/**
	 * 结束
	 */
	public void stop() {
		// Every time value is reset, so setTimes must be called again before the next start.
		if (timerState == TIMER_RUNNING) {// 理论上只有TIMER_RUNNING才需要停止操作
			handler.removeMessages(0);
			timerState = TIMER_STOP;
			remainingTime = 0;
			currentTime = 0;
			endTime = 0;
			startTime = 0;
			stage = 0;
		}
	}

	public void setTimes(long startTime, long currentTime, long endTime) {
		this.startTime = startTime;
		this.currentTime = currentTime;
		this.endTime = endTime;
		long remaining = 0;
		if (currentTime >= endTime) { //活动已经结束
			stage = 2;
		} else if (currentTime < startTime) { //活动未开始
			stage = 0;
			remaining = startTime - currentTime;
		} else {//活动已开始
			stage = 1;
			remaining = endTime - currentTime;
		}
		this.remainingTime = remaining;
	}

	public void setCountDownListner(ICountDownListner countDownListener) {
		this.countDownListener = countDownListener;
	}

	/**
	 * @param seconds
	 *            离时间结束还有多少秒
	 * @return 返回格式 00:00:00
	 */
	public String getDownTime(long seconds) {
		// Days are split off only above one full day: 90061 seconds gives 1 day, the 3661 left
		// gives 1 hour, and 61 gives 1 minute and 1 second, shown as 1天01:00:01.
		int days = 0;
		if (seconds > 3600 * 24) {
			days = (int) (seconds / 3600 / 24);
			seconds = seconds % (3600 * 24);
		}

		int hour = (int) seconds / 3600;

		if (hour > 0) {
			seconds = seconds % 3600;
		}

		int minute = (int) seconds / 60;
		if (minute > 0) {
			seconds = seconds % 60;
		}

		int second = (int) seconds;

		DecimalFormat decimalFormat = new DecimalFormat("00");
		StringBuffer timeStr = new StringBuffer();
		if (days > 0) {
			timeStr.append(String.valueOf(days)).append("天");
		}
		timeStr.append(decimalFormat.format(hour)).append(":");
		timeStr.append(decimalFormat.format(minute)).append(":");
		timeStr.append(decimalFormat.format(second));
		return timeStr.toString();
	}

	/**
	 * @return 返回倒计时前面的文本
	 */
	private String getDistanceTime() {

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(currentTime * 1000));
		int cYear = calendar.get(Calendar.YEAR);
		int cDay = calendar.get(Calendar.DAY_OF_YEAR);
		calendar.setTime(new Date(startTime * 1000));
		int startYear = calendar.get(Calendar.YEAR);
		int startDay = calendar.get(Calendar.DAY_OF_YEAR);

		// 不同年份时不按今日/明日显示
		int betweenDays = startYear == cYear ? startDay - cDay : -1;

		StringBuffer timeStr = new StringBuffer();

		// Only differences of 0 and 1 get relative labels; any other difference, including the -1
		// used for a different year, falls back to a month and day label.
		if (betweenDays == 0) {// 当天开抢
			timeStr.append("今日")
					.append(TimeUitls.long2DateString(startTime * 1000, "HH:mm"))
					.append("开抢");
		} else if (betweenDays == 1) {// 明天开抢
			timeStr.append("明日")
					.append(TimeUitls.long2DateString(startTime * 1000, "HH:mm"))
					.append("开抢");
		} else {
			timeStr.append(TimeUitls.long2DateString(startTime * 1000, "MM月dd日")).append("开抢");
		}
		return timeStr.toString();

	}

	public interface ICountDownListner {

		void timeEnd();

		void onTick(long remanentTime);
	}
}
