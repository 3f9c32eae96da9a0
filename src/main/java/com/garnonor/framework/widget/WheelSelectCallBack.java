/*
 * Result callback that SexSelectDialog stores and exposes through getCallBack.
 */
package com.garnonor.framework.widget;

public interface WheelSelectCallBack {

    public void onCallback(int mode, Object... type);
}
