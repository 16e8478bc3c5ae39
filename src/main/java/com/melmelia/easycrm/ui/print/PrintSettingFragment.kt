/*
 * Shows and edits the print settings for one voucher type, whose id arrives in the fragment
 * arguments. Current values are read from PrintUtil and ComputerTemplatePrintSettingUtils and put
 * on screen directly or through the view model's LiveData. Each bottom-sheet dialog writes its
 * choice back to PrintUtil and then pushes the display text into the view model, where an observer
 * copies it to the matching view. The computer-template switch decides which rows are visible:
 * with templates on, the template picker shows and the print-field and index rows hide. With
 * templates off, the reverse holds.
 */
package com.melmelia.easycrm.ui.print

import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.TelPrintTemplateModel
import com.melmelia.easycrm.databinding.FragmentPrintSettingBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.print.computerprint.ComputerTemplatePrintSettingUtils
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.easycrm.view.BottomMenuSheetDialog
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.modulebase.toast.ToastUtils
import kotlin.jvm.JvmStatic

/**
 * Loading and template requests go through PrintSettingViewModel, whose tips and globalLoading
 * outputs are turned into toasts and a loading dialog here.
 */
class PrintSettingFragment : BaseViewDataBindingFragment<FragmentPrintSettingBinding>() {
    private val viewModel: PrintSettingViewModel by viewModels()
    /**
     * getDefaultAdapter returns null on devices without Bluetooth, and that value is passed
     * unchanged to PrintUtil.isBondPrinter.
     */
    private val bluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    private val loadingDialog by lazy { LoadingDialog(mActivity) }

    override fun getLayoutID(): Int {
        return R.layout.fragment_print_setting
    }

    override fun initModel() {
        // A missing argument falls back to type 0, which then selects the template settings stored
        // for that id.
        viewModel.vchType = arguments?.getInt(VCH_TYPE) ?: 0
    }

    override fun initView() {
        initComputerTemplate()
        initPrinterSetting()
        initAlignMode()
        initIndex()
        onClick()
        // Observers are registered after the init methods have set LiveData values; a new observer
        // still receives the latest value once the fragment is active, so those values reach the
        // views.
        observe()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from BlueToothSettingFragment shows the printer
        // bound there without any result callback.
        if (PrintUtil.isBondPrinter(activity, bluetoothAdapter)) {
            baseBind.teBt.text = getPrinterName()
        } else {
            baseBind.teBt.text = "未连接"
        }
    }

    private fun initPrinterSetting() {
        baseBind.tePaperSize.text = PrintUtil.getPrintSize()
        baseBind.teBtCodeSetting.text = PrintUtil.getBluetoothCharSet()
    }

    private fun initAlignMode() {
        val printerAlignMode = PrintUtil.getPrinterAlignMode()
        baseBind.teAlignMode.text = PrintUtil.getPrinterAlignModeStr(printerAlignMode)
        // Only align mode 1 shows the position-unit row; for example, a stored mode of 1 gives
        // true, and the observer makes tePrinterUnit visible.
        viewModel.enablePrinterLocationPointUnit.value = printerAlignMode == 1
        val printerLocationPointUnit = PrintUtil.getPrinterLocationPointUnit()
        baseBind.tePrinterUnit.text =
            PrintUtil.getPrinterLocationPointUnitStr(printerLocationPointUnit)
    }

    private fun initComputerTemplate() {
        // For BSD, BYD and CZD the template row is hidden, but the stored switch state below is
        // still read and still sets the other rows' visibility.
        if (viewModel.vchType == OrderType.BSD.id ||
            viewModel.vchType == OrderType.BYD.id ||
            viewModel.vchType == OrderType.CZD.id
        ) baseBind.rlComputerModel.visibility = View.GONE
        val isEnableComputerTemplatePrint =
            ComputerTemplatePrintSettingUtils.isEnableComputerTemplatePrint(viewModel.vchType)
        baseBind.switchComputerTemplate.isChecked = isEnableComputerTemplatePrint
        // The three flags come from one value: with templates enabled, the field-editing and index
        // rows hide and the template picker shows.
        viewModel.enableEditPrintField.value = !isEnableComputerTemplatePrint
        viewModel.enableTableIndex.value = !isEnableComputerTemplatePrint
        viewModel.enableSelectTemplate.value = isEnableComputerTemplatePrint
        val computerTemplateName =
            ComputerTemplatePrintSettingUtils.getComputerTemplateName(viewModel.vchType)
        // A null name leaves selectedTemplateName unset, so the template text view keeps whatever
        // text the layout gives it.
        computerTemplateName?.let {
            viewModel.selectedTemplateName.value = it
        }
    }

