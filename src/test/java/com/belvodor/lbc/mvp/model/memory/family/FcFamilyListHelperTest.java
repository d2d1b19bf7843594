/*
 * Logs in through the screens, opens MainActivity and waits until the family helper counts two
 * members. It then empties that user's family in the backend, so every later read can only come
 * from the cache. It checks that the route service's list puts the user first, that lookups by
 * user id and by family id work, and that a newly made helper still reads the two members. Finally
 * it checks that a logout empties both the shared helper and a newly made one.
 */
package com.belvodor.lbc.mvp.model.memory.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.belvodor.app.AppManager;
import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.belvodor.lbc.mvp.ui.push.NotifyActivity;
import com.belvodor.mvp.commonservice.FamilyModuleRouteService;
import com.belvodor.mvp.commonservice.entity.FamilyC;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The family list is fetched when the main screen resumes and served from the cache after. */
@RunWith(RobolectricTestRunner.class)
public class FcFamilyListHelperTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /**
     * Keeps list order, so the result shows the order the helpers return.
     */
    private static List<String> roles(List<FamilyC> families) {
        List<String> out = new ArrayList<>();
        for (FamilyC f : families) out.add(f.getFamilyRoleName());
        return out;
    }

    @Test
    public void fetchedOnMainResumeThenServedFromTheCacheAndClearedAtLogout() throws Exception {
        // The user id below comes from the app's own record after this login.
        AppHost.logInOnScreen("13900001031");
        String uid = UserHelper.getInstance().getUser().getId();

        AppHost.grantPermissions();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The count of two leaves out the user; the combined list below has three entries.
        AppHost.waitFor(() -> FcFamilyListHelper.getInstance().getFamilyCount() == 2, 10_000);
        main.pause().stop().destroy();
        State s = AppHost.backend().state;
        // The backend's state is locked while it is changed, as its other readers and writers lock
        // it.
        synchronized (s) {
            // After this, a fetch would return no family, so the results below must come from the
            // cache.
            s.family.get(uid).clear();
        }
        // the readers get the cached list, the user first
        List<FamilyC> families = FamilyModuleRouteService.getFamiliesIncludeMySelf();
        assertEquals(List.of("我", "妈妈", "爸爸"), roles(families));
        assertEquals(2, FcFamilyListHelper.getInstance().getFamilyCount());
        // A null family id with the user's id finds the user's own entry; the next line uses a
        // family id with a null user id.
        assertEquals("我", NotifyActivity.findFamilyById(null, uid).getFamilyRoleName());
        assertEquals("爸爸", NotifyActivity.findFamilyById(families.get(2).getId(), null).getFamilyRoleName());
        // it outlives the process, and a logout empties it
        assertEquals(List.of("妈妈", "爸爸"), roles(new FcFamilyListHelper().getFamilies()));
        // Logout is called directly, without the settings screen.
        AppManager.getInstance().logout(RuntimeEnvironment.getApplication());
        assertEquals(0, FcFamilyListHelper.getInstance().getFamilyCount());
        assertTrue(new FcFamilyListHelper().getFamilies().isEmpty());
    }
}
