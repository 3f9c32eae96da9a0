// Stand-in for the Alibaba IM SDK's SysUtil: there is no separate IM service process, so every process is the app's own.
package com.alibaba.wxlib.util;

import android.app.Application;
import android.content.Context;

public class SysUtil {

    public static void setApplication(Application application) {
    }

    public static boolean isTCMSServiceProcess(Context context) {
        return false;
    }
}
