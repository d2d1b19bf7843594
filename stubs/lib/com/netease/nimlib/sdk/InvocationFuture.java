// Stand-in for NetEase NIM SDK: the pending result of a service call, delivered to its callback.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
