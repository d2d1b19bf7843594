/*
 * Logs a user in against the backend AppHost provides, reaches PersonalActivity from the mine tab
 * of MainActivity, and edits the name, gender and avatar in that order. After each edit the test
 * first waits until UserHelper's cached user shows the change, then reads the same field from the
 * backend's stored user, so a pass means both the cache and the server agree. The avatar arrives
 * as a faked gallery result pointing at a PNG the test writes itself. Closing the editor must
 * leave MainActivity showing the new name.
 */
package com.belvodor.lbc.mvp.ui.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.belvodor.backend.State;
import com.belvodor.hh.ui.dialog.SelectPhotoDialog;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.activity.LoginActivityTest;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The profile's name, gender and avatar are sent to the server and shown on the my page after. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    @Test
    public void nameGenderAndAvatarReachTheServerAndShowOnReturn() throws Exception {
        AppHost.grantPermissions();
        State s = AppHost.backend().state;
        // logIn returns the key of the user's record in the backend state; the test keeps that
        // JsonObject and reads it again after each edit, so it relies on the backend changing this
        // object in place.
        JsonObject user = s.users.get(LoginActivityTest.logIn("13800000002"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The edit-profile view only exists once the mine tab has been shown, so it is polled for
        // up to ten seconds before being clicked.
        AppHost.waitFor(() -> main.findViewById(R.id.view_edit_profile) != null, 10_000);
        main.findViewById(R.id.view_edit_profile).performClick();
        PersonalActivity personal = LoginActivityTest.next(PersonalActivity.class);

        personal.findViewById(R.id.clName).performClick();
        // The typed name has spaces around it; both the cache and the server are expected to hold
        // it trimmed.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input)).setText(" 张三 ");
        input.findViewById(R.id.btn_confirm).performClick();
        AppHost.waitFor(() -> "张三".equals(UserHelper.getInstance().getUser().getNick_name()), 10_000);
        assertEquals("张三", user.get("nick_name").getAsString());

        personal.findViewById(R.id.clGender).performClick();
        // The second entry of the gender menu is expected to store sex as 2 on both sides.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu_second).performClick();
        AppHost.waitFor(() -> Integer.valueOf(2).equals(UserHelper.getInstance().getUser().getSex()), 10_000);
        assertEquals(2, user.get("sex").getAsInt());

        personal.findViewById(R.id.clAvatar).performClick();
        // the home page's vip guide comes up a second after the page, so it may open over this menu
        Dialog menu = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SelectPhotoDialog && d.isShowing()).findFirst().get();
        // The second entry of the photo menu must start a GET_CONTENT picker for a result, which
        // the next lines answer.
        menu.findViewById(R.id.tv_menu_second).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(personal.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker answer is a RESULT_OK intent whose data is the file Uri of the PNG, as a
        // gallery app would return it.
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        AppHost.waitFor(() -> UserHelper.getInstance().getUser().getHead_image() != null, 10_000);
        String url = user.get("head_image").getAsString();
        // The upload is proven by the last path segment of the stored head_image URL being a key
        // of the backend's files map; the name check after it shows the avatar update left the
        // name alone.
        assertTrue(s.files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        assertEquals("张三", user.get("nick_name").getAsString());

        personal.finish();
        AppHost.waitFor(() -> AppHost.screen(main).contains("张三"), 10_000);
    }
}
