/*
 * Fragment base that receives barcode broadcasts from PDA scanners and passes each non-empty
 * barcode to scanResult. On resume it registers a receiver for every action in
 * PDABroadcastManager's configuration and unregisters it on pause, so only a resumed fragment gets
 * scans. An incoming Intent is matched to a configuration by action, and the barcode is read from
 * the extra named by that configuration's filter. EventBus registration runs from onStart to
 * onStop.
 */
package com.melmelia.easycrm.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.databinding.ViewDataBinding
import com.melmelia.easycrm.data.model.PDABroadcastEntity
import com.melmelia.easycrm.util.fuLiYePda
import com.melmelia.easycrm.util.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BasePDAViewDataBindingFragment<Layout : ViewDataBinding> : BaseViewDataBindingFragment<Layout>() {

    private val isFuLiYePda = fuLiYePda()
    private val pdaManager = PDABroadcastManager()
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Does nothing when no configuration exists.
            val pdaList = pdaManager.getPDAConfig() ?: listOf()
            if (pdaList.isEmpty()) return

            val barcode = getBarcode(pdaList, intent)
            // An empty barcode shows a toast only when isFuLiYePda is false. Otherwise it is
            // ignored silently.
            when {
                barcode.isNotEmpty() -> {
                    scanResult(barcode)
                }
                !isFuLiYePda -> {
                    toast("条码为空")
                }
            }
        }

        // The first configuration whose action equals the Intent's action wins. An unmatched
        // action or a missing extra yields an empty string.
        private fun getBarcode(pdaList: List<PDABroadcastEntity>, intent: Intent): String {
            pdaList.forEach { pda ->
                if (intent.action == pda.action) {
                    return intent.getStringExtra(pda.filter) ?: ""
                }
            }
            return ""
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        registerReceiver()
    }

    override fun onPause() {
        super.onPause()
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        activity?.unregisterReceiver(receiver)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 注册广播
     */
    private fun registerReceiver() {
        // The filter is rebuilt on every resume, so configuration changes take effect the next
        // time the fragment resumes.
        val filter = IntentFilter()
        pdaManager.getPDAConfig()?.forEach { pda -> filter.addAction(pda.action) }
        activity?.registerReceiver(receiver, filter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(code: String) {
    }

    /**
     * 扫码后的处理流程
     */
    abstract fun scanResult(barcode: String)
}
