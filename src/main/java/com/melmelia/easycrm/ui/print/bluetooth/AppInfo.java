package com.melmelia.easycrm.ui.print.bluetooth;

import android.content.Context;

import com.melmelia.easycrm.ui.print.printer.PrintUtil;

/**
 * In-memory copy of the default Bluetooth printer. {@link #init(Context)} loads it from the
 * print settings at start-up; PrintUtil updates it whenever the default printer is saved.
 */
public class AppInfo {

    /** MAC address of the default printer; "" when none is chosen. */
    public static String btAddress = "";

    /** Name of the default printer; "" when none is chosen. */
    public static String btName = "";

    private AppInfo() {
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String address = PrintUtil.getDefaultBluethoothDeviceAddress(app);
        String name = PrintUtil.getDefaultBluetoothDeviceName(app);
        btAddress = address == null ? "" : address;
        btName = name == null ? "" : name;
    }
}
