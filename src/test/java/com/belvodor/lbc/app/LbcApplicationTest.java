/*
 * Checks that the application, once Robolectric has created it, is the BaseApplication instance.
 * It also checks that the crash library's handler is installed with the app's error screen, and
 * that the audio-video chat kit's entrance is MainActivity.
 */
package com.belvodor.lbc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvodor.app.BaseApplication;
import com.belvodor.hh.ui.activity.CustomErrorActivity;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.netease.nim.avchatkit.AVChatKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/** The application starts the framework, its SDKs and the crash screen. */
@RunWith(RobolectricTestRunner.class)
public class LbcApplicationTest {
    @Test
    public void startsFrameworkSdksAndCrashScreen() {
        LbcApplication app = (LbcApplication) RuntimeEnvironment.getApplication();
        // The very same object, not just one of the same class.
        assertSame(app, BaseApplication.getInstance());
        // an uncaught exception reaches the crash library, which opens the app's crash screen
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("cat.ereza.customactivityoncrash."));
        // The error screen is read back from the crash library's config, set while the application
        // started.
        assertEquals(CustomErrorActivity.class, CustomActivityOnCrash.getConfig().getErrorActivityClass());
        // The chat kit's options name MainActivity as the screen it enters through.
        assertEquals(MainActivity.class, AVChatKit.getAvChatOptions().entranceActivity);
    }
}
