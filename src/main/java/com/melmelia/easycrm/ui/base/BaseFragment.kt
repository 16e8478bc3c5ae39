/*
 * Base for the app's fragments. It opens other fragments inside ContainerActivity through an
 * Intent that carries the target class name under "fragment" and its arguments under "bundle",
 * either plainly or for a result. It hands results back through the host activity and then
 * finishes it. It picks an order detail screen from a VchType value, and it styles the host
 * window's status bar.
 */
package com.melmelia.easycrm.ui.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PrintEvent
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.orderDetail.SaleOrderDetailFragment
import com.melmelia.easycrm.ui.orderDetail.bsd.ReportDamageOrderDetailFragment
import com.melmelia.easycrm.ui.orderDetail.byd.OverFlowOrderDetailFragment
import com.melmelia.easycrm.ui.orderDetail.disassembly.DisassemblyOrderDetailFragment
import com.melmelia.easycrm.ui.orderDetail.pdd.PDDOrderDetailFragment
import kotlin.reflect.KClass
import org.greenrobot.eventbus.EventBus

open class BaseFragment : Fragment() {

    /**
     * Returns null when there are no arguments, when no entry exists under key, or when reading
     * throws. Exceptions are swallowed here, not passed on.
     */
    protected inline fun <reified T : Parcelable> getArgsSafety(key: String): T? {
        return try {
            arguments?.getParcelable<T>(key)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The bundle defaults to an empty Bundle, so the target always receives a non-null "bundle"
     * extra.
     */
    fun startFragment(fragment: KClass<out Fragment>, bundle: Bundle = Bundle()) {
        val intent = Intent(activity, ContainerActivity::class.java).apply {
            putExtra("fragment", fragment.java.name)
            putExtra("bundle", bundle)
        }
        startActivity(intent)
    }

    /**
     * Takes the fully qualified class name as a string instead of a KClass and puts it as-is in
     * the "fragment" extra.
     */
    protected fun startFragment(fragmentName: String, bundle: Bundle = Bundle()) {
        val intent = Intent(activity, ContainerActivity::class.java).apply {
            putExtra("fragment", fragmentName)
            putExtra("bundle", bundle)
        }
        startActivity(intent)
    }

    /**
     * Fragment.startActivityForResult is deprecated, hence the suppression. The result comes back
     * to this fragment's onActivityResult with the same requestCode.
     */
    @Suppress("DEPRECATION")
    fun startFragmentResult(
        fragment: KClass<out Fragment>,
        requestCode: Int,
        bundle: Bundle = Bundle()
    ) {
        val intent = Intent(activity, ContainerActivity::class.java).apply {
            putExtra("fragment", fragment.java.name)
            putExtra("bundle", bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * 设置结果并finish
     * @param resultCode 结果码
     * @param data 要返回的intent
     */
    fun setResultAndFinish(resultCode: Int, data: Intent) {
        // Both calls do nothing when the fragment is detached. The result must be set before
        // finish so it is delivered to the caller.
        activity?.setResult(resultCode, data)
        activity?.finish()
    }

    /**
     * 设置结果并finish
     * @param resultCode 结果码
     * @param data 要返回的bundle
     */
    fun setResultAndFinish(resultCode: Int, data: Bundle) {
        // The bundle's entries become top-level extras of a new Intent, so the receiver reads each
        // key straight from the result Intent.
        val intent = Intent().putExtras(data)
        setResultAndFinish(resultCode, intent)
    }

    /**
     * 设置结果并finish
     * @param data 要返回的bundle
     */
    fun setResultAndFinish(data: Bundle) {
        // This overload always reports result code 1000, so callers must compare against 1000, not
        // RESULT_OK.
        setResultAndFinish(1000, data)
    }

    /**
     * 单据详情跳转
     */
    fun startOrderDetailFragment(vChType: Int, vChCode: Int) {
        // Always opens SaleOrderDetailFragment, whatever vChType is, and sends no "Print" entry.
        // Use startOrderDetailFragmentResult to route by type.
        startFragment(
            SaleOrderDetailFragment::class, bundleOf(
                "VchType" to vChType,
                "VchCode" to vChCode
            )
        )
    }

    /**
     * 跳转详情界面
     * @param requestCode 跳转码
     */
    fun startOrderDetailFragmentResult(
        vChType: Int,
        vChCode: Int,
        requestCode: Int,
        printType: Int = 0
    ) {
        // Each of OrderType CZD, BSD, BYD and PDD maps to its own detail fragment, and any other
        // vChType falls back to SaleOrderDetailFragment. For example, vChType equal to
        // OrderType.BSD.id opens ReportDamageOrderDetailFragment. Every branch passes the same
        // VchType, VchCode and Print bundle. Afterwards a sticky PrintEvent carrying printType is
        // posted, and EventBus keeps it so a subscriber that registers later still receives it.
        when (vChType) {
            OrderType.CZD.id -> {
                startFragmentResult(
                    DisassemblyOrderDetailFragment::class,
                    requestCode,
                    bundleOf("VchType" to vChType, "VchCode" to vChCode, "Print" to printType)
                )
            }
            OrderType.BSD.id -> {
                startFragmentResult(
                    ReportDamageOrderDetailFragment::class,
                    requestCode,
                    bundleOf("VchType" to vChType, "VchCode" to vChCode, "Print" to printType)
                )
            }
            OrderType.BYD.id -> {
                startFragmentResult(
                    OverFlowOrderDetailFragment::class,
                    requestCode,
                    bundleOf("VchType" to vChType, "VchCode" to vChCode, "Print" to printType)
                )
            }
            OrderType.PDD.id -> {
                startFragmentResult(
                    PDDOrderDetailFragment::class,
                    requestCode,
                    bundleOf("VchType" to vChType, "VchCode" to vChCode, "Print" to printType)
                )
            }
            else -> {
                startFragmentResult(
                    SaleOrderDetailFragment::class,
                    requestCode,
                    bundleOf("VchType" to vChType, "VchCode" to vChCode, "Print" to printType)
                )
            }
        }
        // 发送消息通知
        EventBus.getDefault().postSticky(PrintEvent(printType))
    }

    /**
     * 集成Intent
     */
    fun assemblyIntent(fragment: KClass<out Fragment>, bundle: Bundle = Bundle()): Intent {
        // Builds the same Intent as startFragment but returns it unlaunched, so the caller can add
        // extras or start it some other way.
        return Intent(activity, ContainerActivity::class.java).apply {
            putExtra("fragment", fragment.java.name)
            putExtra("bundle", bundle)
        }
    }

    /**
     * 设置状态栏颜色及亮色模式
     */
    fun setBarLight(light: Boolean, color: Int = resources.getColor(R.color.white)) {
        // The default color is resolved from resources on each call, so the fragment must be
        // attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // This assigns the whole flag set rather than adding to it. With light false it
                // clears every system UI flag, including the layout flags set by
                // setImmersiveStatusBar.
                if (light) decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                else decorView.systemUiVisibility = 0
                statusBarColor = color
            }
        }
    }

    /**
     * 沉浸式状态栏
     */
    fun setImmersiveStatusBar(activity: Activity) {
        // Works on the activity passed in, which need not be this fragment's host. Clearing
        // FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
        // statusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = activity.getWindow()
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            val decorView = window.decorView
            // LAYOUT_FULLSCREEN lets content draw under the transparent status bar, and
            // LAYOUT_STABLE keeps insets steady. A later setBarLight call replaces these flags.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

}