    private fun initIndex() {
        baseBind.teAddIndex.text = if (PrintUtil.getPrintIndex()) "是" else "否"
    }

    private fun observe() {
        viewModel.tips.observe(this) {
            ToastUtils.show(it, mContext)
        }
        viewModel.globalLoading.observe(this) {
            if (it) loadingDialog.showLoading()
            else loadingDialog.dismiss()
        }
        viewModel.printerPoperSize.observe(this) {
            baseBind.tePaperSize.text = it
        }

        viewModel.printerCoding.observe(this) {
            baseBind.teBtCodeSetting.text = it
        }

        viewModel.printerAlignMode.observe(this) {
            baseBind.teAlignMode.text = it
        }

        viewModel.printerLocationPointUnit.observe(this) {
            baseBind.tePrinterUnit.text = it
        }
        viewModel.enablePrinterLocationPointUnit.observe(this) {
            if (it) baseBind.tePrinterUnit.visibility = View.VISIBLE
            else baseBind.tePrinterUnit.visibility = View.GONE
        }
        viewModel.selectedTemplateName.observe(this) {
            baseBind.teComputerPrintTemplate.text = it
        }

        // Every emission opens the picker, so each tap on the template row that leads to a new
        // list reopens the dialog.
        viewModel.templateList.observe(this) {
            showBottomTemplateListDialog(it)
        }

        viewModel.enableEditPrintField.observe(this) {
            if (it) baseBind.tePrintField.visibility = View.VISIBLE
            else baseBind.tePrintField.visibility = View.GONE
        }
        viewModel.enableSelectTemplate.observe(this) {
            if (it) baseBind.teComputerPrintTemplate.visibility = View.VISIBLE
            else baseBind.teComputerPrintTemplate.visibility = View.GONE
        }

        viewModel.enableTableIndex.observe(this) {
            if (it) baseBind.teAddIndex.visibility = View.VISIBLE
            else baseBind.teAddIndex.visibility = View.GONE
        }
    }

    private fun onClick() {
        baseBind.llBack.setOnClickListener { mActivity.finish() }
        baseBind.teBt.setOnClickListener { startBtPrinterFragment() }
        baseBind.tePrintField.setOnClickListener { startPrintFieldFragment() }
        baseBind.teBtCodeSetting.setOnClickListener { showBottomCharsetDialog() }
        baseBind.tePaperSize.setOnClickListener { showBottomTypeDialog() }
        baseBind.tePrinterUnit.setOnClickListener { showPrintUnitDialog() }
        baseBind.teAlignMode.setOnClickListener { showPinterAlignDialog() }
        baseBind.switchComputerTemplate.setOnCheckedChangeListener { _, isChecked ->
            switchComputerTemplate(isChecked)
        }
        baseBind.teComputerPrintTemplate.setOnClickListener { viewModel.fetchPrintTemplateList() }
        baseBind.teAddIndex.setOnClickListener { showBottomAddDialog() }
    }

    private fun switchComputerTemplate(isChecked: Boolean) {
        // The choice is persisted first, then the visibility flags follow it; turning templates
        // off also clears the selected template through the view model.
        ComputerTemplatePrintSettingUtils.setEnableComputerTemplatePrint(viewModel.vchType, isChecked)
        viewModel.enableSelectTemplate.value = isChecked
        viewModel.enableEditPrintField.value = !isChecked
        viewModel.enableTableIndex.value = !isChecked
        if (!isChecked) viewModel.clearTemplate()
    }

    private fun startPrintFieldFragment() {
        startFragmentResult(
            PrintFieldSettingFragment::class,
            -1,
            bundleOf(VCH_TYPE to viewModel.vchType)
        )
    }

    private fun startBtPrinterFragment() {
        startFragment(BlueToothSettingFragment::class)
    }

