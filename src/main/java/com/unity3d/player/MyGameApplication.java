/*
 * Starts the app process. After the base Application setup it initialises the plugin base,
 * configures Adjust and links it to activity resume and pause, then starts the YFDataAgent data
 * SDK. Both SDKs read the UnityBridge flags once, here, so the flags must already hold their
 * intended values when onCreate runs.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.fineboost.core.plugin.BaseApplication;
import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MyGameApplication extends Application {
    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/unity3d/player/MyGameApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        BaseApplication.init(this);
        initAdjust();
        init();
    }
    private void initAdjust(){
        // isDebug selects the sandbox environment and false selects production. The flag is read
        // only here, so changing it later does not move Adjust to the other environment.
        String environment = UnityBridge.isDebug ? AdjustConfig.ENVIRONMENT_SANDBOX : AdjustConfig.ENVIRONMENT_PRODUCTION;
        /** 配置Adjust */
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment);

        /** 初始化Adjust */
        Adjust.onCreate(config);
        // Adjust needs resume and pause reports to track sessions, and registering these callbacks
        // supplies them for every activity in the app.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }
    /**
     * Only resume and pause are forwarded to Adjust, and the other lifecycle callbacks do nothing.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks{
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
    }
    private void init(){
        // The log switch is set before init, so logging during initialisation already follows
        // isShowLog.
        YFDataAgent.setLogSwitch(UnityBridge.isShowLog);
        YFDataAgent.init(this, new AcquInitCallBack() {
            /** 初始化数据采集SDK成功时回调 */
            @Override
            public void onInitSuccess() {
                Log.d("UnityPlayerActivity", ">>> MyApplication_onInitSuccess");
            }

            /** 初始化数据采集SDK失败时回调 */
            @Override
            public void onInitFailed(String msg) {
                Log.d("UnityPlayerActivity", ">>> MyApplication_onInitFailed");
            }
        });
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the extra dex files are installed before any
        // SDK class is loaded.
        MultiDex.install(base);
        android.support.multidex.MultiDex.install(this);
    }
}
