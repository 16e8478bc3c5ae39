/*
 * Stand-in for the HMS Scan Kit torch-hint callback
 * (com.huawei.hms.hmsscankit.OnLightVisibleCallBack); the Scan Kit is not served by Maven
 * Central. RemoteView calls it when the (simulated) light level asks for the torch button to be
 * shown or hidden.
 */
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
