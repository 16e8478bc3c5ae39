/*
 * Device console: stands in for the phone's screen, touch, camera and paired Bluetooth printer.
 *
 * The phone is Robolectric. This JUnit 4 "test" starts the back-end stand-in (crmserver.CrmServer)
 * on loopback unless -Deasycrm.api is given, points the app at it (system properties easycrm.api
 * and easycrm.billshare), launches the app's launcher activity as the manifest declares it, and then
 * reads commands from standard input, one a line, until EOF or "quit":
 *
 *   tap <id-name | visible text>   performClick on the view (or its nearest clickable ancestor); lists scroll to it first
 *   type <id-name> <text>          set the text of that EditText (or of the first EditText inside it);
 *                                  a trailing \n then presses the keyboard's enter/action key (search boxes)
 *   back                           the back key, to the topmost window: a dialog or popup closes, else the
 *                                  activity gets it (focused view's key listener, fragments, onBackPressed)
 *   scan <code>                    the camera reads <code> (HMS RemoteView stand-in)
 *   wait <ms>                      let the main looper and background work (network) run
 *   screen                         print the screen
 *   shot <file.png>                screenshot of the top activity and its dialogs (native graphics)
 *   quit
 *
 * After each command it prints the screen: the top activity, its innermost visible fragment, every
 * visible text of every window (activity, dialogs, popups, bottom sheets) with its view id name,
 * toasts shown since the last command, what was handed off to something outside the app (another
 * app, the dialer, the browser, system settings) and the text the Bluetooth printer received.
 *
 * The phone has one paired Bluetooth printer, "Printer-58" (PRINTER_MAC). Every byte written to a
 * BluetoothSocket is appended to target/printer-out.bin and its text is printed as "printer: ...".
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h760dp", shadows = {DeviceConsole.PrinterSocket.class})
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
                    OUT.println("(the app has closed)");
                    break;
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
        // Before Android 12 an app needs no runtime permission to use a paired device.
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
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
                tap(arg);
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
                    OUT.println("no scanner open");
                }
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
                OUT.println("unknown command: " + cmd + " (tap, type, back, scan, wait, screen, shot, quit)");
                return false;
        }
    }

    private void tap(String what) {
        View v = findScrolling(what, true);
        if (v == null) {
            OUT.println("not found: " + what);
            return;
        }
        View target = v;
        while (target != null && !target.isClickable()) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int pos = list.getPositionForView(target);
                OUT.println("tap: item " + pos + " of " + describe(list));
                list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                return;
            }
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        if (target == null) {
            target = v;
        }
        if (!target.isEnabled()) {
            OUT.println("tap: " + describe(target) + " is disabled; nothing happens");
            return;
        }
        OUT.println("tap: " + describe(target));
        target.performClick();
    }

    private void type(String id, String text) {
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
            int[] loc = new int[2];
            if (lp != null && lp.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                    && lp.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW && g == (Gravity.START | Gravity.TOP)) {
                r.getLocationOnScreen(loc); // popups placed at an anchor
                x = loc[0];
                y = loc[1];
            }
            c.save();
            c.translate(x, y);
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

    // ---------------------------------------------------------------- looper and navigation

    /**
     * Lets ms pass on the phone's clock and the main looper (in 10 ms steps, so background answers
     * arrive and delayed messages come due), then follows navigation.
     */
    private void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            } catch (Throwable t) {
                crash(t);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        try {
            navigate();
        } catch (Throwable t) {
            crash(t);
        }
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
                } else {
                    OUT.println("handed off: " + handoff(next) + (requestCode >= 0 ? " (for result " + requestCode + ")" : ""));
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

    /** Finds a shown view by id name (byId) or else by exact visible text, topmost window first. */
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

    private View find(String what, boolean orText) {
        List<Win> wins = windows();
        Collections.reverse(wins);
        for (Win w : wins) {
            View v = findById(w.root, what);
            if (v != null) {
                return v;
            }
        }
        if (orText) {
            for (Win w : wins) {
                View v = findByText(w.root, what);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private View findById(View v, String name) {
        if (!v.isShown()) {
            return null;
        }
        String n = idName(v);
        if (n != null && (n.equals(name) || ("android:" + n).equals(name) || qualifiedIdName(v).equals(name))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findById(g.getChildAt(i), name);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private View findByText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText() != null
                && ((TextView) v).getText().toString().trim().equals(text)) {
            return v;
        }
        if (v.getContentDescription() != null && v.getContentDescription().toString().trim().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findByText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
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
                dump(w.root, prefix, w.root.getWidth(), w.root.getHeight());
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            OUT.println("toast: " + oneLine(toastText(toasts.get(i))));
        }
        toastsSeen = toasts.size();
        printPrinterOutput();
        OUT.flush();
    }

    private void dump(View v, String prefix, int winW, int winH) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() <= 0f) {
            return;
        }
        String where = "";
        android.graphics.Rect r = new android.graphics.Rect();
        if (winW > 0 && (v.getWidth() == 0 || v.getHeight() == 0) && !(v instanceof ViewGroup)) {
            return;
        }
        if (winW > 0 && !v.getGlobalVisibleRect(r)) {
            int[] loc = new int[2];
            v.getLocationInWindow(loc);
            if (loc[0] >= winW || loc[0] + v.getWidth() <= 0) {
                return; // beside the screen (another page of a pager)
            }
            where = " (off-screen)";
        }
        String id = idName(v);
        String head = prefix + (id != null ? id + ": " : "");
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
                b.append(t == null ? "" : oneLine(t.toString()));
            }
            boolean empty = (t == null || t.length() == 0) && (tv.getHint() == null || tv.getHint().length() == 0);
            if (!empty || id != null || v instanceof EditText || v instanceof CompoundButton) {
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
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), prefix, winW, winH);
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
