/*
 * Hooks that set up the app's SDKs at the base Application's lifecycle points. attachBaseContext
 * gives each non-main process its own WebView data directory. onCreate then starts, in a fixed
 * order, MMKV storage, Umeng analytics (tagged with the install channel), MobSDK, push, the NIM
 * messaging client with its audio/video kit, the crash screen, and a global RxJava error handler.
 * The static helpers getAppChannel, getProcessName and initWebViewDataDirectory can be called by
 * other code.
 */
package com.belvodor.lbc.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.belvodor.app.AppLifecycles;
import com.belvodor.hh.ui.activity.CustomErrorActivity;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.igexin.sdk.PushManager;
import com.leon.channel.helper.ChannelReaderUtil;
import com.mob.MobSDK;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.plugins.RxJavaPlugins;

import timber.log.Timber;

/**
 * App lifecycle onCreate
 **/
public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(Application application, Context base) {
        //WebView多进程数据目录隔离
        initWebViewDataDirectory(application);
    }

    @Override
    public void onCreate(Application application) {
        initKv(application);
        initUm(application);
        initMob(application);
        initPush(application);
        initNIM(application);
        initCustomCrash();
        setRxJavaErrorHandler();
    }

    @Override
    public void onTerminate(Application application) {

    }

    /**
     * KV存储
     */
    private void initKv(Application application) {
        MMKV.initialize(application);
    }

    /**
     * 崩溃退出
     */
    private void initCustomCrash() {
        // A crash sends the user to CustomErrorActivity with details and a restart button. Crashes
        // less than 2000 ms apart are not sent to that screen again, which stops a
        // crash-and-restart loop.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                .enabled(true)
                .showErrorDetails(true)
                .showRestartButton(true)
                .logErrorOnRestart(true)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorActivity(CustomErrorActivity.class)
                .apply();
    }

    /**
     * Analytics
     */
    private void initUm(Application application) {
        // The channel from getAppChannel is passed as the analytics channel, so every install
        // reports at least "official".
        UMConfigure.init(application
                , "YOUR_UMENG_APP_KEY"
                , getAppChannel(application)
                , UMConfigure.DEVICE_TYPE_PHONE
                , "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    /**
     * @function: 获取渠道包信息
     */
    public static String getAppChannel(Application context) {
        // Reading the channel can fail in two ways: it throws, or it returns null or empty. Both
        // fall back to "official". For example, an APK with no channel data yields "official".
        String channel;
        String DEFAULT_CHANNEL = "official";
        try {
            channel = ChannelReaderUtil.getChannel(context);
        } catch (Exception e) {
            e.printStackTrace();
            channel = DEFAULT_CHANNEL;
        }
        if (TextUtils.isEmpty(channel)) {
            channel = DEFAULT_CHANNEL;
        }
        return channel;
    }

    /**
     * mob
     */
    private void initMob(Application application) {
        MobSDK.init(application);
    }

    /**
     * push
     */
    private void initPush(Application application) {
        PushManager.getInstance().initialize(application);
    }

    private static void logPushMessage(String msg) {
        Timber.tag("PUSH_LOG").i(msg);
    }

    /**
     * 处理RxJava中出现的异常，如果没有处理，默认程序就会被crash掉。
     */
    private void setRxJavaErrorHandler() {
        // Without a handler, RxJava rethrows errors it cannot deliver, such as from a disposed
        // stream, and the app crashes. Here they are only logged.
        RxJavaPlugins.setErrorHandler(e -> {
            e.printStackTrace();
            Timber.e("App setRxJavaErrorHandler %s", e.getMessage());
        });
    }

    /**
     * 获取当前进程的名字
     *
     * @param context
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // getRunningAppProcesses can return null. The NullPointerException that follows is caught
        // here, and the method returns null like a pid with no match.
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化WebView目录
     *
     * @param context
     */
    public static void initWebViewDataDirectory(Context context) {
        // From API 28, processes of one app may not share a WebView data directory. Any process
        // whose name differs from the package name gets its process name as a suffix, and the main
        // process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * nim
     */
    private void initNIM(Application application) {
        // The null login info means no automatic login at init. NIMClient.init runs in every
        // process; only the main process goes on to start the audio/video kit.
        NIMClient.init(application, null, NimSDKOptionConfig.getSDKOptions(application));

        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(application)) {
            // 初始化音视频模块
            initAVChatKit(application);
        }
    }

    /**
     * 音视频模块启动
     *
     * @param application
     */
    private void initAVChatKit(Application application) {
        AVChatKit.setContext(application);
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {

            }
        };
        // Tapping a call notification opens MainActivity, which shows the launcher icon.
        avChatOptions.entranceActivity = MainActivity.class;
        avChatOptions.notificationIconRes = R.drawable.lbc_ic_launcher;
        AVChatKit.init(avChatOptions);

        // 设置群组数据提供者
        AVChatKit.setTeamDataProvider(new ITeamDataProvider() {
            @Override
            public String getDisplayNameWithoutMe(String teamId, String account) {
                return account;
            }

            @Override
            public String getTeamMemberDisplayName(String teamId, String account) {
                return account;
            }
        });
    }
}
