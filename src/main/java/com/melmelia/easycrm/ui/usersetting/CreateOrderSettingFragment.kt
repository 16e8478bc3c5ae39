/*
 * Restores and saves the create-order preferences. When the view is set up, three switches and a
 * default-unit label are filled from values read through decodeBool and decodeInt. Listeners are
 * then attached that write each change back through encode under the same keys. The serial-number
 * row is visible only when the FeatureSerialNumber flag reads true. The default unit is chosen
 * from a bottom sheet of the map's labels; the chosen label's integer code is stored and the label
 * is shown.
 */
package com.melmelia.easycrm.ui.usersetting

import android.view.View
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentCreateOrderSettingBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeInt
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.view.BottomMenuSheetDialog

class CreateOrderSettingFragment : BaseViewDataBindingFragment<FragmentCreateOrderSettingBinding>() {

    /**
     * Label-to-code table. mapOf keeps insertion order, so the order here is the order of rows in
     * the bottom sheet. Codes 0 to 2 are the values stored under CreateOrderDefaultUnit.
     */
    private val map = mapOf(
        "基本单位" to 0,
        "辅助单位1" to 1,
        "辅助单位2" to 2
    )

    override fun getLayoutID() = R.layout.fragment_create_order_setting

    override fun initModel() {

    }

    override fun initView() {
        initSerialNumber()

        // initCb must run before onClick attaches the listeners, so setting isChecked from stored
        // values does not fire encode.
        initCb()

        onClick()
    }

    override fun initData() {

    }

    private fun initSerialNumber() {
        if (decodeBool("FeatureSerialNumber")) {
            baseBind.rlSrialNumber.visibility = View.VISIBLE
        } else {
            baseBind.rlSrialNumber.visibility = View.GONE
        }
    }

    private fun initCb() {
        baseBind.sbAmount.isChecked = decodeBool("SaleOrderCreateReceiveTotal")
        baseBind.sbSrialNumber.isChecked = decodeBool("SalesOrderScanSerialNumber")
        // Unlike the other two switches, this read passes true as a second argument to decodeBool.
        baseBind.sbPic.isChecked = decodeBool("CreateOrderShowPic", true)
        // Reverse lookup from the stored code to its label; a code with no entry, such as 5, falls
        // back to the first label's text.
        baseBind.tvContent.text = map.entries.firstOrNull {
            it.value == decodeInt(
                "CreateOrderDefaultUnit"
            )
        }?.key ?: "基本单位"
    }

    private fun onClick() {
        baseBind.tvBack.setOnClickListener {
            mActivity.finish()
        }

        baseBind.sbAmount.setOnCheckedChangeListener { buttonView, isChecked ->
            encode("SaleOrderCreateReceiveTotal", isChecked)
        }

        baseBind.sbSrialNumber.setOnCheckedChangeListener { buttonView, isChecked ->
            encode("SalesOrderScanSerialNumber", isChecked)
        }

        baseBind.sbPic.setOnCheckedChangeListener { buttonView, isChecked ->
            encode("CreateOrderShowPic", isChecked)
        }

        baseBind.rlDefaultUnit.setOnClickListener {
            showPrintUnitDialog()
        }
    }

    private fun showPrintUnitDialog() {
        val data = map.keys.toList()
        BottomMenuSheetDialog(data) {
            // `it` is the tapped row index into data. Because data is built from map.keys, any
            // valid index finds a code; for example, index 2 stores 2.
            encode("CreateOrderDefaultUnit", map[data[it]] ?: 0)
            baseBind.tvContent.text = data[it]
        }.show(childFragmentManager, "BlankDialog")
    }
}
