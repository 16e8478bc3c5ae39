/*
 * Stand-in for the QQ Open SDK listener (com.tencent.tauth.IUiListener); the QQ SDK is not served
 * by Maven Central. Receives the outcome of Tencent.shareToQQ.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
