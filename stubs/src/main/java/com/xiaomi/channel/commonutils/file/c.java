// Stand-in for the MiPush SDK's file helper (com.xiaomi.channel.commonutils.file.c), only the check the shipped push/log/c.java uses.
package com.xiaomi.channel.commonutils.file;

import android.os.Environment;

public class c {

    /** True when external storage can be written. */
    public static boolean d() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
