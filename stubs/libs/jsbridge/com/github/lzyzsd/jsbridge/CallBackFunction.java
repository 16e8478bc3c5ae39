/*
 * Stand-in for the JsBridge reply interface (com.github.lzyzsd.jsbridge.CallBackFunction); JsBridge
 * is not served by Maven Central. Lets a BridgeHandler answer the page; see BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
