/*
 * Stand-in for the JsBridge handler interface (com.github.lzyzsd.jsbridge.BridgeHandler); JsBridge
 * is not served by Maven Central. Receives a message sent by the page; see BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
