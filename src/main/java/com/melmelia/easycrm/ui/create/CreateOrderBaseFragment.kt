/*
 * Turns a scanned barcode into products on an order-creation screen. The code is trimmed, checked
 * against the chosen warehouse and sent to the commodity view model, and the result observer then
 * takes one of three paths. When serial-number scanning is enabled for XSD orders, the scanned
 * code is stored as a serial number on the matching listed product. Batch-managed products open a
 * bottom dialog that collects quantities into a shared selection map. Any other product is added
 * with count 1. Subclasses supply the order type, the warehouse, the current list and the
 * callbacks that receive added products.
 */
package com.melmelia.easycrm.ui.create

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.commodity.CommodityListVM
import com.melmelia.easycrm.ui.pictureCreate.BatchListBottomDialog
import com.melmelia.easycrm.ui.scan.PTypeQtyInfoDialog
import com.melmelia.easycrm.ui.scan.ScanFragment
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.NotFoundPTypeVoiceTipsManager
import com.melmelia.modulebase.utils.StringUtils

abstract class CreateOrderBaseFragment<VB : ViewDataBinding> : VBBaseFragment<VB>() {

    private val viewModel: CommodityListVM by viewModels()

    val requestScan = 1007

    /**
     * Last cleaned barcode; the result observer reads it later as the serial number to attach.
     */
    private var code = ""

    protected var isHideGift = false

    abstract val vchTypeID: Int

    abstract val kTypeID: String

    abstract fun addScanResultPType(pType: PType)

    abstract fun addBatchPTypeList(pType: ArrayList<PType>)

    abstract fun getPTypes(): List<PType>

    /**
     *  功能启用
     */
    private val featureSerialNumber by lazy { decodeBool("FeatureSerialNumber") }
    /**
     * Both flags must be true, and the order must be XSD, for the serial-number path; lazy means
     * each is read once per fragment instance.
     */
    private val enableScanPTypeSerialNumber by lazy { decodeBool("SalesOrderScanSerialNumber") }

    /**
     * 商品或者批次选择
     */
    private var bottomBatchListDialog: BatchListBottomDialog? = null

