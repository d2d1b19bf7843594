/*
 * Builds consult orders and prescriptions directly in the backend state, opens each order from the
 * consult orders list and checks the medication plan screen. The backend clock is set once to the
 * wall clock, so validity given in seconds lines up with the countdown the app shows. Each test
 * logs in a different mobile, adds one order, taps the first row's medication button and takes the
 * started MedPlanActivity. Tip, title and button are compared per prescription as the pages
 * change. The button's web url is read from the next started activity.
 */
package com.belvodor.lbc.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.ui.user.fragment.MyOrderFragmentTest;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The medication plan of a consult order shows its prescription, the time left to buy it and the way to buy. */
@RunWith(RobolectricTestRunner.class)
public class MedPlanActivityTest {
    @BeforeClass
    public static void backend() {
        // The backend's now is in seconds since the epoch; matching it to the test's clock makes
        // the countdown start from the validity given.
        AppHost.backend().state.now = System.currentTimeMillis() / 1000;
    }

    @Test
    public void showsThePrescriptionWithItsTimeLeftAndOpensThePurchase() {
        State s = AppHost.backend().state;
        JsonObject order = s.addOrder(LoginActivityTest.logIn("13900000033"), 2, 3, "0");
        // 2 * 86400 + 3600 = 176400 seconds, which is 49 hours; when the screen reads it the
        // countdown is 49:00:00 or just under, hence 4[89] in the pattern.
        JsonObject rx = s.addPrescription(order.get("id").getAsString(), 2 * 86400 + 3600);
        // The plan is opened from a list row, as a user would open it.
        RecyclerView list = MyOrderFragmentTest.consultOrders().findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.tv_look_med).performClick();
        Activity plan = AppHost.launchNext();
        assertTrue(plan instanceof MedPlanActivity);
        // The hours field counts total hours, not hours within a day, which the 4[89] pattern
        // relies on.
        AppHost.waitFor(() -> text(plan, R.id.tv_tip).matches("该处方将在 4[89]:\\d\\d:\\d\\d 后失效，请尽快购买"), 10_000);
        assertEquals("用药方案(1个)", text(plan, R.id.tv_page_title));
        assertEquals("去购买", text(plan, R.id.tv_submit));
        plan.findViewById(R.id.tv_submit).performClick();
        // Robolectric records the start instead of running it; its url extra must be the
        // prescription's redirect url.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(rx.get("redirect_url").getAsString(), web.getStringExtra("url"));
    }

    /** Prescriptions by state: an expired one leads to a follow-up consult, a used one shows so, and no countdown runs for either. */
    @Test
    public void expiredAndUsedPrescriptionsShowNoCountdown() {
        State s = AppHost.backend().state;
        String id = s.addOrder(LoginActivityTest.logIn("13900000034"), 1, 3, "0").get("id").getAsString();
        // A validity of 0 makes this prescription expired at once; its number is kept for the
        // renew url.
        String expired = s.addPrescription(id, 0).get("prescription_no").getAsString();
        s.addPrescription(id, 86400);
        // The _used property marks the third prescription as used in the backend.
        s.addPrescription(id, 86400).addProperty("_used", true);
        RecyclerView list = MyOrderFragmentTest.consultOrders().findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.tv_look_med).performClick();
        Activity plan = AppHost.launchNext();
        // The first page is the expired prescription, so the button offers a follow-up consult.
        AppHost.waitFor(() -> "复诊续方".equals(text(plan, R.id.tv_submit)), 10_000);
        assertEquals("用药方案(3个)", text(plan, R.id.tv_page_title));
        assertEquals("处方已失效，如需购买药品，请复诊续方", text(plan, R.id.tv_tip));
        assertTrue(plan.findViewById(R.id.tv_tip).isShown());
        plan.findViewById(R.id.tv_submit).performClick();
        // The renew url carries the expired prescription's number.
        assertEquals("https://h5.example/hospital/consult?renew=" + expired,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        // The banner's first child is its ViewPager; the test takes pages 1 and 2 as the second
        // and third prescriptions added.
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) plan.findViewById(R.id.banner_view)).getChildAt(0);
        pages.setCurrentItem(1);
        // 86400 seconds is 24:00:00, so this page's tip starts with 2.
        AppHost.waitFor(() -> text(plan, R.id.tv_tip).startsWith("该处方将在 2"), 10_000);
        pages.setCurrentItem(2);
        AppHost.waitFor(() -> "查看订单".equals(text(plan, R.id.tv_submit)), 5_000);
        // Waiting past a tick shows that no countdown overwrites the used text.
        pause();
        assertEquals("已使用", text(plan, R.id.tv_tip));
    }

    /** A prescription without an image has no page, so the first page shows the next prescription. */
    @Test
    public void aPrescriptionWithoutAnImageIsSkippedByThePages() {
        State s = AppHost.backend().state;
        String id = s.addOrder(LoginActivityTest.logIn("13900000035"), 1, 3, "0").get("id").getAsString();
        // Without img_url this prescription has no page, so the first page shown is the one-day
        // prescription.
        s.addPrescription(id, 0).remove("img_url");
        s.addPrescription(id, 86400);
        RecyclerView list = MyOrderFragmentTest.consultOrders().findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.tv_look_med).performClick();
        Activity plan = AppHost.launchNext();
        AppHost.waitFor(() -> text(plan, R.id.tv_tip).startsWith("该处方将在 2"), 10_000);
        assertEquals("去购买", text(plan, R.id.tv_submit));
    }

    /** Lets the app run for longer than a countdown tick. */
    private static void pause() {
        // 1,500 ms of wall time, well inside the 3,000 ms limit of the wait.
        long end = System.currentTimeMillis() + 1_500;
        AppHost.waitFor(() -> System.currentTimeMillis() > end, 3_000);
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView on the activity, or the cast or the call fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
