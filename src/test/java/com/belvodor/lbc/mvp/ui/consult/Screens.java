package com.belvodor.lbc.mvp.ui.consult;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The screens a test opens, run and ended as Android would (a finished screen is destroyed), and their tip dialogs. */
public final class Screens {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        for (ActivityController<?> c : new ArrayList<>(opened)) if (c.get().isFinishing()) opened.remove(c.pause().stop().destroy());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** The screen the app started, once it has asked for it. */
    public Activity next() throws ClassNotFoundException {
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5_000);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    /** Ends every screen still open (the calls' release, the polls, the receivers). */
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /** The tip dialog showing `content` on the activity or its fragments, waiting up to `millis`. */
    public static Dialog tip(FragmentActivity activity, String content, long millis) {
        AppHost.waitFor(() -> tip(activity.getSupportFragmentManager(), content) != null, millis);
        return tip(activity.getSupportFragmentManager(), content);
    }

    private static Dialog tip(FragmentManager fm, String content) {
        for (Fragment f : fm.getFragments()) {
            Dialog d = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : null;
            TextView text = d != null && d.isShowing() ? d.findViewById(R.id.tv_content) : null;
            if (text != null && content.equals(text.getText().toString())) return d;
            if ((d = f.isAdded() ? tip(f.getChildFragmentManager(), content) : null) != null) return d;
        }
        return null;
    }

    /** Clicks the dialog's button labelled `label`. */
    public static void click(Dialog dialog, String label) {
        for (int id : new int[]{R.id.btn_confirm, R.id.btn_cancel})
            if (label.equals(((TextView) dialog.findViewById(id)).getText().toString())) dialog.findViewById(id).performClick();
    }

    public static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    /** Runs the main looper for `millis` while nothing is awaited. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        AppHost.waitFor(() -> System.currentTimeMillis() > end, millis + 1_000);
    }
}
