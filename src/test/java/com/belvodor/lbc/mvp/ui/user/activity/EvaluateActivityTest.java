/*
 * Drives the consultation rating screen against the backend State. Orders are made with addOrder,
 * and after submit the order's "_comment" object in State is read to check what was stored. The
 * first test reaches the rating screen from the consult order list and checks that the list row
 * turns rated. The second builds EvaluateActivity directly, with the order id in the "id" extra.
 * The submit button's enabled state is asserted after each field change, because it follows the
 * current score and contact fields.
 */
package com.belvodor.lbc.mvp.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.ui.activity.LoginActivityTest;
import com.belvodor.lbc.mvp.ui.user.fragment.MyOrderFragmentTest;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Rating a finished consultation stores it on the server and the consult list shows it rated. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Test
    public void goodRatingIsStoredAndTheListShowsTheOrderRated() {
        State s = AppHost.backend().state;
        // The new user has only this order, so the list's first row is this order.
        JsonObject order = s.addOrder(LoginActivityTest.logIn("13900000031"), 2, 3, "0");
        OrderCenterActivity centre = MyOrderFragmentTest.consultOrders();
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        View row = list.getChildAt(0);
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        row.findViewById(R.id.tv_evaluate).performClick();
        Activity rate = AppHost.launchNext();
        assertTrue(rate instanceof EvaluateActivity);
        // tv_name gaining text shows that the order details have loaded. Clicks before that could
        // act on an empty screen.
        AppHost.waitFor(() -> !text(rate, R.id.tv_name).isEmpty(), 10_000);
        View submit = rate.findViewById(R.id.btn_submit);
        // Submit starts disabled until a score is chosen.
        assertFalse(submit.isEnabled());
        rate.findViewById(R.id.layout_score_good).performClick();
        RecyclerView labels = rate.findViewById(R.id.recyclerView);
        // The good score loads two labels. The second one (index 1) is sent as "G2" in
        // select_labels.
        AppHost.waitFor(() -> labels.getChildCount() == 2, 5_000);
        labels.getChildAt(1).performClick();
        EditText content = rate.findViewById(R.id.et_evaluate_content);
        // new char[101] holds 101 NUL chars, and replace turns them into 101 copies of one
        // character, one over the 100 limit. The limit is checked on click with a toast rather
        // than by disabling submit.
        content.setText(new String(new char[101]).replace('\0', '好'));
        submit.performClick();
        assertEquals("请输入100字以内的内容", ShadowToast.getTextOfLatestToast());
        content.setText("医生很耐心");
        assertTrue(submit.isEnabled());
        submit.performClick();
        AppHost.waitFor(rate::isFinishing, 10_000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject comment = order.getAsJsonObject("_comment");
        // A good score is stored as 5; the bad score in the other test is stored as 1.
        assertEquals(5, comment.get("score").getAsInt());
        assertEquals("G2", comment.getAsJsonArray("select_labels").get(0).getAsString());
        assertEquals("医生很耐心", comment.get("content").getAsString());
        // The row text, with two spaces on each side of the bar, appears only after the list
        // reloads from the server. The evaluate button is then hidden.
        AppHost.waitFor(() -> "已完成  |  满意".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_state)).getText().toString()), 10_000);
        assertFalse(list.getChildAt(0).findViewById(R.id.tv_evaluate).isShown());
    }

    /** A bad rating asks for a contact: submit stays off until a name and a valid mobile are given, which the server keeps. */
    @Test
    public void badRatingNeedsAContactWithAValidMobile() {
        State s = AppHost.backend().state;
        JsonObject order = s.addOrder(LoginActivityTest.logIn("13900000032"), 1, 3, "0");
        Activity rate = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class).putExtra("id", order.get("id").getAsString())).setup().get();
        AppHost.waitFor(() -> !text(rate, R.id.tv_name).isEmpty(), 10_000);
        // Contact fields stay hidden until the bad score is chosen.
        assertFalse(rate.findViewById(R.id.et_contact_name).isShown());
        rate.findViewById(R.id.layout_score_bad).performClick();
        EditText name = rate.findViewById(R.id.et_contact_name), mobile = rate.findViewById(R.id.et_contact_mobile);
        assertTrue(name.isShown());
        // The mobile field is prefilled with the number the user logged in with.
        assertEquals("13900000032", mobile.getText().toString());
        View submit = rate.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        name.setText("王芳");
        assertTrue(submit.isEnabled());
        // Ten digits, one short of a mobile number, turns submit off again. The edited
        // eleven-digit number re-enables it and is what the server stores.
        mobile.setText("1390000003");
        assertFalse(submit.isEnabled());
        mobile.setText("13700000032");
        submit.performClick();
        AppHost.waitFor(rate::isFinishing, 10_000);
        JsonObject comment = order.getAsJsonObject("_comment");
        assertEquals(1, comment.get("score").getAsInt());
        assertEquals("王芳", comment.get("contact_name").getAsString());
        assertEquals("13700000032", comment.get("contact_mobile").getAsString());
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
