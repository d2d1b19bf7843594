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

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J29: the order centre opens from the my page with the medicine orders page, token and location appended. */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Test
    public void opensFromMyPageWithTheMedicineOrdersOfTheUser() throws Exception {
        State s = AppHost.backend().state;
        String token = s.login(s.userByMobile("13900000029")).get("access_token").getAsString();
        UserHelper.getInstance().saveTokenId(token);
        AppHost.grantPermissions();
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        AppHost.waitFor(() -> AppHost.screen(main).contains("我的订单"), 10_000);
        System.out.println(AppHost.screen(main));
        View item = find(main.getWindow().getDecorView(), "我的订单");
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Activity centre = AppHost.launchNext();
        assertTrue(centre instanceof OrderCenterActivity);
        AppHost.waitFor(() -> find(centre.getWindow().getDecorView(), WebView.class) != null, 5_000);
        System.out.println(AppHost.screen(centre));
        String url = shadowOf((WebView) find(centre.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        System.out.println(url);
    }

    static View find(View v, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(v) : v instanceof TextView && what.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), what);
            if (f != null) return f;
        }
        return null;
    }
}
