/*
 * Drives the home tab of the main screen under Robolectric against the in-process backend, whose
 * shared State each test seeds before opening and reads afterwards to check what reached the
 * server. Tests that log in use distinct numbers, so cart and purchase entries keyed by user id do
 * not collide in that shared State. Each test opens the main screen with open(null) and polls with
 * AppHost.waitFor until asynchronous loads land, since nothing is shown synchronously. It then
 * asserts what the tab shows and which web address or activity a tap opens.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.find;
import static com.belvodor.lbc.AppHost.logIn;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.open;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.root;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.started;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.tap;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvodor.backend.State;
import com.belvodor.commonsdk.utils.Bus;
import com.belvodor.hh.ui.dialog.CommonTipDialogFragment;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.entity.UserLocation;
import com.belvodor.lbc.mvp.ui.activity.MainActivityTest;
import com.belvodor.lbc.mvp.ui.activity.NearbyStoreActivity;
import com.belvodor.lbc.mvp.ui.dialog.GiveVipDialog;
import com.belvodor.lbc.mvp.ui.dialog.GuideVipCodeDialog;
import com.belvodor.utils.DataHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The home tab's parts, each fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * The backend's State, taken once when the class loads; tests put carts, deliveries and VIP
     * grants into it and read carts and purchases back from it.
     */
    private static final State S = AppHost.backend().state;

    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /**
     * Closes the main screen after every test, so the next test's open(null) is not checked
     * against views left over from the previous one.
     */
    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    /**
     * Looks the id up under the current root on every call rather than caching it, so polls see
     * views added or replaced by later layout passes.
     */
    private static View view(int id) {
        return root().findViewById(id);
    }

    /**
     * Polls for up to 10 s until the view is visible and its text equals the expected text
     * exactly. The view must be a TextView, or the cast throws inside the poll.
     */
    private static void waitText(int id, String text) {
        AppHost.waitFor(() -> view(id).isShown() && text.contentEquals(((TextView) view(id)).getText()), 10_000);
    }

    /**
     * Only the most recent dialog is checked, so if another dialog opens after the wanted one, the
     * wait times out instead of finding it.
     */
    private static Dialog dialog(Class<?> type) {
        AppHost.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void menuGridAndBannerComeFromTheRecommendGroupAndOpenTheirTargets() throws Exception {
        open(null);
        // The three menu labels come from the backend's recommend group, so all of them are polled
        // for before any tap, since the grid fills in asynchronously.
        for (String name : new String[]{"电视绑定", "问诊订单", "会员中心"}) AppHost.waitFor(() -> find(root(), name) != null, 10_000);
        tap("附近药店");
        started(NearbyStoreActivity.class);
        // The banner view holds its ViewPager as its first child. The two pages checked below are
        // the backend's banner entries.
        ViewPager banner = (ViewPager) ((ViewGroup) view(R.id.banner_view)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals("https://m.shop.example/aidPlan", web());
    }

    @Test
    public void searchBarShowsTheChosenAddressAndOpensCartSearchAndMemberCode() throws Exception {
        String uid = logIn("13900000011");
        // Puts quantity 3 of one product into this user's server cart before opening, so the badge
        // must come from the server: 3 is shown.
        S.carts.put(uid, new HashMap<>(Map.of("P105", 3)));
        open(null);
        waitText(R.id.tv_cart_count, "3");
        // The posted location's address becomes the header text after the "送至：" prefix. Its last
        // field, "A7", is carried into the cart page address as receiveId.
        Bus.post(new UserLocation("120.148", "30.259", "北山街8号", null, null, null, null, null, null, "A7"), "lbc/select_address");
        waitText(R.id.tv_home_local, "送至：北山街8号");
        view(R.id.cl_cart).performClick();
        assertEquals("https://m.shop.example/big/cart?receiveId=A7", web());
        view(R.id.tv_title_search).performClick();
        assertEquals("https://m.shop.example/searchOut", web());
        view(R.id.iv_code).performClick();
        assertEquals("https://m.shop.example/memberCode", web());
    }

    @Test
    public void cartBadgeShowsTheServersCountUpTo99() throws Exception {
        String uid = logIn("13900000012");
        // Worked number: the server cart starts at 99, which the badge shows as is. Adding one
        // more product makes 100, which the badge caps as "99+".
        S.carts.put(uid, new HashMap<>(Map.of("P105", 99)));
        open(null);
        waitText(R.id.tv_cart_count, "99");
        Bus.post("P101", "lbc/add_cart");
        waitText(R.id.tv_cart_count, "99+");
        // Sums every quantity in the server cart (99 + 1 = 100), proving the add went to the
        // server and did not only change the badge.
        assertEquals(100, S.carts.get(uid).values().stream().mapToInt(i -> i).sum());
    }

    @Test
    public void recentlyBoughtAddsToCartOpensAndClearsOnTheServer() throws Exception {
        String uid = logIn("13900000013");
        open(null);
        RecyclerView list = (RecyclerView) view(R.id.rv_buy);
        // Waits for exactly two bought rows from the backend, so that child 0 and child 1 both
        // exist for the clicks below.
        AppHost.waitFor(() -> list.isShown() && list.getChildCount() == 2, 10_000);
        list.getChildAt(0).findViewById(R.id.iv_add_cart).performClick();
        waitText(R.id.tv_cart_count, "1");
        assertEquals(Integer.valueOf(1), S.carts.get(uid).get("P101"));
        list.getChildAt(1).performClick();
        assertEquals("https://m.shop.example/ebaoDetail?ebaoProductId=P104", web());
        view(R.id.tv_clear_record).performClick();
        // A zero-timeout wait with an always-true condition is used as a settle step, so that the
        // confirm dialog fragment is added before it is searched for.
        AppHost.waitFor(() -> true, 0);
        HomeFragment home = (HomeFragment) MainActivityTest.shown(HomeFragment.class);
        // The confirm dialog is a child fragment of HomeFragment, not of the activity. get()
        // throws if it never appeared.
        CommonTipDialogFragment confirm = (CommonTipDialogFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommonTipDialogFragment).findFirst().get();
        confirm.getView().findViewById(R.id.btn_confirm).performClick();
        AppHost.waitFor(() -> !view(R.id.rl_lbc_view_home_buy).isShown(), 10_000);
        // After confirming, no purchase in the server State may still carry this user's id in
        // "_user".
        assertTrue(S.purchases.stream().noneMatch(p -> uid.equals(p.get("_user").getAsString())));
    }

    @Test
    public void deliveryTipShowsTheServersOrderAndOpensIt() throws Exception {
        // Seeds a delivering order for this user whose time lies 3600 s after the State's clock,
        // so the tip shows it and its tap opens that order's page.
        S.addDelivery(logIn("13900000014"), "SO2024", 2, S.now + 3600);
        open(null);
        tap("骑手正在配送");
        assertEquals("https://m.shop.example/orderView/SO2024", web());
    }

    @Test
    public void familyCardShowsTheLatestRemindAndHealthImageOpensTheHealthTab() throws Exception {
        logIn("13900000015");
        open(null);
        // The family card must show a remind text matching "妈妈 " followed by " 测量了", which comes
        // from the server's latest record.
        AppHost.waitFor(() -> ((TextView) view(R.id.tv_notice_single)).getText().toString().matches("妈妈 .* 测量了.*"), 10_000);
        view(R.id.cl_home_sec_family).performClick();
        assertTrue(web().startsWith("https://m.shop.example/family/record?family_member_id="));
        view(R.id.iv_home_sec_health).performClick();
        // The health image switches tabs inside the same main screen rather than starting an
        // activity, so the wait looks for a shown HealthFragment.
        AppHost.waitFor(() -> MainActivityTest.shown(HealthFragment.class) != null, 10_000);
    }

    @Test
    public void giftedVipPopsUpAndOpensTheMemberCentre() throws Exception {
        // A gifted grant written to State before opening makes GiveVipDialog appear on open. Its
        // confirm button leads to the member centre page.
        S.grantVip(logIn("13900000016"), 30, true);
        open(null);
        dialog(GiveVipDialog.class).findViewById(R.id.btn_confirm).performClick();
        assertEquals("https://m.shop.example/aidPlan", web());
    }

    @Test
    public void memberCodeGuideShowsUntilTappedAway() throws Exception {
        logIn("13900000017");
        open(null);
        dialog(GuideVipCodeDialog.class).findViewById(R.id.root_view).performClick();
        // Tapping the guide away stores "guide_vip_code" as true in shared preferences. That flag
        // is what keeps the guide from returning.
        assertTrue(DataHelper.getBoolSF(RuntimeEnvironment.getApplication(), "guide_vip_code"));
        // Clears the recorded dialogs, so the check below can only see dialogs raised after the
        // pause and resume.
        ShadowDialog.reset();
        MainActivityTest.main().pause().resume();
        // Runs settle passes every 50 ms for 3 s, giving a delayed guide dialog time to appear
        // before the check that it did not.
        for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end; Thread.sleep(50)) AppHost.waitFor(() -> true, 0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof GuideVipCodeDialog);
    }
}
