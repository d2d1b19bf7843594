// Stand-in for JsBridge (lzyzsd): a WebView that exchanges JSON messages {handlerName, data, callbackId, responseId, responseData} with its page.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";
    static final String RETURN_DATA = "yy://return/_fetchQueue/";
    /** Page side: a queue the page fills and hands over through yy://return/_fetchQueue/<json array>, and _handleMessageFromNative for app messages. */
    private static final String BRIDGE_JS = "javascript:(function(){if(window.WebViewJavascriptBridge)return;"
            + "var q=[],hs={},cbs={},uid=1,dh,f=document.createElement('iframe');f.style.display='none';document.documentElement.appendChild(f);"
            + "function send(m,cb){if(cb){var id='cb_'+(uid++)+'_'+Date.now();cbs[id]=cb;m.callbackId=id;}q.push(m);f.src='yy://__QUEUE_MESSAGE__/';}"
            + "function dispatch(s){var m=JSON.parse(s),h;if(m.responseId){h=cbs[m.responseId];if(h){h(m.responseData);delete cbs[m.responseId];}return;}"
            + "var r=m.callbackId?function(d){send({responseId:m.callbackId,responseData:d});}:function(){};"
            + "h=m.handlerName?hs[m.handlerName]:dh;if(h)h(m.data,r);}"
            + "window.WebViewJavascriptBridge={init:function(d){dh=d;},registerHandler:function(n,h){hs[n]=h;},"
            + "callHandler:function(n,d,cb){send({handlerName:n,data:d},cb);},send:function(d,cb){send({data:d},cb);},"
            + "_fetchQueue:function(){var s=JSON.stringify(q);q=[];f.src='" + RETURN_DATA + "'+encodeURIComponent(s);},"
            + "_handleMessageFromNative:function(s){setTimeout(function(){dispatch(s);});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    /** Handles page messages without a handler name, or naming one that is not registered. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler; callBack (may be null) gets the page's answer. Held until the first page has finished loading. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                callbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (startupMessages != null) startupMessages.add(message);
        else dispatchMessage(message);
    }

    void onBridgePageFinished() {
        loadUrl(BRIDGE_JS);
        if (startupMessages != null) {
            for (JSONObject message : startupMessages) dispatchMessage(message);
            startupMessages = null;
        }
    }

    /** Asks the page to hand over its queued messages. */
    void flushMessageQueue() {
        loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
    }

    /** Takes the page's yy://return/_fetchQueue/<url-encoded json array> URL and handles each message in it. */
    public void handlerReturnData(String url) {
        try {
            handleQueue(URLDecoder.decode(url.substring(RETURN_DATA.length()), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Handles the page's messages (a JSON array): an answer (responseId) goes to the waiting callHandler callback; a call goes to
     * the handler it names (else the default handler), whose answer is sent back when the page asked for one (callbackId).
     */
    public void handleQueue(String messagesJson) {
        JSONArray messages;
        try {
            messages = new JSONArray(messagesJson);
        } catch (JSONException e) {
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message == null) continue;
            String responseId = text(message, "responseId");
            if (responseId != null) {
                CallBackFunction callBack = callbacks.remove(responseId);
                if (callBack != null) callBack.onCallBack(text(message, "responseData"));
                continue;
            }
            String callbackId = text(message, "callbackId");
            CallBackFunction answer = callbackId == null ? data -> { } : data -> {
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                dispatchMessage(response);
            };
            BridgeHandler handler = handlers.get(text(message, "handlerName"));
            if (handler == null) handler = defaultHandler;
            if (handler != null) handler.handler(text(message, "data"), answer);
        }
    }

    private static String text(JSONObject message, String key) {
        return message.isNull(key) ? null : message.optString(key);
    }

    private void dispatchMessage(JSONObject message) {
        String json = message.toString().replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        String script = "javascript:WebViewJavascriptBridge._handleMessageFromNative('" + json + "');";
        if (Looper.myLooper() == Looper.getMainLooper()) loadUrl(script);
        else post(() -> loadUrl(script));
    }
}
