package com.garnonor.ecommerce;

import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;

import stubserver.StubServer;

/**
 * The app as Robolectric hosts it: the host gives the app a native library directory before
 * MyApplication runs, as a device does (SoLoader, under Fresco, reads it), and names this machine
 * as its DNS server, so the served Qiniu SDK, which resolves names itself, reaches the backend
 * replacement (stubs/server, started here first) instead of its fixed public addresses.
 */
public class TestHostApplication extends MyApplication {
    @Override
    public void onCreate() {
        File dir = new File(getCacheDir(), "lib");
        dir.mkdirs();
        getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        StubServer.start();
        ShadowSystemProperties.override("net.dns1", System.getProperty("stub.ip"));
        super.onCreate();
    }
}
