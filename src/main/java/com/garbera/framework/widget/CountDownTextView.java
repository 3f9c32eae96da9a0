/*
 * Counts down a number of seconds on screen. The view is its own Runnable: each run() writes
 * remainingSeconds as text, then tick() subtracts one and notifies the ICountDownListner. run()
 * posts itself again after 1000 ms only while running is true, so setRun(true) must come before
 * the first run. pause removes the queued run, and resume posts it again only if the countdown was
 * live.
 */
package com.garbera.framework.widget;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;

public class CountDownTextView  extends TextView implements Runnable
{
	private boolean running=false;
	private boolean paused;
	private ICountDownListner countDownListener;
	private long totalSeconds;
	private long remainingSeconds;
	/**
	 * Selects the text style in run(): 0 gives days plus hh:mm:ss. Any other value gives days and
	 * hours, with a suffix that depends on whether the value is 1.
	 */
	private int displayType = 0;

	
	private Paint paint;

	public CountDownTextView(Context context) {
		super(context);
		
	}

	public CountDownTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
	}

	public CountDownTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
	}

	public void setType(int displayType){
		this.displayType = displayType;
	}

	public void setTimes(long seconds) {
		this.totalSeconds = seconds;
		this.remainingSeconds = totalSeconds;
	}

	public void setCountDownListner(ICountDownListner lis) {
		countDownListener = lis;
	}
	

	private void tick() {
		remainingSeconds--;
		if (countDownListener != null)
			countDownListener.onTick(remainingSeconds);

		// The end fires when the count drops below zero. After setTimes(2), the text shows 2, 1
		// and 0, and onTick then receives -1 together with timeEnd(2).
		if (remainingSeconds < 0) {
			running = false;
			if (countDownListener != null) {
				countDownListener.timeEnd(totalSeconds);

			}
		}
	}
	
	public boolean isRun(){
		return running;
	}
	public void setRun(boolean n){
		running = n;
	}

	/**
	 * Stops the ticking and drops the queued tick; resume() starts it again only if it was running.
	 */
	public void pause(){
		paused = running;
		running = false;
		removeCallbacks(this);
	}
	public void resume(){
		if (paused && !running) {
			paused = false;
			running = true;
			// new Handler() binds to the calling thread's Looper, so this must run on the UI
			// thread. run executes at once and takes off a second immediately.
			new Handler().post(this);
		}
	}

	@Override
	public void run() {
		long leave = remainingSeconds;
		int d = 0, h = 0, m = 0, s = 0;
		// Days split off only above 86400 seconds, so exactly 86400 shows as 24:00:00. For 90061:
		// d=1, leave 3661, h=1, leave 61, m=1, s=1, giving 01天01:01:01.
		if (leave > 60 * 60 * 24) {
            d = (int) (leave / (60 * 60 * 24));
            leave = leave % (60 * 60 * 24);
        }
		h = (int) leave / (60 * 60);
		if (h > 0) {
			leave = leave % (60 * 60);
		}
		m = (int) leave / 60;
		if (m > 0) {
			leave = leave % 60;
		}

		s = (int) leave;

		if(displayType == 0){
			DecimalFormat mFormat = new DecimalFormat("00");
			StringBuffer sb=new StringBuffer();
			if(d>0){
				sb.append(mFormat.format(d)).append("天");
			}
			sb.append(mFormat.format(h)).append(":").append(mFormat.format(m)).append(":").append(mFormat.format(s));
			
			setText(sb.toString());
		}else{
			DecimalFormat mFormat = new DecimalFormat("00");
			StringBuffer sb = new StringBuffer();
            sb.append("剩");
            if(d>0){
                sb.append(mFormat.format(d)).append("天");
            }
			sb.append(mFormat.format(h)).append("小时");
			if(displayType == 1)
				sb.append("自动确认");
			else
				sb.append("自动关闭");
			setText(sb.toString());
		}

		tick();
		if (running){
			// Any tick still queued is dropped, so a restart never leaves two ticking loops.
			removeCallbacks(this);
			this.postDelayed(this, 1000);
        }


	}

	public interface ICountDownListner {
		public void onTick(long remainingSeconds) ;
		public void timeEnd(long Seconds);

	}

}
