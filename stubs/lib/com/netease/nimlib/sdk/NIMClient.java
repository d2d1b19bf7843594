// Stand-in for NetEase NIM SDK: no IM server; services are proxies that keep their observers, AuthService.login logs in any
// account that comes with a token, and setStatus lets the host report an online status.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static final Map<String, List<Observer<Object>>> OBSERVERS = new HashMap<>();
    private static StatusCode status = StatusCode.UNLOGIN;

    /** A process starts logged out; the project passes no auto-login info. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        status = StatusCode.UNLOGIN;
    }

    public static StatusCode getStatus() {
        return status;
    }

    /** Host side: sets the status and reports it to every observeOnlineStatus observer on the main looper. */
    public static void setStatus(StatusCode code) {
        status = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<Object> o : observers("observeOnlineStatus")) o.onEvent(code);
        });
    }

    /** observe*(Observer, boolean register) calls add/remove the observer; every other call returns null/0/false. */
    public static synchronized <T> T getService(Class<T> service) {
        Object s = SERVICES.get(service);
        if (s == null) {
            s = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, m, args) -> {
                if (m.getDeclaringClass() == Object.class) {
                    return "equals".equals(m.getName()) ? proxy == args[0]
                            : "hashCode".equals(m.getName()) ? System.identityHashCode(proxy) : service.getName();
                }
                if (m.getName().startsWith("observe") && args != null && args.length == 2 && args[1] instanceof Boolean) {
                    synchronized (NIMClient.class) {
                        List<Observer<Object>> list = OBSERVERS.get(m.getName());
                        if (list == null) OBSERVERS.put(m.getName(), list = new ArrayList<>());
                        @SuppressWarnings("unchecked") Observer<Object> o = (Observer<Object>) args[0];
                        list.remove(o);
                        if ((Boolean) args[1]) list.add(o);
                    }
                }
                if (service == AuthService.class && "login".equals(m.getName())) return login((LoginInfo) args[0]);
                Class<?> r = m.getReturnType();
                return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? (Object) 0 : null;
            });
            SERVICES.put(service, s);
        }
        return service.cast(s);
    }

    /** Logs in when the info has an account and a token, on the main looper; fails with code 0 otherwise. */
    private static InvocationFuture<LoginInfo> login(LoginInfo info) {
        return callback -> new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                callback.onFailed(0);
            } else {
                setStatus(StatusCode.LOGINED);
                callback.onSuccess(info);
            }
        });
    }

    private static synchronized List<Observer<Object>> observers(String method) {
        List<Observer<Object>> list = OBSERVERS.get(method);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
