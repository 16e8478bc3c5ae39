/*
 * Device console: stands in for the phone's screen, touch, camera, PDA scanner, album and paired
 * Bluetooth printer.
 *
 * The phone is Robolectric. This JUnit 4 "test" starts the back-end stand-in (crmserver.CrmServer)
 * on loopback unless -Deasycrm.api is given, points the app at it (system properties easycrm.api
 * and easycrm.billshare), launches the app's launcher activity as the manifest declares it, and then
 * reads commands from standard input, one a line, until EOF or "quit":
 *
 *   tap <name>                     a finger's touch (down, up) at the centre of the visible part of the view,
 *                                  dispatched to the window a finger hits there (a dialog takes touches
 *                                  outside it); a view with no visible area is first scrolled on screen by
 *                                  its scrolling parents (lists scroll down to rows not made yet), else
 *                                  "off-screen: <name>" and nothing happens
 *   hold <name>                    the same touch held past the long-press timeout (long-press menus)
 *   type <name> <text>             set the text of that EditText (or of the first EditText inside it), when
 *                                  it is on screen (after scrolling); a trailing \n then presses the
 *                                  keyboard's enter/action key (search boxes)
 *   back                           the back key, to the topmost window: a dialog or popup closes, else the
 *                                  activity gets it (focused view's key listener, fragments, onBackPressed)
 *   scan <code>                    the camera reads <code> (HMS RemoteView stand-in); with no camera open,
 *                                  the PDA's scanner broadcast (the first one 开单设置 → PDA lists)
 *   wait <ms>                      let <ms> of the app's own time pass (the main looper and the clock); the
 *                                  clock stands still while background work (a server call) runs; at least
 *                                  <ms> of real time pass too (System.currentTimeMillis(), tap throttles)
 *   screen                         print the screen
 *   shot <file.png>                screenshot of the top activity and its dialogs (native graphics)
 *   relaunch                       close every activity and start the launcher again (stored data kept)
 *   quit
 *
 * A <name> is a view's id name, else its visible text (or content description), else for a tappable
 * view with neither "<ClassName>" (e.g. "<ImageView>", the navigation bar's centre button); "name#N"
 * is the Nth view of that name (1-based, in screen order) in the topmost window that has one.
 *
 * After each command it prints the screen, as it now is (laid out and drawn, page turns done, as tap
 * and type find it): the top activity, its innermost visible fragment, every
 * visible text of every window (activity, dialogs, popups, bottom sheets) with its view id name
 * ("name#N" where a name repeats, "(off-screen)" for views that can't be seen), toasts shown since
 * the last command, what was handed off to something outside the app (another app, the dialer, the
 * browser, system settings), pictures saved to the album and the text the Bluetooth printer received.
 * Services the app starts run as on the phone ("service: ...").
 *
 * The phone has one paired Bluetooth printer, "Printer-58" (PRINTER_MAC), in range: a discovery the
 * app starts finds it. Every byte written to a BluetoothSocket is appended to target/printer-out.bin
 * and its text is printed as "printer: ...". The album (device.Album) holds two pictures; a pick from
 * the album (ACTION_PICK / GET_CONTENT of images) gets the newest one.
 *
 * WeChat and QQ are installed (the app's shares hand off to them).
 *
 * Run it with tools/start (standard input: the commands). Lines starting with # are comments.
 */
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h760dp", shadows = {DeviceConsole.PrinterSocket.class, DeviceConsole.PhoneBluetooth.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceConsole {

    static final String PRINTER_NAME = "Printer-58";
    static final String PRINTER_MAC = "DC:0D:30:00:58:01";
    static final File PRINTER_FILE = new File("target/printer-out.bin");

    private static final PrintStream OUT = System.out;

    /** One activity on the back stack. */
    private static final class Screen {
        ActivityController<? extends Activity> ctl;
        Activity act;
        Intent intent;
        int requestCode = -1;
        boolean resumed;
    }

    /** One window root of the top activity (activity window, dialog, popup, bottom sheet). */
    private static final class Win {
        View root;
        WindowManager.LayoutParams params;
        String label;
    }

    private final List<Screen> stack = new ArrayList<>();
    private Application app;
    private String pkg;
    private int toastsSeen;
    private static crmserver.CrmServer server;

    /**
     * Starts the back-end stand-in before the application object is made, so that nothing in the app
     * reaches the network before easycrm.api names it.
     */
    @BeforeClass
    public static void startServer() {
        if (System.getProperty("easycrm.api") == null) {
            server = crmserver.CrmServer.start(Integer.getInteger("crm.port", 0));
            System.setProperty("easycrm.api", server.baseUrl());
            System.setProperty("easycrm.billshare", server.baseUrl());
            OUT.println("crm-server: " + server.baseUrl());
        } else if (System.getProperty("easycrm.billshare") == null) {
            System.setProperty("easycrm.billshare", System.getProperty("easycrm.api"));
        }
        if (System.getProperty("easycrm.upload") == null)
            System.setProperty("easycrm.upload", System.getProperty("easycrm.api") + "FileService/Upload");
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        try {
            setUpPhone();
            launch();
            settle(300);
            printScreen();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                OUT.println();
                OUT.println("> " + line);
                if (line.equals("quit")) {
                    break;
                }
                try {
                    if (!command(line)) {
                        continue;
                    }
                } catch (Throwable t) {
                    crash(t);
                }
                settle(300);
                printScreen();
                if (stack.isEmpty()) {
                    OUT.println("(the app has closed; relaunch starts it again)");
                }
            }
        } finally {
            OUT.flush();
        }
    }

    // ---------------------------------------------------------------- the phone

    private void setUpPhone() throws Exception {
        // As on a phone, App Startup's provider runs the app's initializers before any activity.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                pkg + ".androidx-startup");
        // The user allowed every permission the app asks for.
        try {
            PackageInfo pi = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
            if (pi.requestedPermissions != null) {
                shadowOf(app).grantPermissions(pi.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: nothing to grant
        }
        // Before Android 12 an app needs no runtime permission to use a paired device; the album is
        // open to the photo pickers.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE");
        // WeChat and QQ are installed: the app's shares go out to them (and are handed off).
        for (String other : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = other;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // The album (media store) with two pictures.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        Album.seed(app.getContentResolver());
        // Bluetooth on, one paired printer.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            ShadowBluetoothAdapter sa = shadowOf(adapter);
            sa.setEnabled(true);
            sa.setState(BluetoothAdapter.STATE_ON);
            BluetoothDevice printer = adapter.getRemoteDevice(PRINTER_MAC); // cached: the app gets the same one
            ShadowBluetoothDevice sd = shadowOf(printer);
            sd.setName(PRINTER_NAME);
            sd.setBondState(BluetoothDevice.BOND_BONDED);
            sd.setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
            sa.setBondedDevices(new HashSet<>(Collections.singletonList(printer)));
        }
    }

    private void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo ri = app.getPackageManager().resolveActivity(main, 0);
        String cls = ri != null && ri.activityInfo != null ? ri.activityInfo.name : System.getProperty("device.launcher");
        if (cls == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest of " + pkg);
        }
        Intent intent = new Intent(main).setPackage(null).setClassName(pkg, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        OUT.println("launch: " + cls);
        try {
            push(intent, -1);
        } catch (Throwable t) {
            crash(t);
        }
    }

    // ---------------------------------------------------------------- commands

    /** Runs one command; returns false when nothing was done (the screen is not printed again). */
    private boolean command(String line) throws Exception {
        String[] p = line.split("\\s+", 2);
        String cmd = p[0].toLowerCase(Locale.ROOT);
        String arg = p.length > 1 ? p[1].trim() : "";
        switch (cmd) {
            case "tap":
            case "hold":
                touch(arg, cmd.equals("hold"));
                return true;
            case "type": {
                String[] q = arg.split("\\s+", 2);
                type(q[0], q.length > 1 ? q[1] : "");
                return true;
            }
            case "back":
                back();
                return true;
            case "scan":
                if (!com.huawei.hms.hmsscankit.RemoteView.deliver(arg)) {
                    pdaScan(arg);
                }
                return true;
            case "relaunch":
                relaunch();
                return true;
            case "wait":
                settle(Math.max(0, Integer.parseInt(arg)));
                return true;
            case "screen":
                return true;
            case "shot":
                shot(arg.isEmpty() ? "screen.png" : arg);
                return true;
            default:
                OUT.println("unknown command: " + cmd + " (tap, hold, type, back, scan, wait, screen, shot, relaunch, quit)");
                return false;
        }
    }

    /**
     * A finger's touch at the centre of the visible part of the named view (scrolled on screen first),
     * sent to the window a finger hits there: down, then up (after the long-press timeout for a hold).
     */
    private void touch(String what, boolean hold) {
        freshen();
        View v = findScrolling(what, true);
        if (v == null) {
            OUT.println("not found: " + what);
            return;
        }
        android.graphics.Rect r = onScreen(v);
        if (r == null) {
            OUT.println("off-screen: " + what);
            return;
        }
        List<Win> wins = windows();
        Win own = windowOf(v, wins);
        int[] o = origin(own, wins);
        float sx = o[0] + r.exactCenterX();
        float sy = o[1] + r.exactCenterY();
        Win hit = wins.get(0);
        for (int i = wins.size() - 1; i > 0 && hit == wins.get(0); i--) { // the topmost window that takes it
            Win w = wins.get(i);
            int[] wo = origin(w, wins);
            int flags = w.params == null ? 0 : w.params.flags;
            boolean inside = sx >= wo[0] && sy >= wo[1] && sx < wo[0] + w.root.getWidth() && sy < wo[1] + w.root.getHeight();
            if (w.root.isShown() && (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0
                    && (inside || (flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0)) {
                hit = w;
            }
        }
        int[] ho = origin(hit, wins);
        float x = sx - ho[0];
        float y = sy - ho[1];
        View target = hitTarget(hit.root, x, y);
        OUT.println((hold ? "hold: " : "tap: ") + what + " at (" + Math.round(sx) + "," + Math.round(sy) + ") -> "
                + (target == null ? "nothing there takes a touch" : describe(target) + (target.isEnabled() ? "" : " (disabled)"))
                + (hit == own ? "" : " (the " + hit.label + " above takes the touch)"));
        for (int i = wins.indexOf(hit) + 1; i < wins.size(); i++) { // windows above that watch outside touches
            Win w = wins.get(i);
            if (w.params != null && (w.params.flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
                w.root.dispatchTouchEvent(motion(MotionEvent.ACTION_OUTSIDE, android.os.SystemClock.uptimeMillis(), 0, 0));
            }
        }
        long down = android.os.SystemClock.uptimeMillis();
        hit.root.dispatchTouchEvent(motion(MotionEvent.ACTION_DOWN, down, x, y));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(
                hold ? android.view.ViewConfiguration.getLongPressTimeout() + 100 : 60));
        hit.root.dispatchTouchEvent(motion(MotionEvent.ACTION_UP, down, x, y));
    }

    private static MotionEvent motion(int action, long downTime, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        return e;
    }

    /** The view a touch at (x, y) of v goes to (for the transcript): the topmost one that is clickable. */
    private static View hitTarget(View v, float x, float y) {
        if (v.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= v.getWidth() || y >= v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                View h = hitTarget(c, x + g.getScrollX() - c.getLeft() - c.getTranslationX(),
                        y + g.getScrollY() - c.getTop() - c.getTranslationY());
                if (h != null) {
                    return h;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }

    /**
     * The visible part of v in its window's coordinates; when it has none, its scrolling parents
     * (lists, scroll views) first bring it on screen as a finger would. Null when it still has none.
     */
    private android.graphics.Rect onScreen(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (v.getGlobalVisibleRect(r) && !r.isEmpty()) {
            return r;
        }
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            return null;
        }
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return v.getGlobalVisibleRect(r) && !r.isEmpty() ? r : null;
    }

    private void type(String id, String text) {
        freshen();
        View v = findScrolling(id, false);
        if (v == null) {
            OUT.println("not found: " + id);
            return;
        }
        EditText e = v instanceof EditText ? (EditText) v : firstEditText(v);
        if (e == null) {
            OUT.println(describe(v) + " has no text field");
            return;
        }
        if (onScreen(e) == null) {
            OUT.println("off-screen: " + id);
            return;
        }
        boolean enter = text.endsWith("\\n");
        if (enter) {
            text = text.substring(0, text.length() - 2);
        }
        e.requestFocus();
        e.setText(text);
        try {
            e.setSelection(e.length());
        } catch (RuntimeException ignored) {
            // some fields do not support a selection
        }
        if (enter) { // the keyboard's enter / action key
            int action = e.getImeOptions() & EditorInfo.IME_MASK_ACTION;
            if (action != EditorInfo.IME_ACTION_UNSPECIFIED && action != EditorInfo.IME_ACTION_NONE) {
                e.onEditorAction(action);
            } else {
                long now = android.os.SystemClock.uptimeMillis();
                e.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0));
                e.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER, 0));
            }
        }
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** The back key, sent to the topmost window (focused view's key listener, dialog, popup, activity). */
    private void back() {
        List<Win> wins = windows();
        for (int i = wins.size() - 1; i >= 0; i--) {
            Win w = wins.get(i);
            if (!w.root.isShown() && i > 0) {
                continue;
            }
            Screen top = top();
            OUT.println("back: " + (i == 0 ? top.act.getClass().getSimpleName() : w.label));
            long now = android.os.SystemClock.uptimeMillis();
            boolean down = w.root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            boolean up = w.root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
            if (!down && !up) {
                if (i == 0) {
                    top.act.onBackPressed();
                } else {
                    OUT.println("(the " + w.label + " ignores back)");
                }
            }
            return;
        }
        Screen top = top();
        if (top != null) {
            OUT.println("back: " + top.act.getClass().getSimpleName());
            top.act.onBackPressed();
        }
    }

    private void shot(String file) throws IOException {
        List<Win> wins = windows();
        if (wins.isEmpty()) {
            OUT.println("nothing to shoot");
            return;
        }
        View base = wins.get(0).root;
        int w = Math.max(1, base.getWidth());
        int h = Math.max(1, base.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        base.draw(c);
        for (int i = 1; i < wins.size(); i++) {
            Win win = wins.get(i);
            View r = win.root;
            if (!r.isShown() || r.getWidth() == 0 || r.getHeight() == 0) {
                continue;
            }
            WindowManager.LayoutParams lp = win.params;
            if (lp != null && (lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                c.drawColor(Color.argb(Math.round(255 * lp.dimAmount), 0, 0, 0));
            }
            int[] o = origin(win, wins);
            c.save();
            c.translate(o[0], o[1]);
            r.draw(c);
            c.restore();
        }
        File f = new File(file).getAbsoluteFile();
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        try (FileOutputStream fo = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
        }
        OUT.println("shot: " + f + " (" + w + "x" + h + ")");
    }

    /**
     * The screen as it now is, as the phone's frames make it: each window laid out and drawn (a
     * pager turns its page as it is drawn), frame after frame while a layout is pending or a pager
     * or list is still moving (at most a second of the app's time), as a shot does.
     */
    private void freshen() {
        try {
            for (int frame = 0; frame < 60; frame++) {
                boolean moving = false;
                for (Win w : windows()) {
                    View r = w.root;
                    if (r.isShown() && r.getWidth() > 0 && r.getHeight() > 0) {
                        r.draw(new Canvas(Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.ARGB_8888)));
                        moving |= r.isLayoutRequested() || moving(r);
                    }
                }
                shadowOf(Looper.getMainLooper()).idle();
                if (!moving) {
                    return;
                }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            }
        } catch (Throwable t) {
            crash(t);
        }
    }

    /** A pager turning its page, or a list scrolling, animating or with changes not laid out yet. */
    private static boolean moving(View v) throws ReflectiveOperationException {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) v;
            if (rv.getLayoutManager() != null && (rv.getScrollState() != androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
                    || rv.isAnimating() || rv.hasPendingAdapterUpdates())) {
                return true;
            }
        } else if (v instanceof androidx.viewpager.widget.ViewPager) {
            Field state = androidx.viewpager.widget.ViewPager.class.getDeclaredField("mScrollState");
            state.setAccessible(true);
            if (state.getInt(v) != androidx.viewpager.widget.ViewPager.SCROLL_STATE_IDLE) {
                return true;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (moving(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Where a window's top left corner is on the screen (the activity's window fills it). */
    private static int[] origin(Win win, List<Win> wins) {
        if (win == wins.get(0)) {
            return new int[]{0, 0};
        }
        View base = wins.get(0).root;
        View r = win.root;
        WindowManager.LayoutParams lp = win.params;
        int w = base.getWidth();
        int h = base.getHeight();
        int x = lp == null ? 0 : lp.x;
        int y = lp == null ? 0 : lp.y;
        int g = lp == null ? Gravity.CENTER : lp.gravity;
        int hg = g & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vg = g & Gravity.VERTICAL_GRAVITY_MASK;
        if (hg == Gravity.CENTER_HORIZONTAL) {
            x += (w - r.getWidth()) / 2;
        } else if (hg == Gravity.RIGHT || hg == Gravity.END) {
            x = w - r.getWidth() - x;
        }
        if (vg == Gravity.CENTER_VERTICAL) {
            y += (h - r.getHeight()) / 2;
        } else if (vg == Gravity.BOTTOM) {
            y = h - r.getHeight() - y;
        }
        if (lp != null && lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW && g == (Gravity.START | Gravity.TOP)) {
            int[] loc = new int[2];
            r.getLocationOnScreen(loc); // popups placed at an anchor
            return loc;
        }
        return new int[]{x, y};
    }

    private static Win windowOf(View v, List<Win> wins) {
        View root = v.getRootView();
        for (Win w : wins) {
            if (w.root == root) {
                return w;
            }
        }
        return wins.get(0);
    }

    // ---------------------------------------------------------------- looper and navigation

    /**
     * Lets ms of the app's own time pass: the phone's clock and the main looper go on in 10 ms
     * steps, so what the app posts for within ms runs; then follows navigation. The clock stands
     * still while the app's background work runs (a server call, coroutine, image or print thread),
     * so its answers come in however slow the machine (for at most 30 s of real time a wait).
     * At the end at least ms of real time have passed too, as the app's System.currentTimeMillis()
     * (tap throttles, back twice to leave) reads it.
     */
    private void settle(long ms) {
        long start = System.currentTimeMillis(), deadline = start + 30_000;
        long left = ms;
        do {
            try {
                awaitBackground(deadline);
                long step = Math.min(10, left);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(step));
                left -= step;
            } catch (Throwable t) {
                crash(t);
            }
        } while (left > 0);
        try {
            long rest = start + ms - System.currentTimeMillis();
            if (rest > 0) Thread.sleep(rest);
            awaitBackground(deadline);
            navigate();
        } catch (Throwable t) {
            crash(t);
        }
    }

    /** Runs what is due on the main looper, the clock standing still, until no background work is seen twice in a row. */
    private static void awaitBackground(long deadline) {
        for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = backgroundBusy() ? 0 : quiet + 1;
            try {
                Thread.sleep(quiet == 0 ? 5 : 1);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** A call on an OkHttp thread (named after its URL while it runs), or a coroutine, Glide or print thread at work. */
    private static boolean backgroundBusy() {
        Thread[] all = new Thread[Thread.activeCount() + 16];
        for (int i = Thread.enumerate(all) - 1; i >= 0; i--) {
            String n = all[i].getName();
            if (n.startsWith("OkHttp http") || (all[i].getState() == Thread.State.RUNNABLE && (n.startsWith("DefaultDispatcher-worker")
                    || n.startsWith("glide-") || n.startsWith("print-queue") || n.startsWith("label-print-")))) {
                return true;
            }
        }
        return false;
    }

    private void navigate() throws Exception {
        for (int guard = 0; guard < 50; guard++) {
            boolean changed = false;
            // Finished activities leave the stack; a result goes to the one below.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen s = stack.get(i);
                if (!s.act.isFinishing() && !s.act.isDestroyed()) {
                    continue;
                }
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                OUT.println("finished: " + s.act.getClass().getName());
                if (s.resumed) {
                    s.ctl.pause();
                    s.resumed = false;
                }
                if (wasTop && !stack.isEmpty()) {
                    Screen below = top();
                    below.ctl.restart();
                    if (s.requestCode >= 0) {
                        ShadowActivity sc = shadowOf(s.act);
                        shadowOf(below.act).callOnActivityResult(s.requestCode, sc.getResultCode(), sc.getResultIntent());
                    }
                    below.ctl.resume();
                    below.resumed = true;
                }
                if (!s.act.isDestroyed()) {
                    s.ctl.stop().destroy();
                }
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
            }
            // Activities the app started: its own are opened, the rest are handed off.
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                int requestCode = -1;
                Screen t = top();
                if (t != null) {
                    ShadowActivity.IntentForResult ifr = shadowOf(t.act).getNextStartedActivityForResult();
                    if (ifr != null && ifr.intent == next) {
                        requestCode = ifr.requestCode;
                    }
                }
                ComponentName cn = inApp(next);
                if (cn != null) {
                    next.setComponent(cn);
                    push(next, requestCode);
                } else if (t != null && requestCode >= 0 && albumPick(next)) {
                    android.net.Uri picked = Album.newest(app.getContentResolver());
                    OUT.println("album: picked " + picked + " (for result " + requestCode + ")");
                    shadowOf(t.act).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(picked));
                } else {
                    OUT.println("handed off: " + handoff(next) + (requestCode >= 0 ? " (for result " + requestCode + ")" : ""));
                }
                changed = true;
            }
            // Services the app started run, as the phone runs them (an IntentService's work included).
            Intent svc;
            while ((svc = shadowOf(app).getNextStartedService()) != null) {
                ComponentName cn = svc.getComponent();
                Class<?> c = null;
                if (cn != null && (cn.getPackageName().equals(pkg) || cn.getClassName().startsWith(pkg + "."))) {
                    c = Class.forName(cn.getClassName(), true, DeviceConsole.class.getClassLoader());
                }
                if (c != null && android.app.IntentService.class.isAssignableFrom(c)) {
                    OUT.println("service: " + c.getName());
                    Robolectric.buildIntentService(c.asSubclass(android.app.IntentService.class), svc).create().handleIntent().destroy();
                } else if (c != null && android.app.Service.class.isAssignableFrom(c)) {
                    OUT.println("service: " + c.getName());
                    Robolectric.buildService(c.asSubclass(android.app.Service.class), svc).create().startCommand(0, 1);
                } else {
                    OUT.println("handed off: " + handoff(svc));
                }
                changed = true;
            }
            if (!changed) {
                return;
            }
        }
    }

    private void push(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName(), true,
                DeviceConsole.class.getClassLoader()).asSubclass(Activity.class);
        Screen below = top();
        if (below != null && below.resumed) {
            below.ctl.pause();
            below.resumed = false;
        }
        Screen s = new Screen();
        s.intent = intent;
        s.requestCode = requestCode;
        s.ctl = Robolectric.buildActivity(cls, intent);
        s.act = s.ctl.get();
        stack.add(s);
        OUT.println("start: " + cls.getName() + (requestCode >= 0 ? " (for result " + requestCode + ")" : ""));
        s.ctl.setup();
        s.resumed = true;
        if (below != null && !below.act.isFinishing()) {
            below.ctl.stop();
        }
    }

    /** The component of this app the intent opens, or null when it goes outside the app. */
    private ComponentName inApp(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn != null) {
            if (!cn.getPackageName().equals(pkg) && !cn.getClassName().startsWith(pkg + ".")) {
                return null;
            }
            if (app.getPackageManager().resolveActivity(intent, 0) == null) {
                OUT.println("(warning: " + cn.getClassName() + " is not declared in the manifest)");
            }
            try {
                Class.forName(cn.getClassName(), false, DeviceConsole.class.getClassLoader());
                return new ComponentName(pkg, cn.getClassName());
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        if (ri != null && ri.activityInfo != null && pkg.equals(ri.activityInfo.packageName)) {
            return new ComponentName(pkg, ri.activityInfo.name);
        }
        return null;
    }

    private static String handoff(Intent i) {
        StringBuilder b = new StringBuilder();
        b.append(i.getAction());
        if (i.getData() != null) {
            b.append(' ').append(i.getData());
        }
        if (i.getType() != null) {
            b.append(" type=").append(i.getType());
        }
        if (i.getComponent() != null) {
            b.append(' ').append(i.getComponent().flattenToShortString());
        } else if (i.getPackage() != null) {
            b.append(' ').append(i.getPackage());
        }
        Bundle ex = i.getExtras();
        if (ex != null) {
            for (String k : ex.keySet()) {
                Object v = ex.get(k);
                if (v == null) {
                    continue;
                } else if (v instanceof byte[]) {
                    v = "(" + ((byte[]) v).length + " bytes)";
                }
                if (v instanceof Intent) {
                    b.append(' ').append(k).append("=[").append(handoff((Intent) v)).append(']');
                } else {
                    String s = String.valueOf(v).replace('\n', ' ');
                    b.append(' ').append(k).append('=').append(s.length() > 80 ? s.substring(0, 80) + "…" : s);
                }
            }
        }
        return b.toString();
    }

    /** A pick of a picture from the album (the gallery answers it). */
    private static boolean albumPick(Intent i) {
        String type = i.getType() != null ? i.getType() : i.getData() != null ? i.getData().toString() : "";
        return (Intent.ACTION_PICK.equals(i.getAction()) || Intent.ACTION_GET_CONTENT.equals(i.getAction()))
                && (type.startsWith("image/") || type.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    /** As the user closing the app and opening it again from its launcher icon: its stored data stays. */
    private void relaunch() throws Exception {
        OUT.println("relaunch: closing " + stack.size() + " activities");
        while (!stack.isEmpty()) {
            Screen s = stack.remove(stack.size() - 1);
            if (!s.act.isDestroyed()) {
                s.act.finish();
                if (s.resumed) {
                    s.ctl.pause();
                }
                s.ctl.stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // activities the closing ones started don't open
        }
        launch();
    }

    /** A PDA's scan key: the code goes out as the scanner broadcast that the PDA settings list first. */
    private void pdaScan(String code) {
        List<com.melmelia.easycrm.data.model.PDABroadcastEntity> pdas =
                new com.melmelia.easycrm.ui.base.PDABroadcastManager().getPDAConfig();
        if (pdas.isEmpty()) {
            OUT.println("no scanner open and no PDA broadcast set");
            return;
        }
        com.melmelia.easycrm.data.model.PDABroadcastEntity pda = pdas.get(0);
        OUT.println("scan: PDA broadcast " + pda.getAction() + " " + pda.getFilter() + "=" + code + " (" + pda.getAlias() + ")");
        app.sendBroadcast(new Intent(pda.getAction()).putExtra(pda.getFilter(), code));
    }

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private void crash(Throwable t) {
        OUT.println("CRASH: " + t);
        StackTraceElement[] st = t.getStackTrace();
        for (int i = 0; i < Math.min(st.length, 25); i++) {
            OUT.println("    at " + st[i]);
        }
        for (Throwable c = t.getCause(); c != null && c != c.getCause(); c = c.getCause()) {
            OUT.println("  caused by: " + c);
            StackTraceElement[] cs = c.getStackTrace();
            for (int i = 0; i < Math.min(cs.length, 12); i++) {
                OUT.println("    at " + cs[i]);
            }
        }
    }

    // ---------------------------------------------------------------- windows and views

    /** Window roots of the top activity, its own window first, then dialogs and popups in z-order. */
    @SuppressWarnings("unchecked")
    private List<Win> windows() {
        List<Win> out = new ArrayList<>();
        Screen top = top();
        if (top == null) {
            return out;
        }
        List<View> views;
        List<WindowManager.LayoutParams> params;
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object g = wmg.getMethod("getInstance").invoke(null);
            Field fv = wmg.getDeclaredField("mViews");
            Field fp = wmg.getDeclaredField("mParams");
            fv.setAccessible(true);
            fp.setAccessible(true);
            views = new ArrayList<>((List<View>) fv.get(g));
            params = new ArrayList<>((List<WindowManager.LayoutParams>) fp.get(g));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read the window list", e);
        }
        View decor = top.act.getWindow() != null ? top.act.getWindow().peekDecorView() : null;
        if (decor != null) {
            Win w = new Win();
            w.root = decor;
            w.params = top.act.getWindow().getAttributes();
            w.label = "activity";
            out.add(w);
        }
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v == decor || activityOf(v.getContext()) != top.act) {
                continue;
            }
            WindowManager.LayoutParams lp = i < params.size() ? params.get(i) : null;
            Win w = new Win();
            w.root = v;
            w.params = lp;
            w.label = label(v, lp);
            out.add(w);
        }
        return out;
    }

    private static String label(View root, WindowManager.LayoutParams lp) {
        String n = root.getClass().getName();
        if (n.contains("PopupWindow") || (lp != null && lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW)) {
            return "popup";
        }
        if (root.findViewById(idOf(root, "design_bottom_sheet")) != null) {
            return "sheet";
        }
        return "dialog";
    }

    private static int idOf(View v, String name) {
        int id = v.getResources().getIdentifier(name, "id", v.getContext().getPackageName());
        return id == 0 ? -1 : id;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** As a finger does: when the view isn't on screen, scrolls the top window's lists down to it. */
    private View findScrolling(String what, boolean orText) {
        View v = find(what, orText);
        List<Win> wins = windows();
        if (v != null || wins.isEmpty()) {
            return v;
        }
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        lists(wins.get(wins.size() - 1).root, lists);
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            for (int step = 0; step < 50 && v == null && list.canScrollVertically(1); step++) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                v = find(what, orText);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private static void lists(View v, List<androidx.recyclerview.widget.RecyclerView> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            out.add((androidx.recyclerview.widget.RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * The view a name stands for: "name" or "name#N" (the Nth, 1-based, in screen order) by id name,
     * else (orText) by visible text or content description, else by "<ClassName>" of a tappable view
     * with none of these, in the topmost window that has a view of that name. Null when there are fewer.
     */
    private View find(String what, boolean orText) {
        int n = 1;
        String name = what;
        int hash = what.lastIndexOf('#');
        if (hash > 0 && what.substring(hash + 1).matches("\\d+")) {
            n = Integer.parseInt(what.substring(hash + 1));
            name = what.substring(0, hash);
        }
        List<Win> wins = windows();
        Collections.reverse(wins);
        for (int kind = 0; kind < 3; kind++) {
            if (kind == 1 && !orText) {
                continue;
            }
            for (Win w : wins) {
                if (!w.root.isShown()) {
                    continue;
                }
                List<View> named = new ArrayList<>();
                for (View v : views(w.root)) {
                    String id = idName(v);
                    if (kind == 0 ? id != null && (id.equals(name) || ("android:" + id).equals(name) || qualifiedIdName(v).equals(name))
                            : name.equals(kind == 1 ? textOf(v) : anonymous(v))) {
                        named.add(v);
                    }
                }
                if (!named.isEmpty()) {
                    return n >= 1 && n <= named.size() ? named.get(n - 1) : null;
                }
            }
        }
        return null;
    }

    /** The views of a window in screen order, leaving out hidden ones and those beside the screen. */
    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        views(root, out, root.getWidth());
        return out;
    }

    private static void views(View v, List<View> out, int winW) {
        if (v.getVisibility() != View.VISIBLE || besideScreen(v, winW)) {
            return;
        }
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), out, winW);
            }
        }
    }

    /**
     * Left or right of the window and not visible: another page of a pager. A view in a row that
     * scrolls sideways (a tab row, a horizontal list) on screen is not: a finger swipes it there.
     */
    private static boolean besideScreen(View v, int winW) {
        if (winW <= 0 || v.getGlobalVisibleRect(new android.graphics.Rect()) || inSidewaysRow(v)) {
            return false;
        }
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        return loc[0] >= winW || loc[0] + v.getWidth() <= 0;
    }

    /** Whether the nearest parent that scrolls sideways, other than a pager, is on screen. */
    private static boolean inSidewaysRow(View v) {
        for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            androidx.recyclerview.widget.RecyclerView.LayoutManager lm = p instanceof androidx.recyclerview.widget.RecyclerView
                    ? ((androidx.recyclerview.widget.RecyclerView) p).getLayoutManager() : null;
            if (p instanceof android.widget.HorizontalScrollView
                    || (lm != null && lm.canScrollHorizontally() && !(p.getParent() instanceof androidx.viewpager2.widget.ViewPager2))) {
                return ((View) p).getGlobalVisibleRect(new android.graphics.Rect());
            }
        }
        return false;
    }

    /** The visible text of a view (trimmed), else its content description; null when it has neither. */
    private static String textOf(View v) {
        CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
        if (t == null || t.toString().trim().isEmpty()) {
            t = v.getContentDescription();
        }
        return t == null || t.toString().trim().isEmpty() ? null : t.toString().trim();
    }

    /** "<ClassName>" for a tappable view that has no id, text or children (an icon); else null. */
    private static String anonymous(View v) {
        if (v instanceof ViewGroup || !v.isClickable() || idName(v) != null || textOf(v) != null) {
            return null;
        }
        Class<?> c = v.getClass();
        while (c.getSimpleName().isEmpty()) {
            c = c.getSuperclass();
        }
        return "<" + c.getSimpleName() + ">";
    }

    /** The named view a field without an id is typed into by (type <name> fills its first field). */
    private static View fieldOwner(View v) {
        if (!(v instanceof EditText) || idName(v) != null) {
            return null;
        }
        ViewParent p = v.getParent();
        while (p instanceof View && idName((View) p) == null) {
            p = p.getParent();
        }
        return p instanceof View && !qualifiedIdName((View) p).startsWith("android:") && firstEditText((View) p) == v
                ? (View) p : null;
    }

    /**
     * "#N" for the views of a window whose name repeats there: by id name, or for a view without one,
     * by text (counting every view of that text, as find does) or by "<ClassName>".
     */
    private static Map<View, String> repeats(List<View> all) {
        Map<String, Integer> count = new HashMap<>();
        List<String[]> keys = new ArrayList<>();
        for (View v : all) {
            String id = idName(v);
            String t = textOf(v);
            String[] k = {id == null ? null : "id:" + id, t == null ? null : "text:" + t, anonymous(v)};
            keys.add(k);
            for (String s : k) {
                if (s != null) {
                    count.merge(s, 1, Integer::sum);
                }
            }
        }
        Map<View, String> out = new IdentityHashMap<>();
        Map<String, Integer> seen = new HashMap<>();
        for (int i = 0; i < all.size(); i++) {
            String[] k = keys.get(i);
            String shown = k[0] != null ? k[0] : k[1] != null ? k[1] : k[2];
            for (String s : k) {
                if (s != null) {
                    int nth = seen.merge(s, 1, Integer::sum);
                    if (s.equals(shown) && count.get(s) > 1) {
                        out.put(all.get(i), "#" + nth);
                    }
                }
            }
        }
        return out;
    }

    private static String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) {
            return null;
        }
        try {
            return v.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String qualifiedIdName(View v) {
        try {
            return v.getResources().getResourceName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private String describe(View v) {
        String n = idName(v);
        String t = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        return v.getClass().getSimpleName() + (n != null ? " " + n : "") + (t.isEmpty() ? "" : " \"" + oneLine(t) + "\"");
    }

    // ---------------------------------------------------------------- printing the screen

    private void printScreen() {
        freshen();
        Screen top = top();
        if (top == null) {
            OUT.println("== (no activity)");
        } else {
            String frag = fragmentPath(top.act);
            OUT.println("== " + top.act.getClass().getName() + (frag.isEmpty() ? "" : " | fragment: " + frag));
            for (Win w : windows()) {
                if (!w.root.isShown()) {
                    continue;
                }
                String prefix = w.label.equals("activity") ? "  " : "  [" + w.label + "] ";
                dump(w.root, prefix, w.root.getWidth(), repeats(views(w.root)));
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            OUT.println("toast: " + oneLine(toastText(toasts.get(i))));
        }
        toastsSeen = toasts.size();
        for (String n : Album.NEWS) {
            OUT.println(n);
        }
        Album.NEWS.clear();
        printPrinterOutput();
        OUT.flush();
    }

    private void dump(View v, String prefix, int winW, Map<View, String> nth) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() <= 0f) {
            return;
        }
        String where = "";
        android.graphics.Rect r = new android.graphics.Rect();
        if (winW > 0 && (v.getWidth() == 0 || v.getHeight() == 0) && !(v instanceof ViewGroup)) {
            return;
        }
        if (winW > 0 && !v.getGlobalVisibleRect(r)) {
            if (besideScreen(v, winW)) {
                return; // another page of a pager
            }
            where = " (off-screen)";
        }
        String id = idName(v);
        String tag = nth.getOrDefault(v, "");
        View owner = fieldOwner(v);
        String name = id != null ? id + tag : owner != null ? idName(owner) + nth.getOrDefault(owner, "")
                : anonymous(v) != null ? anonymous(v) + tag : null;
        String head = prefix + (name != null ? name + ": " : "");
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            StringBuilder b = new StringBuilder(head);
            if (v instanceof CompoundButton) {
                b.append(((CompoundButton) v).isChecked() ? "[x] " : "[ ] ");
            }
            if (v instanceof EditText) {
                b.append("[edit] ");
            }
            CharSequence t = tv.getText();
            if ((t == null || t.length() == 0) && tv.getHint() != null && tv.getHint().length() > 0) {
                b.append("hint:").append(oneLine(tv.getHint().toString()));
            } else {
                b.append(t == null ? "" : oneLine(t.toString())).append(name == null ? tag : "");
            }
            boolean empty = (t == null || t.length() == 0) && (tv.getHint() == null || tv.getHint().length() == 0);
            if (!empty || name != null || v instanceof EditText || v instanceof CompoundButton) {
                if (!v.isEnabled()) {
                    b.append(" (disabled)");
                }
                OUT.println(b.append(where));
            }
        } else if (!(v instanceof ViewGroup) || v.isClickable()) {
            // Tappable views without text: images, icons, clickable rows with an id.
            CharSequence cd = v.getContentDescription();
            if (id != null && (v.isClickable() || (cd != null && cd.length() > 0))) {
                OUT.println(head + "<" + v.getClass().getSimpleName() + ">"
                        + (cd != null && cd.length() > 0 ? " " + oneLine(cd.toString()) : "")
                        + (v.isEnabled() ? "" : " (disabled)") + where);
            } else if (anonymous(v) != null) {
                OUT.println(prefix + anonymous(v) + tag + (v.isEnabled() ? "" : " (disabled)") + where);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), prefix, winW, nth);
            }
        }
    }

    private static String oneLine(String s) {
        return s.replace("\r", "").replace("\n", "⏎");
    }

    private static String toastText(Toast t) {
        try {
            Object shadow = Shadow.extract(t);
            Field f = shadow.getClass().getDeclaredField("text");
            f.setAccessible(true);
            Object text = f.get(shadow);
            if (text != null) {
                return text.toString();
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // fall back to the toast's view
        }
        View v = t.getView();
        StringBuilder b = new StringBuilder();
        collectTexts(v, b);
        return b.toString().trim();
    }

    private static void collectTexts(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), b);
            }
        }
    }

    /** The visible fragment chain of the activity, outermost first ("A > B"); "" when there is none. */
    private static String fragmentPath(Activity a) {
        if (!(a instanceof FragmentActivity)) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        FragmentManager fm = ((FragmentActivity) a).getSupportFragmentManager();
        for (int depth = 0; fm != null && depth < 10; depth++) {
            Fragment f = topFragment(fm);
            if (f == null) {
                break;
            }
            if (b.length() > 0) {
                b.append(" > ");
            }
            b.append(f.getClass().getName());
            fm = f.getChildFragmentManager();
        }
        return b.toString();
    }

    @SuppressWarnings("deprecation")
    private static Fragment topFragment(FragmentManager fm) {
        Fragment best = null;
        int bestScore = 0;
        for (Fragment f : fm.getFragments()) {
            if (f == null || !f.isAdded() || f.isHidden() || !f.isVisible()) {
                continue;
            }
            int score = 1 + (f.isResumed() ? 2 : 0) + (f.getUserVisibleHint() ? 1 : 0);
            if (f.getView() != null) {
                android.graphics.Rect r = new android.graphics.Rect();
                if (f.getView().getGlobalVisibleRect(r)) {
                    score += 4;
                }
            }
            if (score >= bestScore) { // the later one is on top
                best = f;
                bestScore = score;
            }
        }
        return best;
    }

    // ---------------------------------------------------------------- the Bluetooth printer

    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    /** Bytes the app sends to the printer: appended to target/printer-out.bin and kept for printing. */
    static void printerReceived(byte[] b, int off, int len) throws IOException {
        synchronized (PRINTED) {
            PRINTED.write(b, off, len);
            File f = PRINTER_FILE.getAbsoluteFile();
            f.getParentFile().mkdirs();
            try (FileOutputStream fo = new FileOutputStream(f, true)) {
                fo.write(b, off, len);
            }
        }
    }

    private static void printPrinterOutput() {
        byte[] data;
        synchronized (PRINTED) {
            data = PRINTED.toByteArray();
            PRINTED.reset();
        }
        if (data.length == 0) {
            return;
        }
        String text = printerText(data);
        for (String l : text.split("\n", -1)) {
            if (!l.trim().isEmpty()) {
                OUT.println("printer: " + l);
            }
        }
        OUT.println("printer: (" + data.length + " bytes, appended to " + PRINTER_FILE + ")");
    }

    /**
     * The text of printer bytes: ESC/POS commands (ESC, GS, FS sequences) and raster images are
     * skipped, the rest decoded as GB18030 with control characters dropped. TSPL label commands are
     * text and stay as they are (their BITMAP data is dropped).
     */
    static String printerText(byte[] d) {
        ByteArrayOutputStream t = new ByteArrayOutputStream();
        int i = 0;
        while (i < d.length) {
            int b = d[i] & 0xff;
            if (b == 0x1B && i + 1 < d.length) { // ESC
                int c = d[i + 1] & 0xff;
                int n;
                switch (c) {
                    case '@': case '2': case '<': n = 0; break;
                    case '$': case '\\': n = 2; break;
                    case 'p': n = 3; break;
                    case 'c': n = 2; break;
                    case '*': { // bit image: m nL nH data
                        if (i + 4 < d.length) {
                            int m = d[i + 2] & 0xff;
                            int cols = (d[i + 3] & 0xff) + 256 * (d[i + 4] & 0xff);
                            n = 3 + cols * (m >= 32 ? 3 : 1);
                            t.write('[');
                            t.writeBytes("image".getBytes(StandardCharsets.US_ASCII));
                            t.write(']');
                        } else {
                            n = 0;
                        }
                        break;
                    }
                    default: n = 1;
                }
                i += 2 + n;
                continue;
            }
            if (b == 0x1D && i + 1 < d.length) { // GS
                int c = d[i + 1] & 0xff;
                int n;
                if (c == 'v' && i + 7 < d.length) { // GS v 0 m xL xH yL yH data
                    int x = (d[i + 4] & 0xff) + 256 * (d[i + 5] & 0xff);
                    int y = (d[i + 6] & 0xff) + 256 * (d[i + 7] & 0xff);
                    t.writeBytes(("\n[image " + x * 8 + "x" + y + "]\n").getBytes(StandardCharsets.US_ASCII));
                    i += 8 + x * y;
                    continue;
                } else if (c == '(' && i + 3 < d.length) { // GS ( k pL pH ...
                    n = 3 + (d[i + 3] & 0xff) + 256 * ((i + 4 < d.length) ? d[i + 4] & 0xff : 0);
                    if (d[i + 2] == 'k') {
                        t.writeBytes("[qr]".getBytes(StandardCharsets.US_ASCII));
                    }
                } else if (c == 'V' && i + 2 < d.length) {
                    int m = d[i + 2] & 0xff;
                    n = (m == 65 || m == 66) ? 2 : 1;
                    t.writeBytes("\n[cut]\n".getBytes(StandardCharsets.US_ASCII));
                } else if (c == 'k' && i + 2 < d.length) { // barcode
                    int m = d[i + 2] & 0xff;
                    if (m <= 6) {
                        int j = i + 3;
                        while (j < d.length && d[j] != 0) {
                            j++;
                        }
                        t.writeBytes(("[barcode " + new String(d, i + 3, j - i - 3, StandardCharsets.US_ASCII) + "]").getBytes(StandardCharsets.UTF_8));
                        i = j + 1;
                        continue;
                    }
                    int len = i + 3 < d.length ? d[i + 3] & 0xff : 0;
                    int from = Math.min(d.length, i + 4);
                    int to = Math.min(d.length, i + 4 + len);
                    t.writeBytes(("[barcode " + new String(d, from, to - from, StandardCharsets.US_ASCII) + "]").getBytes(StandardCharsets.UTF_8));
                    i = to;
                    continue;
                } else if (c == 'L' || c == 'W' || c == '$' || c == '\\') {
                    n = 2;
                } else {
                    n = 1;
                }
                i += 2 + n;
                continue;
            }
            if (b == 0x1C && i + 1 < d.length) { // FS
                int c = d[i + 1] & 0xff;
                i += 2 + (c == '&' || c == '.' ? 0 : c == 'p' ? 2 : 1);
                continue;
            }
            if (b == 'B' && startsWith(d, i, "BITMAP ")) { // TSPL: BITMAP x,y,width,height,mode,data
                int commas = 0;
                int j = i;
                int[] nums = new int[5];
                StringBuilder num = new StringBuilder();
                for (j = i + 7; j < d.length && commas < 5; j++) {
                    if (d[j] == ',') {
                        nums[commas++] = parse(num.toString());
                        num.setLength(0);
                    } else {
                        num.append((char) d[j]);
                    }
                }
                t.writeBytes(("[bitmap " + nums[2] * 8 + "x" + nums[3] + "]").getBytes(StandardCharsets.US_ASCII));
                i = Math.min(d.length, j + nums[2] * nums[3]);
                continue;
            }
            if (b == '\n' || b >= 0x20 || b == '\t') {
                t.write(b);
            }
            i++;
        }
        String s = new String(t.toByteArray(), Charset.forName("GB18030"));
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < s.length(); k++) {
            char ch = s.charAt(k);
            if (ch == '\n' || ch == '\t' || (!Character.isISOControl(ch) && ch != '\uFFFD')) {
                out.append(ch);
            }
        }
        return out.toString();
    }

    private static boolean startsWith(byte[] d, int i, String s) {
        if (i + s.length() > d.length) {
            return false;
        }
        for (int k = 0; k < s.length(); k++) {
            if (d[i + k] != s.charAt(k)) {
                return false;
            }
        }
        return true;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The phone's Bluetooth: a discovery the app starts finds the printer in range (ACTION_FOUND with
     * the device, as the printer answers the inquiry) and then finishes.
     */
    @Implements(BluetoothAdapter.class)
    public static class PhoneBluetooth extends ShadowBluetoothAdapter {
        @Implementation
        @Override
        protected boolean startDiscovery() {
            if (!super.startDiscovery()) {
                return false;
            }
            Context c = RuntimeEnvironment.getApplication();
            android.os.Handler h = new android.os.Handler(Looper.getMainLooper());
            h.post(() -> c.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED)));
            h.postDelayed(() -> c.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(PRINTER_MAC))
                    .putExtra(BluetoothDevice.EXTRA_NAME, PRINTER_NAME)), 500);
            h.postDelayed(() -> {
                if (isDiscovering()) {
                    cancelDiscovery();
                }
            }, 1500);
            return true;
        }

        @Implementation
        @Override
        protected boolean cancelDiscovery() {
            if (isDiscovering()) {
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            }
            return super.cancelDiscovery();
        }
    }

    /**
     * Every BluetoothSocket the app opens (createRfcommSocketToServiceRecord on the paired printer)
     * writes into the printer stand-in instead of Robolectric's pipe.
     */
    @Implements(BluetoothSocket.class)
    public static class PrinterSocket extends ShadowBluetoothSocket {
        private final OutputStream printer = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                printerReceived(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                printerReceived(b, off, len);
            }
        };

        @Implementation
        @Override
        protected OutputStream getOutputStream() {
            return printer;
        }

        /**
         * Robolectric hands out one BluetoothSocket for every createRfcommSocketToServiceRecord call,
         * so closing it must not stop the next connection from working.
         */
        @Implementation
        @Override
        protected void close() {
            // the printer stays available
        }
    }
}
