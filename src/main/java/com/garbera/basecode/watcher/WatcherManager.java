package com.garbera.basecode.watcher;

import com.garbera.basecode.util.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import unnamed.WatcherManagerHolder;

public class WatcherManager 
{
	public static WatcherManager getInstance()
	{
		return WatcherManagerHolder.instance;
	}
	Map<String,ContextWatcher> watchers = new HashMap<String, ContextWatcher>();

	/**
	 * 
	 * onFired
	 * 
	 * @param methodName
	 * @param params : event behavior executed 
	 */
	public void onFired(String methodName, Object[] params)
	{
		// Each watcher is invoked in its own try, so a reflection failure is logged and the
		// remaining watchers are still reached.
		{
			WatchParam param = new WatchParam(params, methodName);
			for(ContextWatcher watch:watchers.values())
			{
				// The method is invoked with a single WatchParam argument, so every watched method
				// must take exactly that one parameter.
				Method method = watch.getAllWatchedMethod()==null?
						null:watch.getAllWatchedMethod().get(methodName);
				if(method!=null)
				{
					try {
						method.invoke(watch, param);
					} catch (IllegalAccessException e) {
						LogUtils.e(e.getLocalizedMessage());
					} catch (InvocationTargetException e) {
						LogUtils.e(e.getLocalizedMessage());
					}
				}
			}
		}
	} 

	public WatcherManager addWatcher(String key,ContextWatcher watcher)
	{
		LogUtils.d("add watcher key "+key);
		// Adding again under the same key replaces the earlier watcher.
		watchers.put(key, watcher);
		return this;
	}

	public ContextWatcher getWatcher(String key)
	{
		return watchers.get(key);
	}

	public void removeWatcher(String key)
	{
		watchers.remove(key);
	}


}
