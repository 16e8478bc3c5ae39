/*
 * Builds a camera scanner inside a subclass-supplied frame once camera permission is held, and
 * forwards scan results and light-visibility changes to subclass hooks. onViewCreated either
 * builds the scanner at once or leaves initScan to a callback passed to PermissionUtils. Each
 * decoded result triggers a vibration and a call to onScanResult, then pauses continuous scanning
 * until a subclass calls resumeScan. The fragment lifecycle callbacks forward to remoteView only
 * after it exists, because it is lateinit and is built only when permission is held.
 */
package com.melmelia.easycrm.ui.scan

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.VibrateUtils
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.modulebase.permission.PermissionUtils
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan

abstract class BaseScanFragment : BaseFragment() {
    private lateinit var remoteView: RemoteView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        if (PermissionUtils.isGranted(context, Manifest.permission.CAMERA)) {
            initScan(savedInstanceState)
        } else {
            PermissionUtils.withPermission(
                this,
                Manifest.permission.CAMERA,
                "扫码需要相机权限",
                { initScan(savedInstanceState) },
                {}
            )
        }
        // These run after the permission branch in both cases, so they must not assume remoteView
        // has been built.
        initView()
        initData()
    }

    private fun initScan(savedInstanceState: Bundle?) {
        // If the scanner is rebuilt, the earlier instance is destroyed before the field is
        // replaced.
        if (::remoteView.isInitialized) {
            remoteView.onDestroy()
        }
        remoteView = RemoteView.Builder()
            .setContext(requireActivity())
            .setFormat(HmsScan.ALL_SCAN_TYPE)
            .build()
        // The saved state is passed to the new view so it starts from the same lifecycle point as
        // the fragment.
        remoteView.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        remoteParentView.addView(remoteView, params)

        remoteView.setOnResultCallback(object : OnResultCallback {
            override fun onResult(result: Array<HmsScan>?) {
                handleScanCodeResult(result)
            }
        })

        remoteView.setOnLightVisibleCallback(object : OnLightVisibleCallBack {
            override fun onVisibleChanged(visible: Boolean) {
                setOnLightVisibleCallback(visible)
            }
        })
    }

    protected open fun setOnLightVisibleCallback(lightVisible: Boolean) {
    }

    private fun handleScanCodeResult(result: Array<HmsScan>?) {
        // Only the first entry is used: if two codes are decoded in one frame, only
        // result[0].originalValue reaches onScanResult.
        if (result != null && result.isNotEmpty()) {
            VibrateUtils.vibrate(200)
            val content = result[0].originalValue
            if (content != null && content.isNotEmpty()){
                onScanResult(content)
                // Pausing after delivery stops the same code from being reported again on every
                // frame until resumeScan is called.
                pauseScan()
            }
        }
    }

    abstract fun onScanResult(result: String)

    protected open fun pauseScan() {
        if (::remoteView.isInitialized) {
            remoteView.pauseContinuouslyScan()
        }
    }

    protected open fun resumeScan() {
        if (::remoteView.isInitialized) {
            // The 1000 ms delay holds off the restart, and the initialization check is repeated
            // inside the delayed block.
            Handler(Looper.getMainLooper()).postDelayed({
                if (::remoteView.isInitialized) {
                    remoteView.resumeContinuouslyScan()
                }
            }, 1000) // 延迟时间可以根据需要调整
        }
    }

    override fun onStart() {
        super.onStart()
        if (::remoteView.isInitialized) {
            remoteView.onStart()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::remoteView.isInitialized) {
            remoteView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::remoteView.isInitialized) {
            remoteView.onPause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (::remoteView.isInitialized) {
            remoteView.onStop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::remoteView.isInitialized) {
            remoteView.onDestroy()
        }
    }

    /**
     * This frame must be ready when initScan runs, because the scanner view is added to it there.
     */
    abstract val remoteParentView: FrameLayout

    protected abstract fun initView()

    protected abstract fun initData()
}
