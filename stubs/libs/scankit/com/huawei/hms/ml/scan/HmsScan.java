/*
 * Stand-in for the HMS Scan Kit result class (com.huawei.hms.ml.scan.HmsScan); the Scan Kit is
 * not served by Maven Central.
 *
 * Holds the decoded text of one code. Only the scan-type constants the app uses are defined
 * (ALL_SCAN_TYPE, QRCODE_SCAN_TYPE) plus CODE128_SCAN_TYPE for 1D codes.
 */
package com.huawei.hms.ml.scan;

public class HmsScan {
    /** Any supported format. */
    public static final int ALL_SCAN_TYPE = 0;
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int CODE128_SCAN_TYPE = 64;

    /** The decoded text, as read from the code. */
    public String originalValue;
    /** One of the *_SCAN_TYPE constants. */
    public int scanType;

    public HmsScan(String originalValue) {
        this(originalValue, ALL_SCAN_TYPE);
    }

    public HmsScan(String originalValue, int scanType) {
        this.originalValue = originalValue;
        this.scanType = scanType;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    @Override
    public String toString() {
        return "HmsScan{originalValue=" + originalValue + ", scanType=" + scanType + "}";
    }
}
