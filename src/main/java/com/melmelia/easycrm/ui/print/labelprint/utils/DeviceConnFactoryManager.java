package com.melmelia.easycrm.ui.print.labelprint.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import java.util.Vector;

/**
 * Connection to a label printer, one per printer id. A connection is made with
 * {@code new DeviceConnFactoryManager.Build().setId(id).setConnMethod(CONN_METHOD.BLUETOOTH)
 * .setMacAddress(mac).build()}, which stores it at index id of
 * {@link #getDeviceConnFactoryManagers()} (closing any connection held there before).
 * {@link #openPort()} opens the Bluetooth serial (SPP) socket, which can block for seconds, so
 * call it off the main thread; {@link #sendDataImmediately(Vector)} then writes TSPL command bytes.
 */
public class DeviceConnFactoryManager {
    private static final String TAG = "DeviceConnFactoryMgr";

    /** Serial Port Profile, the RFCOMM service of Bluetooth printers. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final int MAX_DEVICES = 4;

    private static final DeviceConnFactoryManager[] deviceConnFactoryManagers =
            new DeviceConnFactoryManager[MAX_DEVICES];

    public enum CONN_METHOD {
        BLUETOOTH("BLUETOOTH");

        private final String name;

        CONN_METHOD(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final int id;
    private final CONN_METHOD connMethod;
    private final String macAddress;

    private BluetoothSocket socket;
    private OutputStream outputStream;
    private volatile boolean isOpenPort;

    private DeviceConnFactoryManager(Build build) {
        this.id = build.id;
        this.connMethod = build.connMethod;
        this.macAddress = build.macAddress;
    }

    /** Connections by printer id; an entry is null until built for that id. */
    public static DeviceConnFactoryManager[] getDeviceConnFactoryManagers() {
        return deviceConnFactoryManagers;
    }

    /** Closes every open connection. */
    public static void closeAllPort() {
        for (DeviceConnFactoryManager manager : deviceConnFactoryManagers) {
            if (manager != null) {
                manager.closePort();
            }
        }
    }

    public int getId() {
        return id;
    }

    public CONN_METHOD getConnMethod() {
        return connMethod;
    }

    public String getMacAddress() {
        return macAddress;
    }

    /** Whether the port is open. */
    public boolean getConnState() {
        return isOpenPort;
    }

    /**
     * Opens the connection to the printer at the MAC address (closing one already open). Returns
     * whether it is open; without Bluetooth, a valid address or a paired printer it stays closed.
     */
    public synchronized boolean openPort() {
        closePort();
        if (connMethod != CONN_METHOD.BLUETOOTH || macAddress == null
                || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return false;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return false;
        }
        try {
            if (!adapter.isEnabled()) {
                return false;
            }
            if (adapter.isDiscovering()) {
                adapter.cancelDiscovery();
            }
            BluetoothDevice device = adapter.getRemoteDevice(macAddress);
            BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
            try {
                s.connect();
            } catch (IOException secureFailed) {
                closeQuietly(s);
                s = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
                socket = s;
                s.connect();
            }
            socket = s;
            outputStream = s.getOutputStream();
            isOpenPort = true;
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "openPort " + macAddress, e);
            closePort();
        }
        return isOpenPort;
    }

    /** Closes the connection; closing a closed one does nothing. */
    public synchronized void closePort() {
        isOpenPort = false;
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
            outputStream = null;
        }
        if (socket != null) {
            closeQuietly(socket);
            socket = null;
        }
    }

    /**
     * Writes the command bytes to the printer at once. Returns false (and closes the port) when
     * the port is not open or the write fails.
     */
    public synchronized boolean sendDataImmediately(Vector<Byte> data) {
        if (!isOpenPort || outputStream == null) {
            Log.w(TAG, "sendDataImmediately: port " + id + " is not open");
            return false;
        }
        if (data == null || data.isEmpty()) {
            return true;
        }
        byte[] bytes = new byte[data.size()];
        for (int i = 0; i < bytes.length; i++) {
            Byte b = data.get(i);
            bytes[i] = b == null ? 0 : b;
        }
        try {
            outputStream.write(bytes);
            outputStream.flush();
            return true;
        } catch (IOException e) {
            Log.w(TAG, "sendDataImmediately", e);
            closePort();
            return false;
        }
    }

    private static void closeQuietly(BluetoothSocket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    public static final class Build {
        private int id;
        private CONN_METHOD connMethod = CONN_METHOD.BLUETOOTH;
        private String macAddress;

        public Build setId(int id) {
            this.id = id;
            return this;
        }

        public Build setConnMethod(CONN_METHOD connMethod) {
            this.connMethod = connMethod;
            return this;
        }

        public Build setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        /**
         * Creates the connection (not yet open) and stores it at index id, closing the one held
         * there before.
         */
        public DeviceConnFactoryManager build() {
            if (id < 0 || id >= MAX_DEVICES) {
                throw new IllegalArgumentException("printer id must be 0.." + (MAX_DEVICES - 1) + ": " + id);
            }
            DeviceConnFactoryManager manager = new DeviceConnFactoryManager(this);
            synchronized (deviceConnFactoryManagers) {
                DeviceConnFactoryManager old = deviceConnFactoryManagers[id];
                if (old != null) {
                    old.closePort();
                }
                deviceConnFactoryManagers[id] = manager;
            }
            return manager;
        }
    }
}
