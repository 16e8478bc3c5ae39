/*
 * Shows a print preview for an order and sends it to the printer. startFragment packs a voucher
 * type and a BaseReturnValue into arguments, and initModel reads them back, converts the order
 * with transPrintData and asks the view model for preview lines. The fragment observes the view
 * model's LiveData and redraws the print button, printer name, copy count and preview list. The
 * print button passes the current lines, copy count and paper settings to PrintService.
 */
package com.melmelia.easycrm.ui.print

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BaseReturnValue
import com.melmelia.easycrm.databinding.FragmentPrintPreviewBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.transPrintData
import com.melmelia.easycrm.view.BottomMenuSheetDialog
import com.melmelia.modulebase.utils.ColorUtils

/**
 * 打印预览
 */
class PrintPreviewFragment :
    BaseViewDataBindingFragment<FragmentPrintPreviewBinding>() {

    private val viewModel: PrintPreviewViewModel by viewModels()

    private val adapter by lazy {
        PrintPreviewAdapter(mContext)
    }

    override fun getLayoutID(): Int = R.layout.fragment_print_preview

    override fun initModel() {
        super.initModel()
        // A missing argument or missing bundle both give voucher type 0.
        viewModel.vchType = arguments?.getInt(VCH_TYPE, 0) ?: 0
        val argData = arguments?.getParcelable<BaseReturnValue>(ORDER_DATA)
        // With no order data, no preview is fetched here and the list stays empty until a later
        // fetch.
        argData?.let {
            viewModel.printData = transPrintData(it)
            viewModel.fetchOrderPrintPreviewData()
        }
    }

    override fun initView() {
        super.initView()
        initRV()
        initClick()
        observe()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the printer state is checked again when returning from settings
        // or from another screen.
        viewModel.fetchPrinterState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result, whatever the request or result code, refetches the preview so changed print
        // settings show up.
        viewModel.fetchOrderPrintPreviewData()
    }

    private fun initRV() {
        baseBind.rv.layoutManager = LinearLayoutManager(mActivity)
        baseBind.rv.isNestedScrollingEnabled = false
        baseBind.rv.adapter = adapter
    }

    private fun initClick() {
        baseBind.llBack.setOnClickListener {
            mActivity.finish()
        }

        baseBind.tvPrint.setOnClickListener {
            // With no copy count chosen yet, one copy is printed; with no preview data, tapping
            // does nothing.
            val printNum = viewModel.printNum.value ?: 1
            viewModel.previewPrintData.value?.let {
                PrintService.startService(
                    mActivity,
                    printNum,
                    viewModel.printerPoperWidth,
                    viewModel.isComputerPrint,
                    ArrayList(it)
                )
            }
        }

        baseBind.llSetting.setOnClickListener {
            PrintSettingFragment.startFragment(this, viewModel.vchType, REQUEST_SETTING)
        }

        baseBind.llPrintNum.setOnClickListener {
            showPrintUnitDialog()
        }
    }

    private fun observe() {
        viewModel.printState.observe(this, Observer {
            baseBind.tvPrint.isEnabled = it
            baseBind.tvPrint.setBackgroundColor(
                if (it) ColorUtils.getColor(R.color.main_text_color)
                else ColorUtils.getColor(R.color.not_sure_bg)
            )
        })

        viewModel.printerName.observe(this, Observer {
            baseBind.tvBtName.text = it
        })

        viewModel.printNum.observe(this, Observer {
            baseBind.tvPrintNum.text = "$it"
        })

        viewModel.previewPrintData.observe(this, Observer {
            // Posting delays the work until the list has been laid out, so its width is measured
            // rather than still 0.
            baseBind.rv.post {
                adapter.setPreviewSize(
                    baseBind.rv.width,
                    viewModel.getPrinterWidth(),
                    PrintPreviewUtils.getPreViewTextSize(viewModel.printerPoperWidth)
                )
                adapter.submitList(it)
            }
        })
    }

    private fun showPrintUnitDialog() {
        // mapOf keeps insertion order, so the labels list lines up with the values by index.
        var list = mapOf("1份" to 1, "2份" to 2, "3份" to 3, "4份" to 4, "5份" to 5)

        var keys = list.keys.toList()
        BottomMenuSheetDialog(keys) {
            (viewModel.printNum as MutableLiveData).value = list[keys[it]]
        }.show(childFragmentManager, "BlankDialog")
    }

    companion object {
        private const val ORDER_DATA = "OrderData"
        private const val VCH_TYPE = "VchType"
        private const val REQUEST_SETTING = 200

        /**
         * orderData 为接口返回的 @{link BaseReturnValue}
         */
        @JvmStatic
        fun startFragment(fragment:Fragment, vchType: Int,orderData: BaseReturnValue) {

            val bundle = Bundle()
            bundle.putInt(VCH_TYPE, vchType)
            bundle.putParcelable(ORDER_DATA, orderData)
            // The bundle keys are the ones initModel reads back, and ContainerActivity hosts the
            // fragment.
            ContainerActivity.startFragment(fragment.requireActivity(), PrintPreviewFragment::class, bundle)

        }
    }
}
