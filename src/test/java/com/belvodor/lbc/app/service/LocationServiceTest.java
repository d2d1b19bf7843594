/*
 * Tests location with a geocoder shadow that gives one fixed address for any point. The first test
 * sets a platform location and opens MainActivity. It waits for the home bar to show the street,
 * then checks that the cache holds the coordinates as strings and the full address line. The
 * second test sets no location in its body. It waits for the location error text, confirms the
 * dialog and checks that the location settings action was started, while the cached latitude kept
 * its earlier value.
 */
package com.belvodor.lbc.app.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.provider.Settings;
import android.widget.TextView;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.CacheUtils;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The platform's location reaches the app's cache and the home address bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationServiceTest.DeviceGeocoder.class)
public class LocationServiceTest {
    /** The device's geocoder: the address of any point is one street. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available, whatever Robolectric's default would be.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Ignores the coordinates and max, so the bar's street and the cached address are
            // known in advance.
            Address address = new Address(Locale.CHINA);
            address.setThoroughfare("南京东路");
            address.setAddressLine(0, "上海市黄浦区南京东路100号");
            return Collections.singletonList(address);
        }
    }

    @BeforeClass
    public static void backend() {
        // Starts the backend once for the class; its handle is not needed here.
        AppHost.backend();
    }

    @Test
    public void platformLocationReachesCacheAndHomeAddressBar() throws Exception {
        AppHost.locate(31.23, 121.47);
        AppHost.grantPermissions();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TextView bar = main.get().findViewById(R.id.tv_home_local);
        // The bar shows the prefix plus the geocoder's thoroughfare, so a match shows the location
        // went through the geocoder.
        AppHost.waitFor(() -> "送至：南京东路".contentEquals(bar.getText()), 10_000);
        assertEquals("31.23", CacheUtils.INSTANCE.getLatitude());
        assertEquals("121.47", CacheUtils.INSTANCE.getLongitude());
        assertEquals("上海市黄浦区南京东路100号", CacheUtils.INSTANCE.getAddress());
        // Takes the activity through its remaining lifecycle before the next test.
        main.pause().stop().destroy();
    }

    @Test
    public void withoutALocationTheSettingsDialogOpensTheLocationSettings() throws Exception {
        // Read before the screen opens, so the end can show the dialog path left the cached
        // latitude unchanged.
        String latitude = CacheUtils.INSTANCE.getLatitude();
        AppHost.grantPermissions();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.waitFor(() -> AppHost.screen(main.get()).contains("请检查定位服务是否正常开启，尝试重新请求定位"), 10_000);
        // The dialog's confirm button should start the system location settings action, which
        // Robolectric records instead of running.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main.get()).getNextStartedActivity().getAction());
        assertEquals(latitude, CacheUtils.INSTANCE.getLatitude());
        main.pause().stop().destroy();
    }
}
