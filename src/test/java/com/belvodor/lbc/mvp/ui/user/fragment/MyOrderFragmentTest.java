/*
 * Seeds twelve orders for a newly logged-in user straight into the backend state, opens
 * OrderCenterActivity on its consult tab and checks the paging: a count label of twelve, ten rows
 * on the first page, twelve after load-more. It then narrows the list with the state and type
 * popups, chosen by label through pick, waits for the count to drop, and checks that a row's
 * detail link starts an activity carrying that order's service_url. consultOrders is public so
 * other tests can start from the same loaded screen.
 */
package com.belvodor.lbc.mvp.ui.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.ui.activity.LoginActivityTest;
import com.belvodor.lbc.mvp.ui.user.activity.OrderCenterActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The consult orders tab pages through the user's orders on the server; the state and type popups narrow it. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderFragmentTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Test
    public void pagesThroughTheOrdersAndFiltersByStateAndType() {
        State s = AppHost.backend().state;
        String uid = LoginActivityTest.logIn("13900000030");
        JsonObject[] orders = new JsonObject[12];
        // Indices 0 to 3 get 3 as the third argument, four orders that match the count after the
        // state filter; of those only 0 and 3 get 1 as the second argument, the two left after the
        // type filter.
        for (int i = 0; i < 12; i++) orders[i] = s.addOrder(uid, i % 3 == 0 ? 1 : 2, i < 4 ? 3 : 2, "0");
        OrderCenterActivity centre = consultOrders();
        TextView count = centre.findViewById(R.id.tv_count);
        AppHost.waitFor(() -> "(12)".equals(count.getText().toString()), 10_000);
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) centre.findViewById(R.id.refreshLayout)).autoLoadMore();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 12, 10_000);

        pick(centre.findViewById(R.id.tv_state), "已完成");
        AppHost.waitFor(() -> "(4)".equals(count.getText().toString()), 10_000);
        assertEquals("已完成", ((TextView) centre.findViewById(R.id.tv_state)).getText().toString());
        pick(centre.findViewById(R.id.tv_type), "图文问诊");
        AppHost.waitFor(() -> "(2)".equals(count.getText().toString()), 10_000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.tv_order_detail).performClick();
        // Of the two orders left, orders[3] is expected in the first row, so the later-added one
        // is listed first.
        assertEquals(orders[3].get("service_url").getAsString(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
    }

    /** The order centre on its consult orders tab, once the first page is shown. */
    public static OrderCenterActivity consultOrders() {
        OrderCenterActivity centre = Robolectric.buildActivity(OrderCenterActivity.class).setup().get();
        centre.findViewById(R.id.rb_tab_consult).performClick();
        // The count label stays empty until the first page has been answered, so a non-empty label
        // means the list is loaded.
        AppHost.waitFor(() -> centre.findViewById(R.id.tv_count) != null && !centre.<TextView>findViewById(R.id.tv_count).getText().toString().isEmpty(), 10_000);
        return centre;
    }

    private static void pick(View filter, String name) {
        filter.performClick();
        // A zero-timeout wait whose condition is already true gives the looper a turn, so the
        // popup opened by the click is shown before it is looked up.
        AppHost.waitFor(() -> true, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = popup.getContentView().findViewById(R.id.recyclerView);
        // Every row with a matching label is clicked; when none matches, nothing is clicked and no
        // error is raised here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_content)).getText().toString())) row.performClick();
        }
    }
}
