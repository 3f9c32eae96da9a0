package com.garnonor.ecommerce;

import java.io.File;

/**
 * The app as Robolectric hosts it: the host gives the app a native library directory before
 * MyApplication runs, as a device does (SoLoader, under Fresco, reads it).
 */
public class TestHostApplication extends MyApplication {
    @Override
    public void onCreate() {
        File dir = new File(getCacheDir(), "lib");
        dir.mkdirs();
        getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        super.onCreate();
    }
}
