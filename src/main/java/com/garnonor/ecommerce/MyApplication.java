/*
 * Application object that sets up the app's SDKs and shared singletons, limited to the main
 * process. onCreate records the instance and then runs init only when the process is not the IM
 * SDK's TCMS service process and its name equals the package name. init starts the IM SDK, image
 * loading, HTTP, databases, Stetho, push and app update in a fixed order. The static IM handles
 * are filled there, and the isIMLogin flag is reset by MainActivity on logout.
 */
package com.garnonor.ecommerce;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.wxlib.util.SysUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.stetho.Stetho;
import com.garbera.basecode.util.PackageUtil;
import com.garnonor.ecommerce.common.controller.QiniuUploadTool;
import com.garnonor.ecommerce.common.db.database.AddressDBHelper;
import com.garnonor.ecommerce.common.db.database.DBOpenHelper;
import com.garnonor.ecommerce.common.http.HttpHelper;
import com.garnonor.ecommerce.common.service.AppUpdate;
import com.garnonor.ecommerce.mall.view.alibc.ChattingOperationCustomSample;
import com.garnonor.ecommerce.mall.view.alibc.ChattingUICustomSample;
import com.garnonor.greendao.DaoSession;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.LogAdapter;

public class MyApplication extends MultiDexApplication {

    /**
     * Set only outside the TCMS service process; in that process getContext returns null.
     */
    private static Context appContext;
    private final static String APPID = "YOUR_IM_APP_KEY";
    private static MyApplication instance;

    private final String imAppId = "YOUR_MIPUSH_APP_ID";
    private final String imAppKey = "YOUR_MIPUSH_APP_KEY";

    /**
     * Filled by initIMSdk and null in any process where init has not run.
     */
    public static YWIMKit mIMKit;
    public static YWIMCore mImCore;
    public static boolean isIMLogin = false;
    public static boolean isTrack = false;

    public static MyApplication getInstance() {
        if (instance == null) {
            synchronized (MyApplication.class) {
                if (instance == null) {
                    instance = new MyApplication();
                }
            }
        }
        return instance;
    }

    final Handler mainHandler = new Handler();

    public static Context getContext() {
        return appContext;
    }

    public static String TAG = "MyApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any process check, so it is set in every process.
        instance = this;
        SysUtil.setApplication(this);

        // The TCMS service process gets only SysUtil's application reference, and no other setup
        // runs there.
        if (!SysUtil.isTCMSServiceProcess(this)) {
            appContext = this;
            String curProcessName = getProcessNameByPid(android.os.Process.myPid());
            PackageInfo packageInfo = PackageUtil.getPackageInfo(MyApplication.appContext);
            // Case-insensitive match against the package name. A null name, returned when no
            // resolvable process matched, also skips initialization.
            if (curProcessName != null && curProcessName.equalsIgnoreCase(packageInfo.packageName)) {
                QiniuUploadTool.init();
                init();
            }
        }
    }

    public void init() {
        // The IM SDK is started before the other libraries, and its chatting customizations are
        // bound at the same time.
        initIMSdk();

        initFresco();
        initHttp();
        initDatabases();
        initStetho();
        initMiPush();

        initAppUpdate();
    }

    private void initAppUpdate() {
        AppUpdate.init(getApplicationContext());
    }

    private void initIMSdk() {
        YWAPI.init(this, APPID);

        mIMKit = (YWIMKit) YWAPI.getIMKitInstance();
        mImCore = mIMKit.getIMCore();

        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_POINTCUT, ChattingOperationCustomSample.class);
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUICustomSample.class);
    }

    private void initMiPush() {
        // Registration and the push log adapter happen only when this pid's process name equals
        // the package name exactly.
        if (isMainProcess()) {
            MiPushClient.registerPush(this, imAppId, imAppKey);
            Logger.setLogger(this, new LogAdapter(this));
        }
    }

    public void initHttp() {
        HttpHelper.initialize(this);
    }

    private void initFresco() {
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new RequestLoggingListener());
        // Every image request is logged through the listener set, and downsampling is enabled for
        // decoding.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setRequestListeners(requestListeners)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(this, config);
    }

    private void initDatabases() {
        DBOpenHelper.initializeInstance(this, null);
        AddressDBHelper.initializeInstance(this);
    }

    /**
     * Works only after initDatabases has run in this process.
     */
    public DaoSession getDaoSession() {
        return DBOpenHelper.getInstance().getDaoSession();
    }

    private void initStetho() {
        Stetho.initializeWithDefaults(this);
    }


    private String getProcessNameByPid(int pid) {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        // Walks the running processes looking for the given pid, and returns null if no entry
        // matches and resolves.
        Iterator<ActivityManager.RunningAppProcessInfo> it = am.getRunningAppProcesses().iterator();
        PackageManager pm = getPackageManager();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo appInfo = it.next();
            try {
                if (appInfo.pid == pid) {
                    // skips processes whose name is not a resolvable application
                    pm.getApplicationLabel(pm.getApplicationInfo(appInfo.processName, PackageManager.GET_META_DATA));
                    return appInfo.processName;
                }
            } catch (Exception e) {
                continue;
            }
        }
        return null;
    }


    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        // True only when an entry matches both this pid and the exact package name.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