    /**
     * Lazy because viewLifecycleOwner and requireContext are only usable once the view exists; its
     * first use is inside the result observer.
     */
    private val notFoundPTypeVoiceTipsManager: NotFoundPTypeVoiceTipsManager by lazy {
        NotFoundPTypeVoiceTipsManager(viewLifecycleOwner, requireContext(), R.raw.no_commodity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe()
    }

    private fun observe() {
        // dataChange only signals; the result is read from viewModel.data, and only its first
        // product is used.
        viewModel.dataChange.observe(viewLifecycleOwner) {
            viewModel.data.let { pTypes ->
                if (pTypes.isNullOrEmpty()) {
                    toast("没有查询到相关商品")
                    notFoundPTypeVoiceTipsManager.startPlay()
                } else if (pTypes.isNotEmpty()) {
                    addPType(pTypes.first())
                }
            }
        }

        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
    }


    private fun addPType(p: PType) {
        val jobNumberList = p.jobNumberInfoList
        // Same condition as in getDataByBarcode; otherwise a product with pJobManCode 1 and a
        // non-empty batch list opens the batch dialog.
        if (featureSerialNumber && enableScanPTypeSerialNumber && vchTypeID == OrderType.XSD.id) {
            addPTypeSerialNumber(getSelectPType(p), code)
        } else if (p.pJobManCode == 1 && jobNumberList != null && jobNumberList.isNotEmpty()) {
            showBatchListBottomDialog(jobNumberList, p.pFullName ?: "")
        } else {
            p.selectCount = 1.0
            assemblyBarcode(p)
            addScanResultPType(p)
        }
    }

    /**
     * Returns the product already in the order with the same ID, so serial numbers accumulate on
     * that object; falls back to the search result.
     */
    private fun getSelectPType(pType: PType): PType {
        val localList = getPTypes()
        localList.forEach {
            if (it.getPTypeID() == pType.getPTypeID()) {
                return it
            }
        }
        return pType
    }


    /**
     * Keyed by product ID in insertion order; the dialog gets this same map object, and it
     * survives between dialogs until sure() succeeds.
     */
    private val selectedMap = LinkedHashMap<String, PType>()

    private fun showBatchListBottomDialog(batchList: List<PType>, pTypeName: String) {
        // Closes any earlier batch dialog so only one is open.
        bottomBatchListDialog?.dismissAllowingStateLoss()

        val bottomDialog = BatchListBottomDialog(true)
        bottomBatchListDialog = bottomDialog

        bottomDialog.run {
            isCancelable = false
            this.pTypeName = pTypeName
            this.batchList = batchList
            selectMap = selectedMap

            // Each add tap raises the count by one, e.g. 2 to 3, and re-stores the entry.
            onAddItem = {
                it.selectCount = it.selectCount + 1
                selectedMap[it.getPTypeID()] = it
                notifyDataSetChanged()
            }

            onClickItem = {
                PTypeQtyInfoDialog(it, true, isHideGift).apply {
                    onSavePType = { energyModel ->
                        if (energyModel.selectCount + energyModel.selectGiftCount == 0.0) {
                            selectedMap.remove(energyModel.getPTypeID())
                        } else {
                            selectedMap[it.getPTypeID()] = it
                        }
                        bottomDialog.notifyDataSetChanged()
                    }
                }.show(childFragmentManager, "PType")
            }

            onSure = {
                sure()
            }

            show(childFragmentManager, "Batch")
        }
    }

    /**
     * 添加序列号
     */
    private fun addPTypeSerialNumber(pType: PType, serialNumber: String) {
        // An empty scanned code adds nothing.
        if (serialNumber.isEmpty()) {
            return
        }
        if (isAddedSerialNumber(pType, serialNumber)) {
            ToastUtils.show("序列号已存在", requireContext(), 2)
            return
        }
        // The new serial goes first, then the existing ones: existing [A] plus scan B gives [B,
        // A].
        val snDataList = mutableListOf<SNDataModel>()
        snDataList.add(SNDataModel(pType.pTypeID ?: "", serialNumber))
        pType.snDataList?.let { snDataList.addAll(it) }
        pType.snDataList = snDataList
        // Count is raised to 1 only from zero; later serials leave the count unchanged.
        if (pType.selectCount == 0.0) pType.selectCount = 1.0
        addScanResultPType(pType)
    }

    private fun isAddedSerialNumber(pType: PType, serialNumber: String): Boolean {
        pType.snDataList?.forEach {
            if (it.snNo == serialNumber) return true
        }
        return false
    }

    override fun scanResult(barcode: String) {
        // Scans are ignored while the fragment is hidden or no warehouse is chosen.
        if (!isVisible || !checkParams()) return
        code = StringUtils.replaceBlank(barcode)
        getDataByBarcode(code)
    }


    private fun checkParams(): Boolean {
        if (kTypeID.isEmpty()) {
            toast("请选择仓库")
            return false
        }
        return true
    }


    fun getDataByBarcode(barcode: String) {
        viewModel.select = true
        // Search mode 2 goes with the serial-number path and 1 with all others.
        if (featureSerialNumber && enableScanPTypeSerialNumber && vchTypeID == OrderType.XSD.id) {
            viewModel.type = 2
        } else {
            viewModel.type = 1
        }
        viewModel.kTypeID = kTypeID
        viewModel.vchType = vchTypeID
        viewModel.search(barcode)
    }

    private fun sure() {
        val results: MutableList<PType> = ArrayList()
        selectedMap.entries.forEach {
            val p = it.value
            // One zero-quantity entry aborts the whole confirmation and keeps the selection
            // intact.
            if (p.selectCount + p.selectGiftCount == 0.0) {
                toast("商品数量不能为0")
                return
            }
            if (p.selectCount != 0.0) results.add(p)

            if (p.selectGiftCount != 0.0) {
                // A gift becomes a separate copy with pStatus 1; selectCount 2 and gift 1 yield a
                // line of 2 and a gift line of 1.
                val gift = p.copy()
                gift.selectCount = p.selectGiftCount
                gift.pStatus = 1
                results.add(gift)
            }
        }
        if (results.size == 0) {
            toast("请选择商品")
            return
        }
        // Cleared only after a successful confirmation, before the list is handed to the subclass.
        selectedMap.clear()
        addBatchPTypeList(ArrayList(results))
    }

    /**
     * 跳转扫码 页面
     * @param requestCode 请求码
     * @param bundle      需要传递的参数
     */
    protected fun jumpScan(requestCode: Int, bundle: Bundle = Bundle()) {
        startFragmentResult(ScanFragment::class, requestCode, bundle)
    }

    private fun assemblyBarcode(pType: PType) {
        val pTypeUnitList = pType.pTypeUnitList
        if (!pTypeUnitList.isNullOrEmpty()) {
            pTypeUnitList.forEach {
                val code = it.barCode
                val unitID = it.ordID
                // Only the first unit whose ordID equals curruntUnitID sets barcode, unit and
                // discount fields; with no match the product is left unchanged.
                if (unitID == pType.curruntUnitID) {
                    pType.barCode = code
                    pType.selectUnitID = unitID
                    pType.discountPrice = pType.selectPrice
                    pType.discountTotal = pType.total
                    return
                }
            }
        }
    }

}
