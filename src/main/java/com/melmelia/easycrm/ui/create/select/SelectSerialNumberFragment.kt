/*
 * Collects the serial numbers for one product at one stock location and hands them back to the
 * screen that opened it. startFragment opens the screen in ContainerActivity for a result, and
 * initModel copies the arguments into the view model. Serial numbers come from four sources: a
 * scan from the base class, typed input, the scan screen and the serial-number list screen. Each
 * source feeds viewModel.snManCodeList, and the adapter draws that same list. Every change is
 * pushed by updating snManCodeState, whose observer redraws the list, the empty view and the
 * total. Saving runs checkSnManCode, and when snManCodeCheckState fires, the list is returned
 * under SN_MAN_CODE and the activity finishes.
 */
package com.melmelia.easycrm.ui.create.select

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.databinding.FragmentSelectSerialNumberBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BasePDAViewDataBindingFragment
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.ui.create.disassembly.CreateDisassemblyOrderFragment
import com.melmelia.easycrm.ui.orderDetail.SerialNumberTipsPopup
import com.melmelia.easycrm.ui.scan.ScanSerialFragment
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.modulebase.utils.KeyboardUtil
import com.melmelia.modulebase.utils.LiveDataUtils

class SelectSerialNumberFragment : BasePDAViewDataBindingFragment<FragmentSelectSerialNumberBinding>() {

    /**
     * Argument keys for the bundle that startFragment builds and initModel reads back.
     */
    companion object {
        private const val PTYPE_ID = "PTypeID"
        private const val PTYPE_NAME = "PTypeName"
        private const val PTYPE_QTY = "PTypeNum"
        private const val KTYPE_ID = "KTypeID"
        private const val KTYPE_NAME = "KTypeName"
        private const val GOOD_ORDER_ID = "GoodOrderID"
        private const val GOOD_BATCH_ID = "GoodBatchID"
        private const val VCHTYPE = "VchType"
        private const val STRICT_SERIAL_NUMBER = "StrictSerialNumber"
        /**
         * Public because the same key names the incoming list, the list returned by
         * SerialNumberListFragment and this screen's own result.
         */
        const val SN_MAN_CODE = "SnManCode"

        private const val DISASSEMBLY_TYPE = "DISASSEMBLY_TYPE"

        /**
         * Request codes for the screens this fragment opens itself; onActivityResult branches on
         * them.
         */
        private const val requestScan = 1
        private const val requestSerialNumber = 2

        @JvmStatic
        fun startFragment(
            fragment: Fragment,
            requestCode: Int,//requestScan或者requestSerialNumber
            pTypeID: String,
            pTypeName: String,
            pTypeQty: Double,
            kTypeID: String,
            kTypeName: String,
            goodOrderID: Int,
            goodBatchID: String,
            vchType: Int,
            isStrictSN: Boolean,
            snManCode: ArrayList<SNDataModel>,
            disassemblyType: Int = CreateDisassemblyOrderFragment.PTypeDisassemblyType.OUT_PTYPE.id
        ) {
            // Returns without opening anything when vchType is 0 or either ID is empty, so the
            // caller gets no result at all, not even a cancelled one.
            if (vchType == 0 || pTypeID.isEmpty() || kTypeID.isEmpty()) return
            val bundle = Bundle()
            bundle.putString(PTYPE_ID, pTypeID)
            bundle.putString(PTYPE_NAME, pTypeName)
            bundle.putDouble(PTYPE_QTY, pTypeQty)
            bundle.putString(KTYPE_ID, kTypeID)
            bundle.putString(KTYPE_NAME, kTypeName)
            bundle.putInt(GOOD_ORDER_ID, goodOrderID)
            bundle.putString(GOOD_BATCH_ID, goodBatchID)
            bundle.putInt(VCHTYPE, vchType)
            bundle.putBoolean(STRICT_SERIAL_NUMBER, isStrictSN)
            bundle.putParcelableArrayList(SN_MAN_CODE, snManCode)
            bundle.putInt(DISASSEMBLY_TYPE, disassemblyType)
            // ContainerActivity gets this class name under "fragment" and the arguments under
            // "bundle"; the result comes back to the caller's onActivityResult with its own
            // requestCode.
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", SelectSerialNumberFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivityForResult(intent, requestCode)
        }

    }

