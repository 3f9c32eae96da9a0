// Stand-in for the WeChat SDK's BaseResp: the answer WeChat returns to the app's entry activity (errCode 0 ok, -2 cancelled).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String transaction;

    public abstract int getType();
}
