/*
 * Opens the order centre from the my tab's orders entry and checks the address each web tab loads:
 * a fixed base with the user's token and the device's last known network location appended. The
 * location is set in the shadow LocationManager and permissions are granted before MainActivity is
 * built, so the appended coordinates are known in advance. The local find and url helpers search
 * the decor view tree, and url stays null until a web view is shown, which the waits use to tell
 * that a tab has loaded.
 */
package com.belvodor.lbc.mvp.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.LoginActivityTest;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order centre opens from the my page on the medicine orders page, with the user's token and location appended. */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Test
    public void opensFromTheMyPageOnTheUsersOrderPages() throws Exception {
        LoginActivityTest.logIn("13900000029");
        AppHost.grantPermissions();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        // Worked order: the coordinates set above are appended longitude first, as
        // "&longitude=120.1551&latitude=30.2741".
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        AppHost.waitFor(() -> AppHost.screen(main).contains("我的钱包"), 10_000);
        View item = find(main.getWindow().getDecorView(), "我的订单");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Activity centre = AppHost.launchNext();
        assertTrue(centre instanceof OrderCenterActivity);
        String appended = "&token=" + UserHelper.getInstance().getTokenId() + "&longitude=120.1551&latitude=30.2741";
        AppHost.waitFor(() -> url(centre) != null, 5_000);
        // The medicine tab is the one shown first.
        assertEquals("https://h5.example/order?app_id=YOUR_MED_APP_ID" + appended, url(centre));
        centre.findViewById(R.id.rb_tab_shopping).performClick();
        AppHost.waitFor(() -> url(centre) != null, 5_000);
        assertEquals("https://h5.example/middle/page/?app_id=YOUR_SHOP_APP_ID&state=https://m.shop.example/lborderlist" + appended, url(centre));
        // back goes to the tab shown: the medicine page, with no history, closes the centre; the shopping page's is kept
        WebView shopping = (WebView) find(centre.getWindow().getDecorView(), WebView.class);
        shadowOf(shopping).pushEntryToHistory(url(centre));
        shadowOf(shopping).pushEntryToHistory("https://m.shop.example/lborderlist/1");
        centre.findViewById(R.id.rb_tab_med).performClick();
        centre.findViewById(R.id.tv_back).performClick();
        assertTrue(centre.isFinishing());
        assertEquals(0, shadowOf(shopping).getGoBackInvocations());
    }

    /** The address loaded by the page shown (the last one added). */
    private static String url(Activity centre) {
        View web = find(centre.getWindow().getDecorView(), WebView.class);
        // Gives the last loaded address of the WebView that find returns, and only while it is
        // shown; otherwise null.
        return web != null && web.isShown() ? shadowOf((WebView) web).getLastLoadedUrl() : null;
    }

    /** The last view under v that is of that class or shows that text (the orders grid's entry, not its section title). */
    private static View find(View v, Object what) {
        // A Class argument matches by type. Any other value matches a TextView whose text equals
        // it exactly.
        if (what instanceof Class ? ((Class<?>) what).isInstance(v) : v instanceof TextView && what.equals(((TextView) v).getText().toString())) return v;
        // Children are walked from last to first, depth first, so the last match in layout order
        // wins. A non-group starts at -1 and skips the loop.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View f = find(((ViewGroup) v).getChildAt(i), what);
            if (f != null) return f;
        }
        return null;
    }
}
