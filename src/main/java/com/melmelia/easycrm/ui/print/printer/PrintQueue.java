package com.melmelia.easycrm.ui.print.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.melmelia.easycrm.ui.print.bluetooth.AppInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends receipt data to the default Bluetooth printer. Data added with {@link #add(byte[])} or
 * {@link #add(List)} is written, in order, on a background thread over an RFCOMM (SPP) socket
 * to the printer chosen in the Bluetooth settings. The socket is kept open between jobs and
 * reopened once when a write fails; {@link #disconnect()} closes it (for example after another
 * printer has been chosen).
 */
public class PrintQueue {
    private static final String TAG = "PrintQueue";

    /** Serial Port Profile, the RFCOMM service of Bluetooth printers. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static volatile PrintQueue instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "print-queue");
        thread.setDaemon(true);
        return thread;
    });

    private final Object lock = new Object();
    private final ArrayList<byte[]> queue = new ArrayList<>();

    // Used only on the executor thread.
    private BluetoothSocket socket;
    private OutputStream outputStream;
    private String connectedAddress;

    private PrintQueue(Context context) {
        this.context = context == null ? null
                : (context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static PrintQueue getQueue(Context context) {
        if (instance == null) {
            synchronized (PrintQueue.class) {
                if (instance == null) {
                    instance = new PrintQueue(context);
                }
            }
        }
        return instance;
    }

    /** Queues one block of printer data and starts printing. */
    public void add(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        synchronized (lock) {
            queue.add(data);
        }
        print();
    }

    /** Queues the blocks of one job, in order, and starts printing. */
    public void add(List<byte[]> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        synchronized (lock) {
            for (byte[] block : data) {
                if (block != null && block.length > 0) {
                    queue.add(block);
                }
            }
        }
        print();
    }

    /** Writes everything queued so far to the printer (on the background thread). */
    public void print() {
        executor.execute(this::drain);
    }

    /** Closes the printer connection; the next job opens it again. */
    public void disconnect() {
        executor.execute(this::closeSocket);
    }

    private void drain() {
        ArrayList<byte[]> blocks;
        synchronized (lock) {
            if (queue.isEmpty()) {
                return;
            }
            blocks = new ArrayList<>(queue);
            queue.clear();
        }
        String address = printerAddress();
        if (TextUtils.isEmpty(address)) {
            Log.w(TAG, "no default Bluetooth printer; dropping " + blocks.size() + " blocks");
            return;
        }
        if (!write(address, blocks)) {
            // the printer may have been switched off and on: reconnect once
            closeSocket();
            if (!write(address, blocks)) {
                Log.w(TAG, "printing to " + address + " failed");
                closeSocket();
            }
        }
    }

    private String printerAddress() {
        String address = AppInfo.btAddress;
        if (TextUtils.isEmpty(address) && context != null) {
            address = PrintUtil.getDefaultBluethoothDeviceAddress(context);
        }
        return address;
    }

    private boolean write(String address, List<byte[]> blocks) {
        try {
            if (!connect(address)) {
                return false;
            }
            for (byte[] block : blocks) {
                outputStream.write(block);
            }
            outputStream.flush();
            return true;
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "write", e);
            return false;
        }
    }

    private boolean connect(String address) throws IOException {
        if (socket != null && outputStream != null && address.equals(connectedAddress)
                && socket.isConnected()) {
            return true;
        }
        closeSocket();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
        try {
            s.connect();
        } catch (IOException secureFailed) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            s = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
            try {
                s.connect();
            } catch (IOException insecureFailed) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
                throw insecureFailed;
            }
        }
        socket = s;
        outputStream = s.getOutputStream();
        connectedAddress = address;
        return true;
    }

    private void closeSocket() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
            outputStream = null;
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
        connectedAddress = null;
    }
}
