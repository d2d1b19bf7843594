// Stand-in for JsBridge (lzyzsd): handles a message the page sent under a handler name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
