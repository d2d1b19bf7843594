/*
 * Robolectric tests drive GlobalHttpHandlerImpl directly with hand-built OkHttp requests and
 * responses, and drive the whole app against the local backend that backend() starts once. The
 * helpers drain the application's started-activity queue, so each call to loginsStarted() returns
 * and also forgets the login intents seen since the previous call; the tests use this to discard
 * logins from earlier steps. The tests share singletons such as UserHelper, so each one sets the
 * token it needs before acting.
 */
package com.belvodor.commonsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belvodor.backend.State;
import com.belvodor.commonsdk.http.Api;
import com.belvodor.lbc.AppHost;
import com.belvodor.lbc.app.LbcApplication;
import com.belvodor.lbc.app.utils.CacheUtils;
import com.belvodor.lbc.mvp.model.memory.user.UserHelper;
import com.belvodor.lbc.mvp.model.service.MedService;
import com.belvodor.lbc.mvp.ui.activity.LoginActivity;
import com.belvodor.lbc.mvp.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The token header on the app's own hosts, and a session the server ends sends the user back to login. */
@RunWith(RobolectricTestRunner.class)
public class GlobalHttpHandlerImplTest {
    /**
     * The backend must run before any test so that the app's base URLs point at it; later calls
     * reuse the same instance.
     */
    @BeforeClass
    public static void backend() {
        AppHost.backend();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The login screens the app asked for since the last call. */
    private static List<Intent> loginsStarted() {
        List<Intent> out = new ArrayList<>();
        // Each getNextStartedActivity call removes the intent it returns, so the loop empties the
        // queue; intents that are not logins are dropped too.
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; )
            if (LoginActivity.class.getName().equals(i.getComponent().getClassName())) out.add(i);
        return out;
    }

    private static boolean loginOpened() {
        // This empties the queue as a side effect, so a second call straight after returns false.
        return !loginsStarted().isEmpty();
    }

    @Test
    public void revokedTokenSendsTheAppBackToOneLoginScreenWithTheUserCleared() throws Exception {
        AppHost.logInOnScreen("13900001041");
        UserHelper.getInstance().setGtClientId("cid-41");
        loginsStarted(); // forgets what was started so far
        State s = AppHost.backend().state;
        synchronized (s) {
            // Removing the token on the server under the State lock revokes the session while the
            // app still holds the token.
            s.tokens.remove(UserHelper.getInstance().getTokenId());
        }
        AppHost.grantPermissions();
        Robolectric.buildActivity(MainActivity.class).setup();
        // every request of the resume gets 401: the first logs out, the others open no more login screens
        List<Intent> logins = new ArrayList<>();
        // The non-short-circuit | runs addAll on every poll, so each drained intent is kept even
        // once the condition already holds.
        AppHost.waitFor(() -> logins.addAll(loginsStarted()) | !logins.isEmpty(), 10_000);
        // After the first login appears, draining goes on for 1.5 s more so that a second login
        // screen would be caught; waitFor allows three times 5 s, so this wait cannot time out
        // first.
        long until = System.currentTimeMillis() + 1_500;
        AppHost.waitFor(() -> logins.addAll(loginsStarted()) | System.currentTimeMillis() > until, 5_000);
        assertEquals(1, logins.size());
        assertTrue(UserHelper.getInstance().isNotLogin());
        assertNull(UserHelper.getInstance().getUser());
        // the login screen takes the place of the old session's screens
        LoginActivity login = AppHost.start(LoginActivity.class, logins.get(0));
        // This passes only if starting the login screen ended every earlier activity, which
        // start() does for an intent with the clear-task flag.
        assertEquals(List.of(login), AppHost.alive());
    }

