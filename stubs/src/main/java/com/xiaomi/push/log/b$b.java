// Stand-in for the MiPush SDK's log job (com.xiaomi.push.log.b$b): b() does the work, c() follows it.
package com.xiaomi.push.log;

abstract class b$b {

    b$b(b owner) {
    }

    public abstract void b();

    public abstract void c();
}
