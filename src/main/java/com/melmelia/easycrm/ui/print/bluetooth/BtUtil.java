package com.melmelia.easycrm.ui.print.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Small helpers around the Bluetooth adapter for the printer settings screen. All of them accept
 * a null adapter (a device without Bluetooth) and ignore a missing Bluetooth permission, which
 * Android 12+ reports as a SecurityException.
 */
public class BtUtil {
    private static final String TAG = "BtUtil";

    private BtUtil() {
    }

    /** Whether Bluetooth is present and switched on. */
    public static boolean isOpen(BluetoothAdapter adapter) {
        if (adapter == null) {
            return false;
        }
        try {
            return adapter.isEnabled();
        } catch (SecurityException e) {
            Log.w(TAG, "isEnabled", e);
            return false;
        }
    }

    /** Stops a running device scan. */
    public static void cancelDiscovery(BluetoothAdapter adapter) {
        if (adapter == null) {
            return;
        }
        try {
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
        } catch (SecurityException e) {
            Log.w(TAG, "cancelDiscovery", e);
        }
    }

    /**
     * Starts a new device scan (restarting one that is running). Found devices arrive as
     * BluetoothDevice.ACTION_FOUND broadcasts.
     */
    public static void searchDevices(BluetoothAdapter adapter) {
        if (adapter == null) {
            return;
        }
        try {
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            adapter.startDiscovery();
        } catch (SecurityException e) {
            Log.w(TAG, "startDiscovery", e);
        }
    }

    /**
     * Registers the receiver for adapter state, scan start/finish, found devices, pairing
     * requests and bond state changes.
     */
    public static void registerBluetoothReceiver(BroadcastReceiver receiver, Activity activity) {
        if (receiver == null || activity == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        activity.registerReceiver(receiver, filter);
    }

    /** Unregisters the receiver; one that is not registered is ignored. */
    public static void unregisterBluetoothReceiver(BroadcastReceiver receiver, Activity activity) {
        if (receiver == null || activity == null) {
            return;
        }
        try {
            activity.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
