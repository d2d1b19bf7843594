/*
 * Robolectric tests that open a measurement result screen in two ways: a deep link handed to
 * NotifyActivity, and a bridge message from a measuring web page opened through LbcRouter. Each
 * test logs in a seeded mobile number and reads the record it needs from the backend's in-memory
 * state. It then triggers the launch, takes the started activity through next(), and checks the
 * activity's class and the texts it shows. The backend is created once per class, before any test,
 * and closeMain runs after every test.
 */
package com.belvodor.measure.mvp.ui.result.activity;

import static com.belvodor.lbc.mvp.ui.fragment.HealthFragmentTest.login;
import static com.belvodor.lbc.mvp.ui.fragment.HealthFragmentTest.waitShown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.R;
import com.belvodor.lbc.app.utils.LbcRouter;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.ui.fragment.HealthFragmentTest;
import com.belvodor.lbc.mvp.ui.push.NotifyActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The result page of one measurement, from a push link (by measure_id) and from the measuring H5 page (the reading itself). */
@RunWith(RobolectricTestRunner.class)
public class MeasureResultActivityTest {
    @BeforeClass
    public static void backend() {
        // Called only so the backend exists before the first test; the tests call
        // AppHost.backend() again whenever they need its state.
        AppHost.backend();
    }

    @After
    public void closeMain() {
        new HealthFragmentTest().closeMain();
    }

    private static Activity next() {
        // Robolectric only records the intent of a started activity, so this polls until one is
        // recorded, with a limit of 5_000. peekNextStartedActivity leaves the intent in place, so
        // AppHost.launchNext still sees it and returns the activity the tests inspect.
        AppHost.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5_000);
        return AppHost.launchNext();
    }

    @Test
    public void pushLinkOpensTheReadingFetchedByItsId() throws Exception {
        login("13804000201");
        String uid = UserHelper.getInstance().getUser().getId();
        // Picks the first seeded measure whose _user is the logged-in user and whose _kind is
        // weight. If the seed data has none, get() throws NoSuchElementException and the test
        // fails there.
        String id = AppHost.backend().state.measures.stream()
                .filter(m -> uid.equals(m.get("_user").getAsString()) && "weight".equals(m.get("_kind").getAsString())).findFirst().get().get("id").getAsString();
        // The link carries a numeric type of 2, the measure id, an empty family_member_id and the
        // user's own id as member_user_id. The asserts expect a weight result page labelled
        // "测量人：我" (measured person: me) that shows 66.5 kg.
        Robolectric.buildActivity(NotifyActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("lbc://measure_detail?type=2&measure_id=" + id + "&family_member_id=&member_user_id=" + uid))).setup();
        Activity result = next();
        assertTrue(result instanceof WeightResultActivity);
        waitShown(result, "体重测量结果", "测量人：我", "66.5", "kg");
    }

    @Test
    public void pushOfAnotherAccountsReadingShowsTheServersRefusal() throws Exception {
        // The reading belongs to account 13804000203, while the login below is 13804000204, so the
        // link points at another account's record.
        String other = AppHost.backend().state.userByMobile("13804000203").get("id").getAsString();
        String id = AppHost.backend().state.measures.stream().filter(m -> other.equals(m.get("_user").getAsString())).findFirst().get().get("id").getAsString();
        login("13804000204");
        // a link whose type is no number opens nothing
        assertTrue(Robolectric.buildActivity(NotifyActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("lbc://measure_detail?type=weight&measure_id=" + id))).setup().get().isFinishing());
        // With a numeric type the result page does open. The server then refuses the record with
        // the toast "记录不存在" (record does not exist), and the record block ll_record never becomes
        // visible.
        Robolectric.buildActivity(NotifyActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("lbc://measure_detail?type=0&measure_id=" + id))).setup();
        Activity result = next();
        AppHost.waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()), 5_000);
        assertFalse(result.findViewById(R.id.ll_record).isShown());
    }

    @Test
    public void pageReadingOpensItsResultPage() throws Exception {
        login("13804000202");
        String uid = UserHelper.getInstance().getUser().getId();
        // Takes the first family entry of the logged-in user; the page below is expected to show
        // it as "妈妈" (mom).
        JsonObject mom = AppHost.backend().state.family.get(uid).get(0);
        LbcRouter.openWeb(RuntimeEnvironment.getApplication(), "https://m.health-app.example/monitor/record?type=bloodPressure");
        Activity web = next();
        // The BridgeWebView must be the first child of ll_root; if it is not, this cast throws
        // ClassCastException.
        BridgeWebView view = (BridgeWebView) ((ViewGroup) web.findViewById(R.id.ll_root)).getChildAt(0);
        JSONObject reading = new JSONObject().put("type", 0).put("familyMemberId", mom.get("id").getAsString()).put("memberUserId", "").put("userSex", "2")
                .put("mode", new JSONObject().put("systolic", 118).put("diastolic", 76).put("heartRate", 70).put("measureTime", "2024-03-05 08:00:00"));
        // Imitates the page calling the app's jsBridgeMeasureSuccess handler. handleQueue takes a
        // JSON array of messages whose data is the reading as JSON text, not as a nested object.
        // The expected page shows 118/76 as "正常" (normal), together with the heart rate and the
        // measure time.
        view.handleQueue(new JSONArray().put(new JSONObject().put("handlerName", "jsBridgeMeasureSuccess").put("data", reading.toString())).toString());
        Activity result = next();
        assertTrue(result instanceof BloodPressureResultActivity);
        waitShown(result, "血压测量结果", "测量人：妈妈", "测量时间：2024-03-05 08:00:00", "118/76", "正常", "心率 70 次/分");
    }
}
