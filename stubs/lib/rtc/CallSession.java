// Stand-in for the Flutter host of the DingRTC call screen: the host sets the call's auth, reads the tracked events and may ask the screen to close.
package rtc;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds one shared session. The auth keeps its fixed built-in values until the host calls setAuth.
 * trackEvent logs each event and appends it to a thread-safe list. requestClose runs the callback
 * set last and does nothing while none is set.
 */
public final class CallSession {
    public static final CallSession INSTANCE = new CallSession();
    private final List<String> events = new CopyOnWriteArrayList<>();
    private Auth auth = new Auth("rtc-app", "user-1", "rtc-token", "channel-1", new ParentInfo("", "Parent"));
    private Function0<Unit> onCloseRequest;

    private CallSession() {
    }

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }

    /** Events as "name" or "name:extra", in the order tracked. */
    public List<String> getEvents() {
        return events;
    }

    public void trackEvent(String event, String extra) {
        Log.i("CallSession", extra == null ? event : event + " " + extra);
        events.add(extra == null ? event : event + ":" + extra);
    }

    public void setOnCloseRequest(Function0<Unit> onCloseRequest) {
        this.onCloseRequest = onCloseRequest;
    }

    /** Host side: asks the open call screen to close. */
    public void requestClose() {
        Function0<Unit> f = onCloseRequest;
        if (f != null) f.invoke();
    }

    public static final class Auth {
        private final String appId, userId, token, channelId;
        private final ParentInfo parentInfo;

        public Auth(String appId, String userId, String token, String channelId, ParentInfo parentInfo) {
            this.appId = appId;
            this.userId = userId;
            this.token = token;
            this.channelId = channelId;
            this.parentInfo = parentInfo;
        }

        public String getAppId() {
            return appId;
        }

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

        public String getChannelId() {
            return channelId;
        }

        public ParentInfo getParentInfo() {
            return parentInfo;
        }
    }

    public static final class ParentInfo {
        private final String avatarUrl, name;

        public ParentInfo(String avatarUrl, String name) {
            this.avatarUrl = avatarUrl;
            this.name = name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getName() {
            return name;
        }
    }
}
