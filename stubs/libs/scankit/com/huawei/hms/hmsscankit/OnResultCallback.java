/*
 * Stand-in for the HMS Scan Kit result callback (com.huawei.hms.hmsscankit.OnResultCallback);
 * the Scan Kit is not served by Maven Central. Called by RemoteView with the scanned codes.
 */
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
