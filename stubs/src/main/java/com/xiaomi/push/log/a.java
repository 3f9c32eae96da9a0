// Stand-in for the MiPush SDK's log packer (com.xiaomi.push.log.a), only what the shipped c.java uses: the stand-in push client writes no log files, so nothing is packed.
package com.xiaomi.push.log;

import android.content.Context;

import java.io.File;
import java.util.Date;

class a {

    void a(int days) {
    }

    /** The packed log file for the dates, or null when there is none. */
    File a(Context context, Date start, Date end, File dir) {
        return null;
    }
}
