/*
 * Checks the medicine tab: tapping a type label fills rv_med with that type's products in the
 * order the backend returns them. Rows add to the server cart or open a detail page, and an
 * address chosen elsewhere reorders the same products by distance from it. ids() reads the
 * adapter's data instead of the visible rows, so order checks do not depend on how many rows are
 * laid out. Every check polls, because loads are asynchronous, and close() shuts the main screen
 * after each test.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import static com.belvodor.lbc.AppHost.logIn;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.open;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.root;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.tap;
import static com.belvodor.lbc.mvp.ui.activity.MainActivityTest.web;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.commonsdk.utils.Bus;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.entity.MedProduct;
import com.belvodor.lbc.mvp.model.entity.UserLocation;
import com.belvodor.lbc.mvp.ui.activity.MainActivityTest;
import com.belvodor.lbc.mvp.ui.adapter.MedAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Stock medicines by type, nearest store first, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MedFragmentTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @After
    public void close() {
        MainActivityTest.closeMain();
    }

    private static RecyclerView list() {
        return root().findViewById(R.id.rv_med);
    }

    private static List<String> ids() {
        // Product ids in adapter order. The cast fails if rv_med's adapter is not a MedAdapter.
        return ((MedAdapter) list().getAdapter()).getData().stream().map(MedProduct::getEbaoProductId).collect(Collectors.toList());
    }

    @Test
    public void typesListTheirProductsWhichAddToCartAndOpen() throws Exception {
        String uid = logIn("13900000021");
        open(null);
        tap("常备用药");
        AppHost.waitFor(() -> ids().equals(List.of("P101", "P103", "P102")), 10_000);
        tap("慢病用药");
        // Also waits for two laid-out rows, because the clicks below address child 0 and child 1
        // directly.
        AppHost.waitFor(() -> ids().equals(List.of("P104", "P105")) && list().getChildCount() == 2, 10_000);
        list().getChildAt(0).findViewById(R.id.iv_add_cart).performClick();
        AppHost.waitFor(() -> "1".contentEquals(((TextView) root().findViewById(R.id.tv_cart_count)).getText()), 10_000);
        // The add is checked in the server cart too: quantity 1 of the first row's product.
        assertEquals(Integer.valueOf(1), AppHost.backend().state.carts.get(uid).get("P104"));
        list().getChildAt(1).performClick();
        assertEquals("https://m.pharmacy.example/ebaoDetail?ebaoProductId=P105", web());
    }

    @Test
    public void aChosenAddressReordersByDistanceFromIt() throws Exception {
        open(null);
        tap("常备用药");
        AppHost.waitFor(() -> ids().equals(List.of("P101", "P103", "P102")), 10_000);
        // the address page reports a place beside the West Lake store (S2)
        Bus.post(new UserLocation("120.148", "30.259", "北山街8号", null, null, null, null, null, null, "A7"), "lbc/select_address");
        // Advances the main looper's clock by one second, so delayed work queued by the address
        // event runs before polling. Worked order: P101, P103, P102 becomes P102, P101, P103.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.waitFor(() -> ids().equals(List.of("P102", "P101", "P103")), 10_000);
    }
}
