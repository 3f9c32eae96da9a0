package com.garbera.basecode.watcher;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * WatcherManager looks up a method by event name in this map and invokes it.
 */
public interface ContextWatcher 
{
	/**
	 * 
	 * return all watched method for this event fire
	 */
	public Map<String,Method> getAllWatchedMethod();
}
