package com.belvodor.lbc.mvp.ui.activity;

import static com.belvodor.lbc.AppHost.screen;
import static com.belvodor.lbc.AppHost.logIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belvodor.commonsdk.utils.Bus;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The boxes bound to the user are listed, and the list reloads when a box changes. */
@RunWith(RobolectricTestRunner.class)
public class TvBindDeviceActivityTest {
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    /** The server's record of a box bound to the user, delivered to the user's address of that street. */
    static void bound(String deviceId, String uid, String receiveAddr) {
        JsonObject d = AppHost.backend().state.devices.get(deviceId);
        d.addProperty("_user", uid);
        for (JsonObject a : AppHost.backend().state.addrs)
            if (uid.equals(a.get("user_id").getAsString()) && receiveAddr.equals(a.get("receive_addr").getAsString()))
                d.add("tmr_receive_addr_id", a.get("id"));
    }

    /** The list, opened as the Mine page's "绑定设备" menu opens it, once it shows the text. */
    static TvBindDeviceActivity openList(String shows) {
        LbcRouter.open(RuntimeEnvironment.getApplication(), "绑定设备", "/lbc/Page_TvBindDeviceActivity");
        TvBindDeviceActivity list = (TvBindDeviceActivity) AppHost.launchNext();
        AppHost.waitFor(() -> screen(list).contains(shows), 5000);
        return list;
    }

    @Test
    public void boundBoxesAreListedAndTheListReloadsWhenOneChanges() {
        String other = logIn("13900000370");
        bound("tv02", other, "延安路100号");
        String uid = logIn("13900000371");
        TvBindDeviceActivity list = openList("暂无数据");
        assertFalse(screen(list).contains("已绑定的电视设备"));

        bound("tv01", uid, "文一西路998号");
        Bus.post(true, "lbc/update_device_info");
        AppHost.waitFor(() -> screen(list).contains("客厅电视"), 5000);
        assertTrue(screen(list).contains("浙江省杭州市文一西路998号A座12楼"));
        assertTrue(screen(list).contains("已绑定的电视设备"));
        assertFalse(screen(list).contains("卧室电视"));
    }
}
