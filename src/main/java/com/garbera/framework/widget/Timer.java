package com.garbera.framework.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 计时器
 */
public final class Timer extends Handler {

	/**
	 * 计时器未启动
	 */
	public final static int TIMER_STOP = 0;
	/**
	 * 计时器运行中
	 */
	public final static int TIMER_RUNNING = 1;
	/**
	 * 计时器暂停
	 */
	public final static int TIMER_PAUSE = 2;
	/**
	 * 计时器状态
	 */
	private int status = TIMER_STOP;	
	/**
	 * 计时器间隔
	 */
	private long delay;	
	/**
	 * 回调接口实例
	 */
	private ITimerListener listener = null;
	/**
	 * 总定时次数。<=0 表示不限制
	 */
	private int totalCount;
	/**
	 * 当前已定时次数
	 */
	private int currentCount;
	private long lastTickTime;
	
	/**
	 * 构造一个计时器
	 * @param delay 计时器间隔
	 * @param listener 回调接口实例
	 */
	public Timer( long delay, ITimerListener listener)
	{
		// Bound to the main looper, so onTimer always runs on the main thread whichever thread
		// creates the timer.
		super(Looper.getMainLooper());
		
		this.delay = delay;
		this.listener = listener;
	}
	
	/**
	 * 设置计时器间隔
	 * @param delay 计时器间隔
	 */
	 public void setDelay(long delay)
	 {
		 this.delay = delay;
	 }
	
	 /**
	  * 获取计时器间隔
	  * @return 计时器间隔
	  */
	 public long getDelay()
	 {
		 return delay;
	 }
	 
	 /**
	  * 获取计时器状态
	  * @return 计时器状态，取值范围 TIMER_STOP = 0; TIMER_RUNNING = 1;  TIMER_PAUSE = 2;
	  */
	 public int getStatus()
	 {
		 return status;
	 }
	 
	 /**
	  * 获取当前计时次数
	  * @return 当前计时次数
	  */
	 public int getCurrentCount()
	 {
		 return currentCount;
	 }
	 
	 /**
	  * 获取总计时次数
	  * @return 总计时次数
	  */
	 public int getTotalCount()
	 {
		 return totalCount;
	 }
	 
	 /**
	  * 启动计数器
	  * @param startDelay 启动延时
	  */
	 public void start(long startDelay) {
		 if (status != TIMER_RUNNING) {
			 status = TIMER_RUNNING;
			 scheduleNext(startDelay);
		 }
	 }

	 /**
	  * 启动计数器
	  */
	 public void start()
	 {
		 if(status != TIMER_RUNNING)
		 {
			 status = TIMER_RUNNING;
			 // The immediate first tick neither counts nor sends a callback, so startWithTimes(3)
			 // gets 1, 2 and 3 one delay apart, as startWithTimes(500, 3) does.
			 tick(true);
		 }
	 }
	
	/**
	 * 启动计时器，并指定次数
	 * @param startDelay 启动延时
	 * @param times 循环次数
	 */
	public void startWithTimes(long startDelay, int times){
		totalCount = times;
		currentCount = 0;
		start(startDelay);
	}

	/**
	 * 启动计时器，并指定次数
	 * @param times 循环次数
	 */
	public void startWithTimes(int times){
		totalCount = times;
		currentCount = 0;
		start();
	}
	
	/**
	 * 停止计时器并清除。
	 */
	public void stop()
	{
		 if(status == TIMER_RUNNING  || status == TIMER_PAUSE)
		 {
			 // Message code 0 is the only message this timer sends.
			 removeMessages(0);
			 status = TIMER_STOP;
			 currentCount = 0;
		 }
	}
	
	/**
	 * 暂停计数器
	 * 
	 * @return 是否暂停成功
	 */
	public boolean pause() {
		boolean pause = true;

		if( status == TIMER_RUNNING)
		{
			// The pending message is removed; resume schedules the next tick.
			removeMessages(0);
			status = TIMER_PAUSE;
		}else
		{
			pause = false;
		}

		return pause;
	}

	/**
	 * 继续计数器
	 * 
	 * @return 是否恢复计时成功
	 */
	public boolean resume() {
		boolean resume = true;

		if( status == TIMER_PAUSE )
		{
			status = TIMER_RUNNING;
			// Resuming always waits one full delay, however much of the interval had already
			// passed.
			scheduleNext(delay);
		}
		else
		{
			resume = false;
		}

		return resume;
	}

	private void scheduleNext(long delay )
	{
		removeMessages(0);
		sendEmptyMessageDelayed(0, delay);
	}
	
	private void tick( boolean first )
	{
		if (!first) currentCount++;

		 // A totalCount of 0 or less never stops; otherwise the tick after the last counted one
		 // stops the timer.
		 if(totalCount > 0 && currentCount > totalCount)
		 {
			 stop();
		 }
		 else
		 {
			 if(!first && listener != null && status == TIMER_RUNNING)
			 {
				 listener.onTimer(currentCount,totalCount);	
			 }

			 if(status == TIMER_RUNNING)
			 {
				 lastTickTime = System.currentTimeMillis();
				 scheduleNext(delay);
			 }
		 }
		
	}
	
	public void handleMessage(Message msg) {
		 tick(false);
	}

	/**
	 * 计时器回调接口
	 */
	public interface ITimerListener {
		/**
		 * 回调方法
		 * @param currentCount 当前已定时次数
		 * @param totalCount 总定时次数
		 */
		public void onTimer(int currentCount, int totalCount);
	}
} // Timer
