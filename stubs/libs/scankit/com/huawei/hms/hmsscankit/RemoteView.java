/*
 * Stand-in for the HMS Scan Kit camera view (com.huawei.hms.hmsscankit.RemoteView); the Scan Kit
 * is not served by Maven Central, and there is no camera on the JVM.
 *
 * This FrameLayout shows a dark placeholder where the camera preview would be and never opens the
 * camera. Scans are simulated instead:
 *
 *   RemoteView.deliver("6901234567890");
 *
 * delivers new HmsScan[]{ new HmsScan(code) } to the OnResultCallback of the active RemoteView,
 * i.e. the most recently resumed one that has not been paused, stopped or destroyed since and
 * whose continuous scanning is not paused (pauseContinuouslyScan / resumeContinuouslyScan).
 * deliver may be called from any thread (a device console, a test); the callback always runs on
 * the main thread, at once when deliver is called there, otherwise posted to it. It returns
 * whether an active, scanning view was found when called.
 *
 * RemoteView.deliverLightVisible(boolean) likewise simulates the light sensor by calling the
 * active view's OnLightVisibleCallBack.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.lang.ref.WeakReference;

public class RemoteView extends FrameLayout {

    private static final Object LOCK = new Object();
    private static WeakReference<RemoteView> active = new WeakReference<>(null);

    private int format = HmsScan.ALL_SCAN_TYPE;
    private volatile OnResultCallback resultCallback;
    private volatile OnLightVisibleCallBack lightVisibleCallBack;
    private volatile boolean resumed;
    private volatile boolean destroyed;
    private volatile boolean scanPaused;

    public RemoteView(Context context) {
        super(context);
        init();
    }

    public RemoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RemoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(0xFF202020);
    }

    /** The scan types this view was built for (HmsScan.*_SCAN_TYPE). */
    public int getFormat() {
        return format;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        this.lightVisibleCallBack = callback;
    }

    // Lifecycle, forwarded by the hosting Activity/Fragment.

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
    }

    public void onStart() {
    }

    public void onResume() {
        if (destroyed) {
            return;
        }
        resumed = true;
        synchronized (LOCK) {
            active = new WeakReference<>(this);
        }
    }

    public void onPause() {
        resumed = false;
        clearActive();
    }

    public void onStop() {
        resumed = false;
        clearActive();
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
        clearActive();
        resultCallback = null;
        lightVisibleCallBack = null;
    }

    /** Stops delivering results until resumeContinuouslyScan(). */
    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
    }

    private void clearActive() {
        synchronized (LOCK) {
            if (active.get() == this) {
                active = new WeakReference<>(null);
            }
        }
    }

    private static RemoteView activeView() {
        synchronized (LOCK) {
            return active.get();
        }
    }

    private boolean isScanning() {
        return resumed && !destroyed && !scanPaused && resultCallback != null;
    }

    /**
     * Simulates the camera reading {@code code}: the active, scanning RemoteView's
     * OnResultCallback receives {@code new HmsScan[]{new HmsScan(code)}}. Returns false (and
     * delivers nothing) when no such view exists at the time of the call.
     */
    public static boolean deliver(final String code) {
        final RemoteView view = activeView();
        if (view == null || !view.isScanning()) {
            return false;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Re-checked on the main thread: the view may have been paused in between.
                OnResultCallback callback = view.resultCallback;
                if (view.isScanning() && callback != null) {
                    callback.onResult(new HmsScan[]{new HmsScan(code)});
                }
            }
        });
        return true;
    }

    /**
     * Simulates the light sensor: calls the active view's OnLightVisibleCallBack with
     * {@code visible}. Returns false when there is no active view with such a callback.
     */
    public static boolean deliverLightVisible(final boolean visible) {
        final RemoteView view = activeView();
        if (view == null || view.lightVisibleCallBack == null) {
            return false;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                OnLightVisibleCallBack callback = view.lightVisibleCallBack;
                if (callback != null) {
                    callback.onVisibleChanged(visible);
                }
            }
        });
        return true;
    }

    private static void runOnMain(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }

    public static class Builder {
        private Activity context;
        private int format = HmsScan.ALL_SCAN_TYPE;

        public Builder() {
        }

        public Builder setContext(Activity activity) {
            this.context = activity;
            return this;
        }

        /** Scan types to accept; the stand-in records them but delivers any simulated code. */
        public Builder setFormat(int format, int... moreFormats) {
            int combined = format;
            if (moreFormats != null) {
                for (int f : moreFormats) {
                    combined |= f;
                }
            }
            this.format = combined;
            return this;
        }

        public RemoteView build() {
            if (context == null) {
                throw new IllegalStateException("setContext(Activity) must be called before build()");
            }
            RemoteView view = new RemoteView(context);
            view.format = format;
            return view;
        }
    }
}
