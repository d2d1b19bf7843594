/*
 * Application class. At class load it registers SmartRefreshLayout's default header and footer. In
 * onCreate it caches the status-bar height, starts RtcEngine, creates the location service and
 * vibrator, and starts the Flutter bridge. It also keeps a static flag for whether the main screen
 * is alive, which other code sets and reads.
 */
package com.belvodor.lbc.app;

import android.content.Context;
import android.os.Vibrator;

import androidx.core.content.ContextCompat;

import com.belvodor.app.BaseApplication;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.flutter.FlutterMediator;
import com.belvodor.lbc.app.service.LocationService;
import com.belvodor.utils.SystemBarHelper;
import com.norvidor.libraryrtc.RtcEngine;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class LbcApplication extends BaseApplication {

    /**
     * Created in onCreate, so this stays null until the application has been created.
     */
    public LocationService locationService;
    public Vibrator mVibrator;

    /**
     * Static, so it is shared process-wide and lost when the process dies; set only through
     * setMainAlive.
     */
    private static boolean isMainAlive;

    public static boolean isMainAlive() {
        return isMainAlive;
    }

    public static void setMainAlive(boolean mainAlive) {
        isMainAlive = mainAlive;
    }

    /**
     * 设置全局的Header、Footer构建器
     */
    static {
        // The creators run each time a refresh layout needs a header, not at class load, so
        // getInstance() is read once the application exists.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //设置全局的Header构建器
            return new MaterialHeader(context).setColorSchemeColors(ContextCompat.getColor(getInstance(),R.color.colorPrimary));
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context);
        });
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first so the base class's setup finishes before the app's own
        // services start.
        super.onCreate();
        SystemBarHelper.setStatusHeight(SystemBarHelper.getStatusBarHeight(getApplicationContext()));
        RtcEngine.init(this);
        initBdMap();
        FlutterMediator.init(this);
    }

    private void initBdMap() {
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
    }


}
