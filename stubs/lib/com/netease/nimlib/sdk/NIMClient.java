// Stand-in for NetEase NIM SDK: no IM server; services are proxies that keep their observers, and setStatus lets the host report an online status.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

    /** Without a server nothing logs in: the status stays UNLOGIN whatever the login info. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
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
                Class<?> r = m.getReturnType();
                return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? (Object) 0 : null;
            });
            SERVICES.put(service, s);
        }
        return service.cast(s);
    }

    private static synchronized List<Observer<Object>> observers(String method) {
        List<Observer<Object>> list = OBSERVERS.get(method);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
