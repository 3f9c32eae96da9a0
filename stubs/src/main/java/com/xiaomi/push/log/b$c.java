// Stand-in for the MiPush SDK's log upload job (com.xiaomi.push.log.b$c): uploading goes to the push service, so nothing is sent.
package com.xiaomi.push.log;

import java.io.File;

class b$c extends b$b {

    b$c(b owner, String tag, String description, File file, boolean upload) {
        super(owner);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}
