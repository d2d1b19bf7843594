/*
 * Tests the address step that follows scanning a TV box. The page offers a nearby address and the
 * saved ones, or a new address form whose address part comes from a web POI page. A successful
 * bind then switches the page to a five-item guide. Each test first clears tv01's _user so that
 * scanned binds the box to the current user. The helpers read the backend's live device and
 * address records, which let the assertions check what the server stored.
 */
package com.belvodor.lbc.mvp.ui.activity;

import static com.belvodor.lbc.mvp.ui.activity.TvBindActivityTest.click;
import static com.belvodor.lbc.AppHost.logIn;
import static com.belvodor.lbc.mvp.ui.activity.TvBindActivityTest.open;
import static com.belvodor.lbc.mvp.ui.activity.TvBindActivityTest.scanned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.databinding.LbcActivityTvSelectAddressBinding;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The scanned box gets its delivery address (the near one, a saved one or a new one), then the guide shows. */
@RunWith(RobolectricTestRunner.class)
public class TvSelectAddressActivityTest {
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    private static JsonObject device(String id) {
        return AppHost.backend().state.devices.get(id);
    }

    private static JsonObject addr(String uid, String receiveAddr) {
        // Scans the backend's address list for this user's street and returns null when none
        // matches.
        for (JsonObject a : AppHost.backend().state.addrs)
            if (uid.equals(a.get("user_id").getAsString()) && receiveAddr.equals(a.get("receive_addr").getAsString())) return a;
        return null;
    }

    private static String addrId(String uid, String receiveAddr) {
        // Throws a NullPointerException when addr finds no match.
        return addr(uid, receiveAddr).get("id").getAsString();
    }

    @Test
    public void nearAddressBindsTheBoxThenTheGuideShows() {
        String uid = logIn("13900000361");
        // Clears any earlier binding so that opening the bind page inside scanned can bind tv01 to
        // this user.
        device("tv01").remove("_user");
        TvSelectAddressActivity page = open(TvSelectAddressActivity.class, scanned("TVLOGIN-0001"));
        LbcActivityTvSelectAddressBinding v = page.getV();
        // The nearby address is built from the province, city, street and house number of the
        // saved address, and the list holds that one saved address.
        assertEquals("浙江省杭州市延安路100号3幢501", v.nearTvReceiveAddress.tvAddress.getText().toString());
        assertEquals(1, v.rvAddress.getAdapter().getItemCount());
        // Save stays hidden until an address is picked.
        assertEquals(View.GONE, v.tvSave.getVisibility());

        // Picking the nearby address is what makes save usable.
        click(v.nearTvReceiveAddress.ivIcon);
        v.etDeviceName.setText("爸妈的电视");
        click(v.tvSave);
        TvBindActivityTest.settle();
        // The box now points at this user's 延安路100号 address and carries the name entered.
        assertEquals(addrId(uid, "延安路100号"), device("tv01").get("tmr_receive_addr_id").getAsString());
        assertEquals("爸妈的电视", device("tv01").get("device_nick_name").getAsString());
        // After binding, step 1 is hidden and step 2 shows the guide with five entries and its own
        // title.
        assertEquals(View.GONE, v.layoutStep1.getVisibility());
        assertEquals(View.VISIBLE, v.layoutStep2.getVisibility());
        assertEquals("用户操作使用手册", v.layoutTitleBar.tvPageTitle.getText().toString());
        assertEquals(5, v.recyclerView.getAdapter().getItemCount());
        click(v.ivBindGuideDone);
        assertTrue(page.isFinishing());
    }

    @Test
    public void newAddressFromThePoiPageBindsTheBoxAndIncompleteFormsAreRefused() {
        String uid = logIn("13900000363");
        device("tv01").remove("_user");
        TvSelectAddressActivity page = open(TvSelectAddressActivity.class, scanned("TVLOGIN-0001"));
        LbcActivityTvSelectAddressBinding v = page.getV();
        // The new address form is hidden until the add button is pressed.
        assertEquals(View.GONE, v.clAddressAdd.getVisibility());
        click(v.tvAddAddress);
        assertEquals(View.VISIBLE, v.clAddressAdd.getVisibility());
        v.etReceiveName.setText("李四");
        v.etMobile.setText("1391111222");
        // Validation runs in a fixed order: sex, then mobile, then address. Each save stops at the
        // first missing field.
        click(v.tvSave);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        v.rbFemale.setChecked(true);
        click(v.tvSave);
        // "1391111222" has only ten digits, so the mobile is rejected.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        v.etMobile.setText("13911112222");
        click(v.tvSave);
        assertEquals("请选择您的地址", ShadowToast.getTextOfLatestToast());

        click(v.tvAddressArea);
        Activity web = AppHost.launchNext();
        TvBindActivityTest.bridge(web.getWindow().getDecorView()).handleQueue("[{\"handlerName\":\"select_POI\",\"data\":"
                + "\"{\\\"province\\\":\\\"浙江省\\\",\\\"city\\\":\\\"杭州市\\\",\\\"name\\\":\\\"武林广场\\\",\\\"latitude\\\":\\\"30.27\\\",\\\"longitude\\\":\\\"120.16\\\"}\"}]");
        AppHost.waitFor(web::isFinishing, 1000);
        assertEquals("浙江省杭州市武林广场", v.tvAddressArea.getText().toString());
        click(v.tvSave);
        // A missing house number still blocks saving, and no address record has been created yet.
        assertEquals("请填写您的详细地址", ShadowToast.getTextOfLatestToast());
        assertNull(addr(uid, "武林广场"));
        v.etAddressHouse.setText("2单元101");
        click(v.tvSave);
        TvBindActivityTest.settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The new address record is created, and the box points at its id.
        JsonObject a = addr(uid, "武林广场");
        assertEquals(a.get("id").getAsString(), device("tv01").get("tmr_receive_addr_id").getAsString());
        assertEquals("2单元101", a.get("street_number").getAsString());
        // The female choice is stored as sex 2.
        assertEquals(2, a.get("sex").getAsInt());
        assertEquals("13911112222", a.get("mobile_no").getAsString());
        // The page stays open after binding.
        assertFalse(page.isFinishing());
    }
}
