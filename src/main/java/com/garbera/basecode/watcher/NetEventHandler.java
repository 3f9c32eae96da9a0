/*
 * Callback for network change notifications; it takes no arguments.
 */
package com.garbera.basecode.watcher;

public  interface NetEventHandler {
	
	public abstract void onNetChange();
}