    /**
     * Builds a request shaped like one Retrofit sends before its URL is rewritten, and returns the
     * Authorization header that onHttpRequestBefore leaves on it, or null when there is none.
     */
    private static String authorization(GlobalHttpHandlerImpl handler, String url, String domainName) {
        Request.Builder request = new Request.Builder().url(url);
        if (domainName != null) request.header(RetrofitUrlManager.DOMAIN_NAME, domainName);
        return handler.onHttpRequestBefore(null, request.build()).header("Authorization");
    }

    @Test
    public void tokenHeaderGoesOnlyToTheAppsOwnHosts() {
        // the app's HTTP client registers the domains, as before any request
        ((LbcApplication) app()).getAppComponent().repositoryManager().obtainRetrofitService(MedService.class);
        GlobalHttpHandlerImpl handler = new GlobalHttpHandlerImpl(app());
        UserHelper.getInstance().saveTokenId("tk1");
        CacheUtils.INSTANCE.setRtcToken("rt1");
        // a Retrofit call still carries the base URL and its Domain-Name when the handler sees it
        assertEquals("bearer tk1", authorization(handler, Api.APP_DOMAIN + "current_user", Api.DOMAIN_FACADE_YYB));
        assertEquals("bearer tk1", authorization(handler, Api.APP_DOMAIN + "patient", Api.DOMAIN_FACADE_SOCIAL));
        assertEquals("bearer tk1", authorization(handler, Api.HTTP_FACADE_HCP + "token", null));
        // The assistant domain gets the RTC token under the Basic scheme instead of the bearer
        // user token.
        assertEquals("Basic rt1", authorization(handler, Api.APP_DOMAIN + "rooms/1", Api.DOMAIN_FACADE_ASST));
        // The same base URL with an upload path gets no header, so the choice depends on the path
        // as well as the host.
        assertNull(authorization(handler, Api.APP_DOMAIN + "admin/uploadImage", null));
        assertNull(authorization(handler, "https://m.shop.example/big/cart", null));
    }

    /**
     * The JSON goes in twice: once as the body text already read, and once as the response body.
     */
    private static void respond(GlobalHttpHandlerImpl handler, String url, int status, String json) {
        Request request = new Request.Builder().url(url).build();
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("")
                .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
        handler.onHttpResultResponse(json, null, response);
    }

    @Test
    public void eachServerEndsTheSessionWithItsOwnSignal() throws Exception {
        GlobalHttpHandlerImpl handler = new GlobalHttpHandlerImpl(app());
        UserHelper.getInstance().saveLoginRouter("/lbc/Page_LoginActivity");
        // Each row holds a URL, an HTTP status and a body; the three servers end a session with a
        // 401 status, with code 8 in a 200 body and with rc 8 in a 200 body.
        String[][] cases = {
                {Api.HTTP_FACADE_YYB + "current_user", "401", "{\"code\":8}"},
                {Api.HTTP_JBT_USER_SERVER + "/user", "200", "{\"code\":8,\"msg\":\"expired\"}"},
                {Api.APP_DOMAIN + "client/info", "200", "{\"rc\":8}"},
        };
        for (String[] c : cases) {
            // The token is restored before each case because the logout in the previous case
            // cleared it.
            UserHelper.getInstance().saveTokenId("tk1");
            respond(handler, c[0], Integer.parseInt(c[1]), c[2]);
            // The && means loginOpened, which drains the queue, runs only after logout, so each
            // case must open its own login screen.
            AppHost.waitFor(() -> UserHelper.getInstance().isNotLogin() && loginOpened(), 5_000);
        }
        // the yyb server signals by HTTP status only
        UserHelper.getInstance().saveTokenId("tk1");
        respond(handler, Api.HTTP_FACADE_YYB + "current_user", 200, "{\"code\":8}");
        // A non-event cannot be waited for, so the test sleeps and then idles the main looper once
        // through waitFor with an always-true condition, before it checks that the user is still
        // logged in.
        Thread.sleep(300);
        AppHost.waitFor(() -> true, 0);
        assertFalse(UserHelper.getInstance().isNotLogin());
    }
}
