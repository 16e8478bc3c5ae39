/*
 * Base fragment that turns scanner broadcasts into scanResult calls for subclasses. The receiver
 * is registered in onResume for every configured action and unregistered in onPause, so scans
 * reach only a resumed fragment. EventBus registration spans onStart to onStop.
 */
package com.melmelia.easycrm.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.melmelia.easycrm.data.model.PDABroadcastEntity
import com.melmelia.easycrm.util.fuLiYePda
import com.melmelia.easycrm.util.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class PDAFragment : BaseFragment() {

    private val isFuLiYePda = fuLiYePda()
    private val pdaManager = PDABroadcastManager()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The configuration is read again on each broadcast, so edits made after registration
            // change which extra key is used.
            val pdaList = pdaManager.getPDAConfig() ?: emptyList()
            if (pdaList.isEmpty()) return
            val barCode = getBarcode(pdaList, intent)
            when {
                barCode.isNotEmpty() -> scanResult(barCode)
                // An empty barcode is silently ignored when fuLiYePda() returned true at
                // construction; otherwise the user sees a toast.
                !isFuLiYePda -> toast("条码为空")
            }
        }

        private fun getBarcode(pdaList: List<PDABroadcastEntity>, intent: Intent): String {
            pdaList.forEach {
                // The first entry whose action matches decides the extra key, and a missing extra
                // gives an empty barcode.
                if (intent.action == it.action) {
                    return intent.getStringExtra(it.filter) ?: ""
                }
            }
            return ""
        }
    }

    abstract fun scanResult(barcode: String)

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        registerReceiver()
    }

    override fun onPause() {
        super.onPause()
        activity?.unregisterReceiver(receiver)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun registerReceiver() {
        val filter = IntentFilter()
        pdaManager.getPDAConfig()?.forEach {
            filter.addAction(it.action)
        }
        activity?.registerReceiver(receiver, filter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(s: String) {
    }
}
