/*
 * Drives the nearby-store screen under Robolectric. The test fakes a location near the stores and
 * registers two map apps as installed, then opens the page through the router from the main
 * screen. It checks that the three stores arrive nearest first, and then checks the view intent
 * sent for each map app. navigateWith runs twice on the same page and list, and each run consumes
 * only the intent that its own tap started.
 */
package com.belvodor.lbc.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.CacheUtils;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.lbc.mvp.model.entity.Store;
import com.belvodor.lbc.mvp.ui.adapter.HomeStoreAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

/** Pharmacies near the located user, nearest first; navigation by a map app to the store's point. */
@RunWith(RobolectricTestRunner.class)
public class NearbyStoreActivityTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    private static String navigateWith(NearbyStoreActivity page, RecyclerView list, String app) {
        list.getChildAt(0).findViewById(R.id.view_click_address).performClick();
        AppHost.waitFor(() -> AppHost.screen(page).contains(app), 5_000);
        LoginActivityTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app);
        // This is a one-element array because the lambda can only capture effectively final
        // locals. The predicate stores the intent while it tests it.
        Intent[] nav = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the second call sees only
        // the intent its own tap started.
        AppHost.waitFor(() -> (nav[0] = shadowOf(page).getNextStartedActivity()) != null, 10_000);
        assertEquals(Intent.ACTION_VIEW, nav[0].getAction());
        return nav[0].getDataString();
    }

    @Test
    public void listsByDistanceAndNavigatesToTheTransformedPoint() throws Exception {
        AppHost.grantPermissions();
        Application app = RuntimeEnvironment.getApplication();
        AppHost.locate(30.215, 120.205);
        // Registers a PackageInfo for each map package so that the shadow package manager reports
        // both as installed.
        for (String map : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = map;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = map;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The nearby page is opened only after the main screen has written the faked latitude to
        // CacheUtils.
        AppHost.waitFor(() -> "30.215".equals(CacheUtils.INSTANCE.getLatitude()), 10_000);
        LbcRouter.open(main, "/lbc/Page_NearbyStoreActivity");
        NearbyStoreActivity page = LoginActivityTest.next(NearbyStoreActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Waits for a laid-out child as well as the three items, since navigateWith reads
        // getChildAt(0).
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0, 10_000);
        assertEquals("[百草堂药店(滨江店), 仁心药房(西湖店), 康宁大药房(武林店)]", ((HomeStoreAdapter) list.getAdapter()).getData().stream()
                .map(Store::getStoreName).collect(Collectors.toList()).toString());
        // This point differs from the one in the second URI, which is sent unchanged as bd09ll.
        // Both exact values are pinned, so any change to the conversion fails here.
        assertEquals("amapuri://route/plan/?dlat=30.204125&dlon=120.203488&dname=杭州市滨江区江南大道88号&dev=0&t=2",
                navigateWith(page, list, "高德地图"));
        assertEquals("baidumap://map/direction?destination=name:杭州市滨江区江南大道88号|latlng:30.210000,120.210000"
                + "&coord_type=bd09ll&mode=walking&src=com.belvodor.lbc", navigateWith(page, list, "百度地图"));
    }
}
