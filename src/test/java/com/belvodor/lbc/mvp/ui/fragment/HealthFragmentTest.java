/*
 * Checks the Health tab of the main screen against the backend's family, measurement and user
 * records. login goes through the login page, empties the family cache and the started-activity
 * queue, and builds the main screen inside a lock on the backend state. It then waits for the
 * family list. Tests tap views by their shown text, switch member and measure kind, read the menu
 * popup, and fill in the height and sex dialogs. They check each saved value on the server record
 * it belongs to.
 */
package com.belvodor.lbc.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvodor.backend.State;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.memory.family.FcFamilyListHelper;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.belvodor.lbc.mvp.ui.dialog.SelectHeightDialog;
import com.belvodor.lbc.mvp.ui.dialog.SelectSexDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The Health tab's measure dashboards, the more menu and filling in what an assessment needs. */
@RunWith(RobolectricTestRunner.class)
public class HealthFragmentTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    /** Logs in through the login page and opens the main screen, which loads the family list. */
    public static MainActivity login(String mobile) throws Exception {
        return login(mobile, false);
    }

    /** As login, with the Health tab opened at once, while the family list is on its way (the first visit after a first login). */
    private static MainActivity login(String mobile, boolean health) throws Exception {
        // Permissions are granted before the on-screen login, so no permission prompt interrupts
        // it.
        AppHost.grantPermissions();
        AppHost.logInOnScreen(mobile);
        FcFamilyListHelper.getInstance().clear();
        // Emptied so that later checks of started activities see only what this main screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the server holds its replies until the screen has read the empty cache, as a slow network would
        synchronized (AppHost.backend().state) {
            // Kept in a static field so that the @After method can destroy whichever screen login
            // built.
            opened = Robolectric.buildActivity(MainActivity.class).setup();
            if (health) opened.get().findViewById(R.id.rb_health).performClick();
            // Runs queued main-thread work while the server's replies are still held back.
            AppHost.waitFor(() -> true, 0);
        }
        // The replies flow once the lock is released. A family count above zero marks the list as
        // loaded.
        AppHost.waitFor(() -> FcFamilyListHelper.getInstance().getFamilyCount() > 0, 10_000);
        return opened.get();
    }

    private static ActivityController<MainActivity> opened;

    /** Closes the main screen, so its fragments leave the event bus. */
    @After
    public void closeMain() {
        // Null when a test failed before login built a screen; cleared so the next test starts
        // without one.
        if (opened != null) opened.pause().stop().destroy();
        opened = null;
    }

    /** The dialog of that type shown over the screen. */
    private static View dialog(Activity screen, Class<?> type) {
        // Matches a shown dialog by type and by the screen its context wraps, so a dialog left
        // over from another screen is not picked. No match is an assertion failure.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (type.isInstance(d) && d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == screen) return d.getWindow().getDecorView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static MainActivity healthTab(String mobile) throws Exception {
        MainActivity main = login(mobile, true);
        // Lets the tab's queued work run before the test starts reading it.
        AppHost.waitFor(() -> true, 0);
        return main;
    }

    public static void waitShown(Activity activity, String... texts) {
        // All texts must be on screen at the same moment, read through AppHost.screen, within ten
        // seconds.
        AppHost.waitFor(() -> AppHost.screen(activity).containsAll(List.of(texts)), 10_000);
    }

    /** Taps the shown text (a member, a kind, a menu item) where a person would: its clickable view. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("not shown: " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        AppHost.waitFor(() -> true, 0);
    }

    private static View find(View view, String text) {
        // Hidden views and everything under them are skipped, so a matching text in a panel that
        // is not shown is never tapped.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static JsonObject serverMember(String uid, String role) {
        // Finds the family record by role name among the server's records for that user. get
        // throws if no record has that role.
        return AppHost.backend().state.family.get(uid).stream().filter(f -> role.equals(f.get("familyRoleName").getAsString())).findFirst().get();
    }

    @Test
    public void showsTheChosenMembersLatestReadingPerKind() throws Exception {
        MainActivity main = healthTab("13804000101");
        View root = main.getWindow().getDecorView();
        // The blood-pressure reading, its unit and its rating are expected before any kind or
        // member is tapped.
        waitShown(main, "我", "妈妈", "爸爸", "128/82", "mmHg", "正常高值", "心率 76 次/分");
        tap(root, "妈妈");
        waitShown(main, "150/95", "偏高");
        tap(root, "血糖");
        // After switching kind the empty-data message shows until a member with readings of that
        // kind is chosen.
        waitShown(main, "我", "妈妈", "爸爸", "暂无测量数据，快去测量吧");
        tap(root, "妈妈");
        waitShown(main, "6.8", "mmol/L", "偏高", "空腹");
        tap(root, "爸爸");
        // A member without a reading of this kind shows the empty-data message.
        waitShown(main, "暂无测量数据，快去测量吧");
    }

    @Test
    public void moreMenuOpensTheChosenMembersPagesAndTheVideo() throws Exception {
        MainActivity main = healthTab("13804000102");
        View root = main.getWindow().getDecorView();
        waitShown(main, "妈妈");
        tap(root, "妈妈");
        main.findViewById(R.id.iv_more_menu).performClick();
        // The latest popup is the menu the click just opened; the wait lets it finish showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.waitFor(() -> true, 0);
        assertTrue(popup.isShowing());
        List<String> items = new ArrayList<>();
        ViewGroup list = popup.getContentView().findViewById(R.id.recyclerView);
        // Titles are read from the list's laid-out children in order, so their order is checked
        // too.
        for (int i = 0; i < list.getChildCount(); i++) items.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("添加家人", "录入血压", "设置提醒", "血压操作视频"), items);
        tap(popup.getContentView(), "录入血压");
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5_000);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The record URL has an empty memberUserId and the chosen member's family record id.
        assertEquals("https://m.health-app.example/monitor/record?type=bloodPressure&memberUserId=&familyMemberId="
                + serverMember(UserHelper.getInstance().getUser().getId(), "妈妈").get("id").getAsString(), web.getStringExtra("url"));
        assertFalse(popup.isShowing());
        main.findViewById(R.id.iv_more_menu).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppHost.waitFor(() -> true, 0);
        tap(popup.getContentView(), "血压操作视频");
        // The video item shows the player on the main screen itself.
        assertTrue(main.findViewById(R.id.video_player).isShown());
    }

    /** Recreated (a turned screen, a restored process), the tab shows its panel again and its more menu opens. */
    @Test
    public void aRecreatedScreenShowsThePanelAndItsMenu() throws Exception {
        healthTab("13804000105");
        waitShown(opened.get(), "128/82");
        // recreate destroys and rebuilds the activity with its saved state, so main must be
        // fetched again from the controller.
        opened.recreate();
        MainActivity main = opened.get();
        waitShown(main, "128/82");
        main.findViewById(R.id.iv_more_menu).performClick();
        AppHost.waitFor(() -> true, 0);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void myHeightIsAskedForAndSavedToMyProfile() throws Exception {
        MainActivity main = healthTab("13804000103");
        View root = main.getWindow().getDecorView();
        tap(root, "体重");
        waitShown(main, "66.5", "完善身高，查看BMI评估");
        tap(root, "完善身高，查看BMI评估");
        View dialog = dialog(main, SelectHeightDialog.class);
        // the field takes the three digits a height has
        ((EditText) dialog.findViewById(R.id.et_height)).setText("17500000000");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // With 175 cm and 66.5 kg, BMI is 66.5 / 1.75² = 66.5 / 3.0625 ≈ 21.7, which shows as the
        // normal rating.
        waitShown(main, "66.5", "BMI 21.7", "正常");
        String uid = UserHelper.getInstance().getUser().getId();
        // Even though eleven digits were typed, the user's own height is saved on the user record
        // as user_height.
        assertEquals(175, AppHost.backend().state.users.get(uid).get("user_height").getAsInt());
    }

    @Test
    public void aMembersHeightAndSexAreAskedForAndSavedToThePatient() throws Exception {
        State state = AppHost.backend().state;
        String uid = state.userByMobile("13804000104").get("id").getAsString();
        JsonObject dad = serverMember(uid, "爸爸");
        // Sex and height are removed from the father's record, so the screen has to ask for both.
        dad.remove("patientSex");
        dad.remove("userHeight");
        String dadId = dad.get("id").getAsString();
        JsonObject weight = new JsonObject(), uricAcid = new JsonObject();
        weight.addProperty("weight", 72.5);
        uricAcid.addProperty("uricAcid", 400);
        // Weight and uric-acid readings are added for the father before login, so they are on the
        // server when the tab first loads.
        state.addMeasurement(uid, "weight", dadId, null, weight);
        state.addMeasurement(uid, "uric_acid", dadId, null, uricAcid);
        MainActivity main = healthTab("13804000104");
        View root = main.getWindow().getDecorView();
        tap(root, "体重");
        tap(root, "爸爸");
        waitShown(main, "72.5", "完善身高，查看BMI评估");
        tap(root, "完善身高，查看BMI评估");
        View dialog = dialog(main, SelectHeightDialog.class);
        ((EditText) dialog.findViewById(R.id.et_height)).setText("170");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // 72.5 / 1.70² = 72.5 / 2.89 ≈ 25.1, which shows as the overweight rating.
        waitShown(main, "72.5", "BMI 25.1", "超重");
        // A member's height goes to the family record's userHeight, not to a user record.
        assertEquals(170, dad.get("userHeight").getAsInt());
        tap(root, "尿酸");
        tap(root, "爸爸");
        waitShown(main, "400", "μmol/L", "完善性别，查看尿酸评估");
        tap(root, "完善性别，查看尿酸评估");
        dialog = dialog(main, SelectSexDialog.class);
        dialog.findViewById(R.id.iv_male).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Once a sex is known, the uric-acid reading gets a rating and the prompt for sex goes
        // away.
        waitShown(main, "400", "正常");
        assertFalse(AppHost.screen(main).contains("完善性别，查看尿酸评估"));
        // The male choice is saved on the family record as patientSex 1.
        assertEquals(1, dad.get("patientSex").getAsInt());
    }
}
