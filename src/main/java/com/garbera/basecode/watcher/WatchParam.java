package com.garbera.basecode.watcher;

/**
 * The event a watcher method receives: its name and the values it was fired with.
 */
public class WatchParam {
    public final Object[] params;
    public final String methodName;

    public WatchParam(Object[] params, String methodName) {
        this.params = params;
        this.methodName = methodName;
    }
}
