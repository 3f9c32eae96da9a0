package com.garnonor.ecommerce;

import com.garbera.basecode.http.RequestManager;
import com.garbera.thirdLoginShareLibrary.QQCoreManager;
import com.garbera.thirdLoginShareLibrary.WBCoreManager;
import com.garbera.thirdLoginShareLibrary.WXCoreManager;
import com.garnonor.ecommerce.common.config.UserConfig;
import com.garnonor.ecommerce.common.db.database.AddressDBHelper;
import com.garnonor.ecommerce.common.db.database.DBOpenHelper;
import com.garnonor.ecommerce.common.db.database.MessageDB;
import com.garnonor.ecommerce.common.db.database.RequestRecordDB;
import com.garnonor.ecommerce.common.http.HttpHelper;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import org.robolectric.shadows.ShadowSystemProperties;

import java.io.File;
import java.lang.reflect.Field;

import stubserver.StubServer;

/**
 * The app as Robolectric hosts it: the host gives the app a native library directory before
 * MyApplication runs, as a device does (SoLoader, under Fresco, reads it), and names this machine
 * as its DNS server, so the served Qiniu SDK, which resolves names itself, reaches the backend
 * replacement (stubs/server, started here first) instead of its fixed public addresses.
 * Robolectric makes a new application for every test while the app's singletons live on, so each
 * start also lets go of the previous test's session, databases, network client (and its requests still in flight), event bus, sign-in managers and update setting, as a
 * freshly started process would.
 */
public class TestHostApplication extends MyApplication {
    @Override
    public void onCreate() {
        File dir = new File(getCacheDir(), "lib");
        dir.mkdirs();
        getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        StubServer.start();
        ShadowSystemProperties.override("net.dns1", System.getProperty("stub.ip"));
        set(UserConfig.class, "instance", null);
        set(DBOpenHelper.class, "instance", null);
        set(AddressDBHelper.class, "instance", null);
        if (RequestManager.mRequestQueue != null) {
            // a new process gets no answers to the previous one's requests
            RequestManager.mRequestQueue.cancelAll(request -> true);
            RequestManager.mRequestQueue.stop();
        }
        set(HttpHelper.class, "instance", null);
        set(EventBus.class, "defaultInstance", null);
        set(WXCoreManager.class, "instance", null);
        set(QQCoreManager.class, "instance", null);
        set(WBCoreManager.class, "instance", null);
        set(UmengUpdateAgent.class, "onlyWifi", false);
        MyApplication.isIMLogin = false;
        super.onCreate();
        set(MessageDB.class, "messageDao", DBOpenHelper.getInstance().getDaoSession().getMessageDao());
        set(RequestRecordDB.class, "requestRecordDao", DBOpenHelper.getInstance().getDaoSession().getRequestRecordDao());
    }

    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