    private val viewModel: SelectSerialNumberVM by viewModels()

    private val adapter: SelectSerialNumberAdapter by lazy {
        // The adapter holds the view model's list object itself, so changing that list and then
        // updating snManCodeState is how rows appear or disappear.
        SelectSerialNumberAdapter(viewModel.snManCodeList) { position ->
            delSerialNumberTipe(viewModel.snManCodeList[position].entity.snNo) {
                // Runs only after the user taps 是; the position is the one captured when the
                // delete was tapped.
                viewModel.snManCodeList.removeAt(position)
                LiveDataUtils.update(viewModel.snManCodeState)
            }
        }
    }

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(mActivity) }

    private val serialNumberTipsPopup: SerialNumberTipsPopup by lazy {
        SerialNumberTipsPopup(mContext).apply {
            setPopupGravity(Gravity.CENTER)
        }
    }

    override fun getLayoutID(): Int = R.layout.fragment_select_serial_number

    override fun initModel() {
        // Each read falls back to 0, empty text or false when the arguments are missing, and
        // Bundle.getInt also gives 0 for an absent key.
        viewModel.disassemblyType = arguments?.getInt(DISASSEMBLY_TYPE) ?: 0

        viewModel.kTypeName.value = arguments?.getString(KTYPE_NAME) ?: ""
        viewModel.pTypeName.value = arguments?.getString(PTYPE_NAME) ?: ""
        viewModel.pTypeNum.value = arguments?.getDouble(PTYPE_QTY) ?: 0.0
        viewModel.strictSerialNumber.value = arguments?.getBoolean(STRICT_SERIAL_NUMBER) ?: false

        viewModel.vchType = arguments?.getInt(VCHTYPE) ?: 0
        viewModel.goodOrderID = arguments?.getInt(GOOD_ORDER_ID) ?: 0
        viewModel.goodBatchID = arguments?.getString(GOOD_BATCH_ID) ?: ""
        viewModel.pTypeID = arguments?.getString(PTYPE_ID) ?: ""
        viewModel.kTypeID = arguments?.getString(KTYPE_ID) ?: ""

        val snManCode = arguments?.getParcelableArrayList<SNDataModel>(SN_MAN_CODE) ?: arrayListOf()
        // Preselected codes get the same SnManCodeUI wrapper, with true, as codes merged in from
        // the list screen.
        if (snManCode.isNotEmpty())
            viewModel.snManCodeList.addAll(snManCode.map { SelectSerialNumberAdapter.SnManCodeUI(it, true) })
    }

    override fun initView() {
        initList()
        initHeader()
        onClick()
        observe()
    }

    override fun initData() {
        // The first update makes the observer draw the empty view and "已录入：0个序列号" even before
        // anything is added.
        LiveDataUtils.update(viewModel.snManCodeState)
    }


    /**
     * A barcode from the base class's scan hook takes the same path as typed input.
     */
    override fun scanResult(barcode: String) = addSnManCode(barcode)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A result without data, such as leaving the child screen with back, is ignored.
        if (data == null) return

        when (requestCode) {
            requestScan -> {
                // Each scanned barcode goes straight to checkSerialNum, without setting
                // viewModel.barcode as addSnManCode does.
                val barcodes = data.getStringArrayListExtra("BarcodeList")
                barcodes?.apply {
                    addSnManCodeList(this)
                }
            }
            requestSerialNumber -> {
                val snManCode: ArrayList<SNDataModel> =
                        data.getParcelableArrayListExtra(SN_MAN_CODE) ?: return
                if (snManCode.isEmpty()) return
                // Merges by snNo against the growing list. With A already present, a returned A,
                // B, B adds B once. One update after the loop refreshes the screen once.
                snManCode.forEach {
                    if (notContainSN(viewModel.snManCodeList, it.snNo))
                        viewModel.snManCodeList.add(SelectSerialNumberAdapter.SnManCodeUI(it, true))
                }
                LiveDataUtils.update(viewModel.snManCodeState)
            }
        }
    }

    private fun notContainSN(snManCodeList: List<SelectSerialNumberAdapter.SnManCodeUI>, sn: String): Boolean {
        // True for an empty list; the check walks every entry linearly.
        return snManCodeList.all { it.entity.snNo != sn }
    }


    private fun onClick() {
        baseBind.llSerialNumberAttr.setOnClickListener {
            serialNumberTipsPopup.showPopupWindow()
        }
        baseBind.tvBack.setOnClickListener { mActivity.finish() }
        baseBind.tvSave.setOnClickListener {
            // Save does not finish directly; the screen closes only when snManCodeCheckState
            // emits.
            viewModel.checkSnManCode()
        }
        baseBind.llScanSerialNumber.setOnClickListener {
            startScanFragment()
        }
        baseBind.ivScan.setOnClickListener {
            startScanFragment()
        }
        baseBind.tvAddSerialNumber.setOnClickListener {
            if (KeyboardUtil.isSoftInputVisible(mActivity)) {
                //隐藏键盘
                KeyboardUtil.hideSoftInput(mActivity)
            }
            // Empty input is dropped inside addSnManCode, and the field is cleared either way.
            addSnManCode(baseBind.etSerialNumber.text.toString())
            baseBind.etSerialNumber.setText("")
        }
        baseBind.llGetSerialNumber.setOnClickListener {
            // Passes a fresh ArrayList of the current entities, so the other screen never holds
            // this fragment's list.
            SerialNumberListFragment.startFragment(
                    this,
                    requestSerialNumber,
                    viewModel.pTypeID,
                    viewModel.kTypeID,
                    viewModel.goodOrderID,
                    viewModel.goodBatchID,
                    ArrayList(viewModel.snManCodeList.map { it.entity }))
        }
    }

    private fun startScanFragment() {
        ScanSerialFragment.startFragment(
                this,
                requestScan,
                "",
                false,
                true,
                0,
                viewModel.vchType,
                0
        )
    }

    private fun initList() {
        // Pull-to-refresh and load-more are off, and only the overscroll drag effect stays.
        baseBind.srl.setEnableRefresh(false)
        baseBind.srl.setEnableLoadMore(false)
        baseBind.srl.setEnableOverScrollDrag(true)

        baseBind.rv.adapter = adapter
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(SnManCodeItemDecoration())
    }

    private fun initHeader() {
        // For PDD both entry rows show. Otherwise each row is chosen on its own from vchType and
        // disassemblyType, so neither, one or both may show. This relies on initModel having set
        // both values.
        if (viewModel.vchType == OrderType.PDD.id) {
            baseBind.llSelectSerialNumber.visibility = View.VISIBLE
            baseBind.llInputSerialNumber.visibility = View.VISIBLE
        } else {
            if (OrderTypeUtils.isSaleOrder(viewModel.vchType, viewModel.disassemblyType))
                baseBind.llSelectSerialNumber.visibility = View.VISIBLE
            else baseBind.llSelectSerialNumber.visibility = View.GONE


            if (OrderTypeUtils.isPurchaseOrder(viewModel.vchType, viewModel.disassemblyType))
                baseBind.llInputSerialNumber.visibility = View.VISIBLE
            else baseBind.llInputSerialNumber.visibility = View.GONE
        }
    }

    private fun observe() {
        viewModel.apply {
            strictSerialNumber.observe(this@SelectSerialNumberFragment) {
                if (it)
                    baseBind.tvSerialNumberAttr.text = "严格序列号"
                else
                    baseBind.tvSerialNumberAttr.text = "非严格序列号"
            }
            pTypeName.observe(this@SelectSerialNumberFragment) {
                baseBind.tvProduct.text = if (it.isNotEmpty()) it else "无"
            }
            kTypeName.observe(this@SelectSerialNumberFragment) {
                baseBind.tvStock.text = if (it.isNotEmpty()) it else "无"
            }
            // These two use viewLifecycleOwner while the other observers use the fragment itself
            // as owner.
            tips.observe(viewLifecycleOwner, TipsObserver)   //提示
            existSnManCode.observe(viewLifecycleOwner, ExistSnManCodeObserver(this@SelectSerialNumberFragment))   //有重复提示

            pTypeNum.observe(this@SelectSerialNumberFragment) {
                baseBind.tvQty.text = formatDouble(keepDecimalWithRound(it, 2))
            }

            snManCodeState.observe(this@SelectSerialNumberFragment) {
                // The list is changed in place with no record of which rows moved, so the whole
                // adapter is refreshed.
                adapter.notifyDataSetChanged()
                if (viewModel.snManCodeList.isEmpty()) baseBind.llEmpty.visibility = View.VISIBLE
                else baseBind.llEmpty.visibility = View.GONE

                // The total is the count of entries, such as "已录入：3个序列号" for three.
                baseBind.tvTotal.text = "已录入：${viewModel.snManCodeList.size}个序列号"
            }

            loading.observe(this@SelectSerialNumberFragment) {
                if (it) loadingDialog.showLoading()
                else loadingDialog.dismiss()
            }

            snManCodeCheckState.observe(this@SelectSerialNumberFragment) {
                // The result is built from the current list, not from the value that was emitted.
                val snManCodeList = viewModel.snManCodeList.map { ui -> ui.entity }
                val bundle = Bundle()
                bundle.putParcelableArrayList(SN_MAN_CODE, ArrayList(snManCodeList))
                setResultAndFinish(bundle)
            }
        }
    }

    /**
     * Only closes the dialog, so the pending action is dropped.
     */
    private object DelSerialNumberTipeCancel : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Closes the dialog first, then runs the action it was given.
     */
    private class DelSerialNumberTipeConfirm(private val action: () -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            action()
        }

    }

    internal fun delSerialNumberTipe(sn: String, action: () -> Unit) {
        // The dialog cannot be cancelled, so only 否 or 是 closes it.
        AlertDialog.Builder(mActivity)
                .setTitle("确认删除序列号\"${sn}\"吗？")
                .setNegativeButton("否", DelSerialNumberTipeCancel)
                .setCancelable(false)
                .setPositiveButton("是", DelSerialNumberTipeConfirm(action))
                .show()
    }

    private object ConfirmAddSerialNumberCancel : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    private class ConfirmAddSerialNumberConfirm(private val action: () -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            action()
        }
    }

    /**
     * 添加了一个序列号在库存中不存在的点击事件
     */
    internal fun confirmAddSerialNumber(action: () -> Unit) {
        // Same pattern as the delete dialog: the action runs only on 是.
        AlertDialog.Builder(mActivity)
                .setTitle("该序列号在库存中不存在，是否继续？")
                .setNegativeButton("否", ConfirmAddSerialNumberCancel)
                .setCancelable(false)
                .setPositiveButton("是", ConfirmAddSerialNumberConfirm(action))
                .show()
    }

    private fun addSnManCode(barcode: String) {
        // Empty text is ignored. The barcode is also kept in viewModel.barcode before it is
        // checked, which addSnManCodeList does not do.
        if (barcode.isEmpty()) return
        viewModel.barcode = barcode
        viewModel.checkSerialNum(barcode)
    }

    private fun addSnManCodeList(barcodeList: List<String>) {
        barcodeList.forEach {
            viewModel.checkSerialNum(it)
        }
    }


}
