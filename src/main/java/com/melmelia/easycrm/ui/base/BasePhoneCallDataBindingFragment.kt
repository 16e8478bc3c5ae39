/*
 * Adds incoming-call detection to a fragment base class, active only between onResume and onPause.
 * onResume registers a call-state listener with TelephonyManager: a TelephonyCallback on API 31
 * and later, or a PhoneStateListener before that. Both forward to onCallStateChanged, which calls
 * onCalling when the state moves into ringing. onPause unregisters whichever listener was
 * registered and clears the shared fields, so each resume starts again from idle.
 */
package com.melmelia.easycrm.ui.base

import android.Manifest
import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.melmelia.modulebase.permission.PermissionUtils

/**
 * 带来电监听的开单页面基类。与BaseViewDataBindingFragment（含PDA扫码）相同，另外在页面可见期间监听来电：
 * 来电响铃时回调onCalling()，由子类挂起当前单据，以免数据丢失。
 * 未授予READ_PHONE_STATE权限时（MainActivity中申请）不监听。
 */
abstract class BasePhoneCallDataBindingFragment<VB : ViewDataBinding> :
    BasePDAViewDataBindingFragment<VB>() {

    /**
     * Set only after the permission and service checks pass. stopListenCall returns early while
     * this is null.
     */
    private var telephonyManager: TelephonyManager? = null
    private var phoneStateListener: PhoneStateListener? = null
    /**
     * Typed as Any. stopListenCall casts it back to TelephonyCallback only on the API 31+ branch,
     * and a null or failed cast skips unregistering.
     */
    private var telephonyCallback: Any? = null
    private var lastState = TelephonyManager.CALL_STATE_IDLE

    /**
     * 监听到来电
     */
    open fun onCalling() {}

    override fun onResume() {
        super.onResume()
        startListenCall()
    }

    override fun onPause() {
        super.onPause()
        stopListenCall()
    }

    /**
     * Example: the states IDLE, RINGING, RINGING, OFFHOOK call onCalling once, on the first
     * RINGING. The repeated RINGING is ignored because lastState already equals it.
     */
    private fun onCallStateChanged(state: Int) {
        // 只在由空闲转为响铃时通知一次
        if (state == TelephonyManager.CALL_STATE_RINGING && lastState != TelephonyManager.CALL_STATE_RINGING) {
            onCalling()
        }
        lastState = state
    }

    private fun startListenCall() {
        val context = context ?: return
        if (!PermissionUtils.isGranted(context, Manifest.permission.READ_PHONE_STATE)) return
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return
        telephonyManager = manager
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val callback = CallStateCallback { onCallStateChanged(it) }
                // The main executor delivers callbacks on the main thread, so onCalling runs
                // there.
                manager.registerTelephonyCallback(ContextCompat.getMainExecutor(context), callback)
                telephonyCallback = callback
            } else {
                @Suppress("DEPRECATION")
                val listener = object : PhoneStateListener() {
                    @Deprecated("Deprecated in Java")
                    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                        this@BasePhoneCallDataBindingFragment.onCallStateChanged(state)
                    }
                }
                @Suppress("DEPRECATION")
                manager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                phoneStateListener = listener
            }
        } catch (e: Exception) {
            // 没有权限或设备不支持时不监听
            e.printStackTrace()
        }
    }

    private fun stopListenCall() {
        val manager = telephonyManager ?: return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (telephonyCallback as? TelephonyCallback)?.let { manager.unregisterTelephonyCallback(it) }
            } else {
                @Suppress("DEPRECATION")
                phoneStateListener?.let { manager.listen(it, PhoneStateListener.LISTEN_NONE) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // These fields are cleared even if unregistering threw, so the next onResume registers
        // afresh. lastState returns to idle so the first ringing after resume triggers onCalling
        // again.
        telephonyCallback = null
        phoneStateListener = null
        telephonyManager = null
        lastState = TelephonyManager.CALL_STATE_IDLE
    }

    /**
     * Adapts a lambda to TelephonyCallback.CallStateListener. registerTelephonyCallback only
     * delivers call-state events to a TelephonyCallback that also implements this interface.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private class CallStateCallback(private val onState: (Int) -> Unit) : TelephonyCallback(),
        TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {
            onState(state)
        }
    }
}
