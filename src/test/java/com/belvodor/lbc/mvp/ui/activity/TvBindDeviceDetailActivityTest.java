/*
 * Tests the detail page of a bound TV box opened from the device list. The page shows the box's
 * name and address. A new address can be chosen on a web POI page and saved along with a new name,
 * and the box can be unbound. The list updates after each change. A box bound to another account
 * is refused on load, save and unbind, and its server record stays unchanged.
 */
package com.belvodor.lbc.mvp.ui.activity;

import static com.belvodor.lbc.AppHost.screen;
import static com.belvodor.lbc.mvp.ui.activity.TvBindActivityTest.click;
import static com.belvodor.lbc.AppHost.logIn;
import static com.belvodor.lbc.mvp.ui.activity.TvBindActivityTest.nextStarted;
import static com.belvodor.lbc.mvp.ui.activity.TvBindActivityTest.open;
import static com.belvodor.lbc.mvp.ui.activity.TvBindDeviceActivityTest.bound;
import static com.belvodor.lbc.mvp.ui.activity.TvBindDeviceActivityTest.openList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.databinding.LbcActivityTvBindDeviceDetailBinding;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A listed box's detail changes its name and address on the server, and unbinding takes it off the list. */
@RunWith(RobolectricTestRunner.class)
public class TvBindDeviceDetailActivityTest {
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    private static TvBindDeviceDetailActivity openDetail(TvBindDeviceActivity list) {
        // Looks up the edit button through the list's window. findViewById returns the first
        // match, which here is the only bound box.
        list.getWindow().getDecorView().findViewById(R.id.tv_device_edit).performClick();
        return open(TvBindDeviceDetailActivity.class, nextStarted());
    }

    @Test
    public void detailChangesTheAddressAndUnbindingTakesTheBoxOffTheList() {
        String uid = logIn("13900000381");
        // Binds tv01 to this user with the address on 延安路100号, so the detail is filled from that
        // record.
        bound("tv01", uid, "延安路100号");
        TvBindDeviceActivity list = openList("客厅电视");
        TvBindDeviceDetailActivity detail = openDetail(list);
        LbcActivityTvBindDeviceDetailBinding v = detail.getV();
        assertEquals("客厅电视", v.etDeviceName.getText().toString());
        assertEquals("浙江省杭州市延安路100号", v.tvAddressArea.getText().toString());
        assertEquals("3幢501", v.etAddressHouse.getText().toString());

        // Tapping the address area opens a web page for choosing a point, with click spacing the
        // tap past the repeat guard.
        click(v.tvAddressArea);
        Activity web = AppHost.launchNext();
        TvBindActivityTest.bridge(web.getWindow().getDecorView()).handleQueue("[{\"handlerName\":\"select_POI\",\"data\":"
                + "\"{\\\"province\\\":\\\"\\\",\\\"name\\\":\\\"环城北路47号\\\",\\\"latitude\\\":\\\"30.28\\\",\\\"longitude\\\":\\\"120.17\\\"}\"}]");
        // The web page finishes once it has handed the point back to the detail page.
        AppHost.waitFor(web::isFinishing, 1000);
        v.etDeviceName.setText("书房电视");
        v.etMobile.setText("13722223333");
        v.etAddressHouse.setText("5幢101");
        click(v.tvSave);
        // Waits for the save request's loading dialog to close before the toast and the record are
        // checked.
        TvBindActivityTest.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        JsonObject d = AppHost.backend().state.devices.get("tv01");
        assertEquals("书房电视", d.get("device_nick_name").getAsString());
        // The list reloads on its own after the save and shows the new area joined with the new
        // house number.
        AppHost.waitFor(() -> screen(list).contains("浙江省杭州市环城北路47号5幢101"), 5000);
        assertTrue(screen(list).contains("书房电视"));

        detail = openDetail(list);
        click(detail.getV().tvUnbind);
        TvBindDeviceDetailActivity shown = detail;
        AppHost.waitFor(() -> screen(shown).contains("解绑后该设备将无法进行视频问诊和购药，确定要解绑吗？"), 1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TvBindActivityTest.settle();
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Unbinding removes the _user field from the device record.
        assertNull(d.get("_user"));
        AppHost.waitFor(() -> screen(list).contains("暂无数据"), 5000);
        assertFalse(screen(list).contains("书房电视"));
    }

    @Test
    public void anotherAccountsBoxIsNeitherShownNorChangedNorUnbound() {
        // tv02 is bound to the first account, and the second account then tries to use it.
        bound("tv02", logIn("13900000382"), "延安路100号");
        logIn("13900000383");
        // Opens the detail directly by device id, bypassing the list, which would not show this
        // box.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvBindDeviceDetailActivity.class)
                .putExtra(TvBindDeviceDetailActivity.EXTRA_TV_DEVICE_ID, "tv02");
        TvBindDeviceDetailActivity detail = open(TvBindDeviceDetailActivity.class, intent);
        assertEquals("设备不存在或未绑定", ShadowToast.getTextOfLatestToast());
        // The name field stays empty because the load was refused.
        assertEquals("", detail.getV().etDeviceName.getText().toString());
        click(detail.getV().tvUnbind);
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
        click(detail.getV().tvSave);
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
        // The other account's box keeps its original name after the refused save.
        assertEquals("卧室电视", AppHost.backend().state.devices.get("tv02").get("device_nick_name").getAsString());
    }
}
