// Stand-in for the MiPush SDK's log uploader (com.xiaomi.push.log.b), only what the shipped c.java uses: a queue of log jobs run in order.
package com.xiaomi.push.log;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;

class b {

    Context b_3;
    final ConcurrentLinkedQueue<b$b> a = new ConcurrentLinkedQueue<b$b>();

    /** Runs the queued jobs now; the delay is not kept. */
    static void access$5900(b owner, long delay) {
        b$b job;
        while ((job = owner.a.poll()) != null) {
            job.b();
            job.c();
        }
    }
}