    private fun showBottomTemplateListDialog(templateList: List<TelPrintTemplateModel>) {
        val templateNameList = templateList.map { it.templateName }
        // A single template is applied at once without a dialog. An empty list takes the else
        // branch and opens a sheet with no entries.
        if (templateNameList.size == 1) selectedTemplate(templateList.first())
        else BottomMenuSheetDialog(templateNameList) {
            selectedTemplate(templateList[it])
        }.show(childFragmentManager, "TemplateList")
    }

    private fun selectedTemplate(t: TelPrintTemplateModel) {
        // The name is saved before the template content is fetched, so the name is already stored
        // while the fetch runs.
        viewModel.saveTemplateName(t)
        viewModel.fetchPrintTemplate(t)
    }

    private fun getPrinterName(): String {
        var deviceName = PrintUtil.getDefaultBluetoothDeviceName(activity)
        // An empty or null device name is replaced by a fixed placeholder label.
        if (TextUtils.isEmpty(deviceName)) deviceName = "未知设备"
        return deviceName
    }

    private fun showBottomAddDialog() {
        val list = listOf("是", "否")
        BottomMenuSheetDialog(list) {
            // The list order sets the stored flag: index 0 ("是") stores true and index 1 stores
            // false.
            PrintUtil.setPrintIndex(mContext, it == 0)
            baseBind.teAddIndex.text = list[it]
        }.show(childFragmentManager, "AddIndexDialog")
    }

    private fun showBottomCharsetDialog() {
        val list = PrintUtil.CODING_ARRAY.toList()
        BottomMenuSheetDialog(list) {
            // The stored charset and the displayed text come from the same CODING_ARRAY entry, so
            // the tapped index maps straight to both.
            PrintUtil.setBluetoothCharSet(mContext, PrintUtil.CODING_ARRAY[it])
            viewModel.printerCoding.value = list[it]
        }.show(childFragmentManager, "CharsetDialog")
    }

    private fun showPrintUnitDialog() {
        val list = PrintUtil.LOCATION_POINT_UNIT_ARRAY.map { PrintUtil.getPrinterLocationPointUnitStr(it) }
        BottomMenuSheetDialog(list) {
            // The sheet shows the readable labels, while the raw LOCATION_POINT_UNIT_ARRAY value
            // at the same index is what gets stored.
            PrintUtil.setPrinterLocationPointUnit(mContext, PrintUtil.LOCATION_POINT_UNIT_ARRAY[it])
            viewModel.printerLocationPointUnit.value = list[it]
        }.show(childFragmentManager, "PointDialog")
    }

    private fun showPinterAlignDialog() {
        val list = PrintUtil.ALIGN_MODE_ARRAY.map { PrintUtil.getPrinterAlignModeStr(it) }
        BottomMenuSheetDialog(list) {
            val i = PrintUtil.ALIGN_MODE_ARRAY[it]
            PrintUtil.setPrinterAlignMode(mContext, i)
            viewModel.printerAlignMode.value = list[it]
            // This keeps the unit row in step with the new mode, using the same rule as
            // initAlignMode: only mode 1 shows it.
            viewModel.enablePrinterLocationPointUnit.value = i == 1
        }.show(childFragmentManager, "AlignModeDialog")
    }

    private fun showBottomTypeDialog() {
        val list = PrintUtil.PAPER_WIDTH_ARRAY.toList()
        // The current size is read when the sheet opens. Picking that same size changes nothing,
        // while any other size is saved, shown, and clears the selected template.
        val printSize = PrintUtil.getPrintSize()
        BottomMenuSheetDialog(list) {
            val s = list[it]
            if (printSize != s) {
                PrintUtil.setPrintSize(mContext, s)
                viewModel.printerPoperSize.value = s
                viewModel.clearTemplate()
            }
        }.show(childFragmentManager, "TypeDialog")
    }

    companion object {
        const val VCH_TYPE = "VchType"
        @JvmStatic
        fun startFragment(fragment: Fragment, vchType: Int, requestCode: Int) {
            ContainerActivity.startFragmentForResult(fragment, PrintSettingFragment::class, Bundle().apply {
                putInt(VCH_TYPE, vchType)
            }, requestCode)
        }
    }
}
