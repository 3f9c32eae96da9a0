/*
 * Base watcher for activity lifecycle events: subclasses implement the six on-prefixed callbacks,
 * and getAllWatchedMethod exposes them by name so they can be invoked reflectively.
 */
package com.garbera.basecode.watcher;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityWatcher implements ContextWatcher 
{
	Map<String,Method> watchedMethods = new HashMap<String, Method>();

	@Override
	public Map<String, Method> getAllWatchedMethod() 
	{
		// The map is built on the first call and cached; later calls return it without scanning
		// again.
		if(!watchedMethods.isEmpty())
			return watchedMethods;

		// getDeclaredMethods sees only the concrete subclass's own methods, and any whose name
		// starts with "on" is collected.
		Method[] methods = this.getClass().getDeclaredMethods();
		if(methods == null)
			return null;

		for(int i = 0;i<methods.length;i++)
		{
			final Method outerMethod = methods[i];
			if(outerMethod.getName().startsWith("on"))
			{
				// Overloads sharing a name overwrite one another, so the last in array order wins.
				watchedMethods.put(outerMethod.getName(), outerMethod);
			}
		}

		return watchedMethods;
	}
	
	public abstract void onCreate(WatchParam param);
	
	public abstract void onStart(WatchParam param);
	
	public abstract void onResume(WatchParam param);
	
	public abstract void onPause(WatchParam param);
	
	public abstract void onStop(WatchParam param);
	
	public abstract void onDestroy(WatchParam param);
}
