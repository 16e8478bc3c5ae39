package com.melmelia.easycrm

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import crmserver.CrmServer
import com.melmelia.easycrm.util.DecimalConfigManager
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the job tests share: one back-end stand-in for the JVM (the app's ServiceCreator reads its
 * address once), waiting on the main looper while OkHttp answers, and following started activities.
 */
object AppTest {
    val server: CrmServer by lazy {
        CrmServer.start(0).also {
            System.setProperty("easycrm.api", it.baseUrl())
            System.setProperty("easycrm.billshare", it.baseUrl())
            System.setProperty("easycrm.upload", it.baseUrl() + "FileService/Upload")
        }
    }

    /**
     * What the phone does before the first activity: App Startup's provider runs the app's
     * initializers (MMKV, printer info, sharing, refresh layout). The app then talks to [server].
     */
    fun startApp() {
        server.reset()
        // Each test starts like a fresh install: the event bus and the app's storage are statics of this JVM.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // So is the snackbar queue: a snackbar an earlier test left showing would hold the next one back.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
        // The user has allowed what the app asks for (the phone-state prompt of MainActivity).
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            *app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        )
        Robolectric.setupContentProvider(
            androidx.startup.InitializationProvider::class.java, "com.melmelia.easycrm.androidx-startup"
        )
        MMKV.defaultMMKV().run { removeValuesForKeys(allKeys()) }
        DecimalConfigManager.reset()
    }

    /** Idles the main looper until [f] gives a value (or the time is up). */
    fun <T> waitFor(timeoutMs: Long = 5000, f: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            f()?.let { return it }
            Thread.sleep(10)
        }
        return f()
    }

    fun idle(ms: Long = 300) {
        waitFor(ms) { null }
    }

    /** The activity of [cls] that the app started next (earlier started ones are passed over). */
    fun <A : Activity> next(cls: Class<A>): A? {
        val intent: Intent = waitFor {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
        } ?: return null
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Every visible text under [root]. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The root views of every window on screen (activities, dialogs, popups), topmost last. */
    @Suppress("UNCHECKED_CAST")
    fun roots(): List<View> {
        val g = Class.forName("android.view.WindowManagerGlobal")
        val views = g.getDeclaredField("mViews").apply { isAccessible = true }
        return ArrayList(views.get(g.getMethod("getInstance").invoke(null)) as List<View>)
    }

    /** Taps the topmost visible view showing [text] (or the clickable view holding it). */
    fun tap(text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) find(v.getChildAt(i))?.let { return it }
            return null
        }
        touch(waitFor { roots().reversed().firstNotNullOfOrNull { find(it) } } ?: error("$text not on screen"))
    }

    /** A finger's tap at the centre of the part of [v] that shows, after its scrolling parents bring it on screen. */
    fun touch(v: View) {
        v.requestRectangleOnScreen(android.graphics.Rect(0, 0, v.width, v.height), true)
        idle(100)
        val r = android.graphics.Rect()
        check(v.getGlobalVisibleRect(r) && !r.isEmpty) { "off-screen: $v" }
        val root = v.rootView
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val e = android.view.MotionEvent.obtain(t, t, action, r.exactCenterX(), r.exactCenterY(), 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
        idle(100)
    }
}
