/*
 * Shows the label print settings screen and sends each row to its action. The Bluetooth row opens
 * BlueToothSettingFragment and the field row opens LabelPrintFieldSettingFragment. The back button
 * finishes the hosting activity. The paper size and charset rows only show a toast saying a single
 * option is supported. The Bluetooth row text is refreshed in onResume, so coming back from the
 * Bluetooth settings screen shows the current printer.
 */
package com.melmelia.easycrm.ui.print.labelprint

import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.ui.print.BlueToothSettingFragment
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.easycrm.util.toast

class LabelPrintSettingFragment : BaseFragment() {

    /**
     * Set in initView during onViewCreated; onResume dereferences it with !!, relying on the view
     * being created first.
     */
    private var tvBt: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_label_print_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initEvent(view)
    }

    private fun initView(view: View) {
        tvBt = view.findViewById(R.id.tv_bt)
    }

    private fun initEvent(view: View) {
        view.findViewById<View>(R.id.rl_bt).setOnClickListener {
            startFragment(BlueToothSettingFragment::class)
        }

        view.findViewById<View>(R.id.rl_paper_size).setOnClickListener {
            toast("暂时只支持40*30的纸张尺寸")
        }

        view.findViewById<View>(R.id.rl_charset).setOnClickListener {
            toast("暂时只支持TSPL指令打印")
        }

        view.findViewById<View>(com.melmelia.modulebase.R.id.tv_back).setOnClickListener {
            requireActivity().finish()
        }

        view.findViewById<View>(R.id.rl_filed).setOnClickListener {
            startFragment(LabelPrintFieldSettingFragment::class)
        }
    }

    /**
     * Uses the unknown-device text when PrintUtil returns a null or empty name.
     */
    private fun getPrinterName(): String {
        val deviceName = PrintUtil.getDefaultBluetoothDeviceName(requireActivity())
        return if (TextUtils.isEmpty(deviceName)) {
            "未知设备"
        } else {
            deviceName
        }
    }

    override fun onResume() {
        super.onResume()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Not bonded shows the not-connected text; otherwise the name from getPrinterName.
        if (!PrintUtil.isBondPrinter(activity, adapter)) {
            tvBt!!.text = "未连接"
        } else {
            tvBt!!.text = getPrinterName()
        }
    }

}
