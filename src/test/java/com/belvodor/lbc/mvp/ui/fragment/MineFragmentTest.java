/*
 * Builds the main screen directly, opens the my tab and checks it against the backend's user. It
 * first sees the masked phone and the non-member offer; then, after a VIP grant and a
 * pull-to-refresh, the member view; finally it scrolls the menu list to its last entry and checks
 * that it dials. The steps share one screen and one user, so their order matters: the grant must
 * reach State before autoRefresh reloads, and toasts are reset first so the later null check only
 * sees this flow's toasts.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.ui.activity.LoginActivityTest;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The my page shows the server's user and membership, the banner, and calls customer service. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Test
    public void showsTheServersUserAndMembershipAndCallsCustomerService() throws Exception {
        AppHost.grantPermissions();
        State s = AppHost.backend().state;
        String id = LoginActivityTest.logIn("13800000003");
        ShadowToast.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The phone is shown with its middle four digits masked, which also shows the server's
        // user has loaded.
        AppHost.waitFor(() -> AppHost.screen(main).contains("138****0003"), 10_000);
        assertTrue(AppHost.screen(main).contains("6元加入"));
        assertFalse(AppHost.screen(main).contains("会员权益"));

        View mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment).findFirst().get().getView();
        s.grantVip(id, 30, false);
        ((SmartRefreshLayout) mine.findViewById(R.id.refreshLayout)).autoRefresh();
        AppHost.waitFor(() -> AppHost.screen(main).contains("累计为您节省0元"), 10_000);
        assertTrue(AppHost.screen(main).contains("会员权益"));
        // A failing membership lookup would have raised a toast. None may appear, because toasts
        // were reset before the flow began.
        assertNull("a non-member is no error", ShadowToast.getTextOfLatestToast());

        RecyclerView list = mine.findViewById(R.id.recyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        // Position 4 is the fifth and last item. Scrolling makes the list bind that row, so its
        // text can be found and tapped.
        list.scrollToPosition(4);
        AppHost.waitFor(() -> AppHost.screen(main).contains("联系客服"), 5_000);
        LoginActivityTest.tap(list, "联系客服");
        // The dial request appears as the next started activity carrying ACTION_DIAL, checked
        // below along with its tel: data.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:55555", dial.getDataString());
    }
}
