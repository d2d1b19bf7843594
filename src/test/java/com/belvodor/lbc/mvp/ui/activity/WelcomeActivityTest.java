/*
 * Checks that the welcome guide's button stays hidden until the pager reaches its last page, and
 * that clicking it starts the main screen and finishes the guide.
 */
package com.belvodor.lbc.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welcome guide pages through its images and leaves for the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Test
    public void lastPageButtonOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.welcome_viewpager);
        View button = welcome.findViewById(R.id.btn_text);
        assertEquals(View.GONE, button.getVisibility());
        // Jumps straight to index count minus one, so the test holds however many guide pages the
        // adapter has.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // Waiting on an already true condition with no time left is used to let queued main-thread
        // work run, so a navigation the click posted has happened before the check.
        AppHost.waitFor(() -> true, 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
