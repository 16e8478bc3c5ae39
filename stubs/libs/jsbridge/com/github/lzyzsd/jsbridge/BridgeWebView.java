/*
 * Stand-in for the JsBridge WebView (com.github.lzyzsd.jsbridge.BridgeWebView); JsBridge is not
 * served by Maven Central. It uses a simpler JavaScript contract of its own, which the pages it
 * loads must follow:
 *
 *   Native -> page: send(data) runs  window.bridgeReceive(data)  in the page, data being a
 *     JavaScript string (usually JSON text). Messages sent before the current page has finished
 *     loading are queued and delivered, in order, once it has.
 *   Page -> native: the page calls  window.BridgeNative.send(data)  (data: a string). The default
 *     handler set with setDefaultHandler receives it on the main thread. If the handler answers
 *     through its CallBackFunction, the page's  window.bridgeCallback(reply)  is run, when the
 *     page defines it.
 *
 * JavaScript is enabled by the constructors. A WebViewClient installed by this class tracks page
 * loads; replacing it with setWebViewClient stops that tracking (messages are then sent at once).
 * Under Robolectric no page really loads, so queued messages go out only when the test calls
 * onPageFinished on the installed WebViewClient.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BridgeWebView extends WebView {
    /** Name of the object the page calls: window.BridgeNative.send(data). */
    public static final String JS_INTERFACE_NAME = "BridgeNative";
    /** Page function receiving send(data). */
    public static final String JS_RECEIVE_FUNCTION = "bridgeReceive";
    /** Page function receiving a handler's reply. */
    public static final String JS_CALLBACK_FUNCTION = "bridgeCallback";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<String> pending = new ArrayList<>();
    private BridgeHandler defaultHandler;
    private boolean pageLoaded;
    private boolean tracking;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        if (isInEditMode()) {
            return;
        }
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), JS_INTERFACE_NAME);
        super.setWebViewClient(new TrackingClient());
        tracking = true;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        tracking = false;
        super.setWebViewClient(client);
        if (pending != null) { // null while the WebView superclass constructor runs
            flushPending();
        }
    }

    @Override
    public void loadUrl(String url) {
        if (url != null && !url.startsWith("javascript:") && tracking) {
            pageLoaded = false;
        }
        super.loadUrl(url);
    }

    /** Handler for messages sent by the page via window.BridgeNative.send(data). */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Calls window.bridgeReceive(data) in the page, once the page has loaded. */
    public void send(final String data) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    send(data);
                }
            });
            return;
        }
        if (tracking && !pageLoaded) {
            pending.add(data);
            return;
        }
        callPage(JS_RECEIVE_FUNCTION, data);
    }

    private void flushPending() {
        List<String> messages = new ArrayList<>(pending);
        pending.clear();
        for (String data : messages) {
            callPage(JS_RECEIVE_FUNCTION, data);
        }
    }

    private void callPage(String function, String data) {
        String arg = data == null ? "null" : JSONObject.quote(data)
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        String script = "if (typeof window." + function + " === 'function') { window."
                + function + "(" + arg + "); }";
        evaluateJavascript(script, null);
    }

    private class TrackingClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageLoaded = false;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            pageLoaded = true;
            flushPending();
        }
    }

    private class JsInterface {
        /** Called by the page (on a WebView background thread); forwarded to the main thread. */
        @JavascriptInterface
        public void send(final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = defaultHandler;
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String reply) {
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                callPage(JS_CALLBACK_FUNCTION, reply);
                            } else {
                                final String r = reply;
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callPage(JS_CALLBACK_FUNCTION, r);
                                    }
                                });
                            }
                        }
                    });
                }
            });
        }
    }
}
