/*
 * Scans codes and either hands the raw code back to the caller or looks up matching goods and
 * builds a cart of chosen quantities, depending on the launch arguments. In selection mode a scan
 * goes through onScanResult to viewModel.search, and the dataChange observer passes the first hit
 * to addPType. addPType takes one of three paths: serial number, batch dialog, or plain increment
 * by one. Every path, along with the quantity fields, the cart popup and the batch dialog, edits
 * the same PType objects held in selectedMap, and each edit ends with calcTotal refreshing the
 * totals. sure() checks the cart and returns it, with each gift quantity split into its own copied
 * row.
 */
package com.melmelia.easycrm.ui.scan

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.databinding.FragmentScanBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.commodity.CommodityListVM
import com.melmelia.easycrm.ui.commodity.PTypeSelectShopAdapter
import com.melmelia.easycrm.ui.pictureCreate.BatchListBottomDialog
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.goneUnless
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.StringUtils

/**
 * Overrides onScanResult and remoteParentView, and reads its launch arguments in initData.
 */
class ScanFragment : BaseScanFragment() {

    /**
     * These keys are shared by startFragment, which writes the Bundle, and initData, which reads
     * it.
     */
    companion object {
        const val SELECT_COMMODITY = "SelectCommodity"
        const val VCHTYPE = "VchType"
        const val KTYPEID = "KTypeID"
        const val GIFT_AUTH = "GiftAuth"
        const val SELECT_PTYPE_LIST_SIZE = "SelectPTypeListSize"
        const val BARCODE = "Barcode"
        const val DISASSEMBLY_TYPE = "DISASSEMBLY_TYPE"

        /**
         * 启动 ScanFragment
         */
        @JvmStatic
        fun startFragment(
            fragment: Fragment,
            requestCode: Int,
            kTypeID: String,
            selectCommodity: Boolean,
            giftAuth: Int,
            vchType: Int,
            selectPTypeListSize: Int,
            disassemblyType: Int = 0
        ) {
            // Packs the arguments into a Bundle that ContainerActivity receives under the extra
            // "bundle", with this class name under "fragment". The caller gets the outcome back
            // through its requestCode. giftAuth is sent as an Int and only the value 1 enables
            // gifts.
            val bundle = Bundle()
            bundle.putString(KTYPEID, kTypeID)
            bundle.putBoolean(SELECT_COMMODITY, selectCommodity)
            bundle.putInt(GIFT_AUTH, giftAuth)
            bundle.putInt(VCHTYPE, vchType)
            bundle.putInt(SELECT_PTYPE_LIST_SIZE, selectPTypeListSize)
            bundle.putInt(DISASSEMBLY_TYPE, disassemblyType)
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", ScanFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * Assigned in onCreateView, so remoteParentView and every view access must come after it.
     */
    private lateinit var baseBind: FragmentScanBinding
    private var bottomBatchListDialog: BatchListBottomDialog? = null
    /**
     * Controls whether the gift row is visible, and is passed negated to PTypeQtyInfoDialog.
     */
    var giftAuth = false

    private var selectCommodity = false
    private var vchType = 0
    private var selectPTypeListSize = 0
    /**
     * The product shown in the info panel. When selectedMap already holds an entry for its ID, it
     * is that same instance, so edits made through the panel land directly in the cart.
     */
    private var selectedPType: PType? = null

    private val viewModel: CommodityListVM by viewModels()
    /**
     * Serial-number mode needs both flags and also vchType equal to OrderType.XSD.id.
     */
    private val featureSerialNumber by lazy { decodeBool("FeatureSerialNumber") }
    private val enableScanPTypeSerialNumber by lazy { decodeBool("SalesOrderScanSerialNumber") }
    private val shopAdapter by lazy { PTypeSelectShopAdapter(true) }
    /**
     * Keyed by getPTypeID(). One object holds both the regular count (selectCount) and the gift
     * count (selectGiftCount). LinkedHashMap keeps first-selection order, and that order carries
     * into the returned list.
     */
    val selectedMap = LinkedHashMap<String, PType>()
    /**
     * Last scanned code with blanks removed; in serial-number mode it is stored as the serial
     * number.
     */
    private var barCode = ""
    private var kTypeID = ""

    override val remoteParentView: FrameLayout get() = baseBind.rim

    /**
     * 选择商品时按条码查询商品，否则把条码返回给调用方
     */
    override fun onScanResult(result: String) {
        // Outside selection mode the scan is returned unchanged, without blank stripping, under
        // result code 1000.
        if (selectCommodity) {
            barCode = StringUtils.replaceBlank(result)
            viewModel.select = true
            // Search type 2 is used under the same three-part condition that sends addPType down
            // the serial-number path; otherwise type 1.
            if (featureSerialNumber && enableScanPTypeSerialNumber && vchType == OrderType.XSD.id) {
                viewModel.type = 2
            } else {
                viewModel.type = 1
            }
            viewModel.kTypeID = kTypeID
            viewModel.search(barCode)
        } else {
            val intent = Intent()
            intent.putExtra(BARCODE, result)
            setResultAndFinish(1000, intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        baseBind = FragmentScanBinding.inflate(inflater, container, false)
        return baseBind.root
    }

    override fun initView() {
        initEvent()
        observe()
    }

    override fun initData() {
        // The ?: defaults apply only when arguments is null. A missing key already yields false, 0
        // or null from the Bundle getters.
        selectCommodity = arguments?.getBoolean(SELECT_COMMODITY) ?: false
        vchType = arguments?.getInt(VCHTYPE) ?: 0
        kTypeID = arguments?.getString(KTYPEID) ?: ""
        // Gifts are enabled only when the value is exactly 1; 0 or 2 disable them.
        giftAuth = arguments?.getInt(GIFT_AUTH) == 1
        selectPTypeListSize = arguments?.getInt(SELECT_PTYPE_LIST_SIZE) ?: 0
        viewModel.disassemblyType = arguments?.getInt(DISASSEMBLY_TYPE) ?: 0
        viewModel.vchType = vchType
        viewModel.kTypeID = kTypeID
        baseBind.rlPopShop.rvShop.layoutManager = LinearLayoutManager(activity)
        baseBind.rlPopShop.rvShop.adapter = shopAdapter
        baseBind.rlPopShop.rvShop.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // The product panel and the gift row are revealed only in selection mode.
        if (selectCommodity) {
            baseBind.rlProduct.visibility = View.VISIBLE
            baseBind.rlGift.goneUnless(giftAuth)
        }
    }

    private fun observe() {
        // The emitted Int is ignored and viewModel.data is read instead. Only the first result is
        // added, even when a search returns several.
        viewModel.dataChange.observe(viewLifecycleOwner, Observer<Int> {
            val data = viewModel.data
            if (data.isNullOrEmpty()) {
                // With no match, the dialog's button is where scanning resumes.
                tipsNoPType()
            } else if (data.isNotEmpty()) {
                addPType(data.first())
            }
        })
    }

    /**
     * 没有查询到商品提示
     */
    private fun tipsNoPType() {
        AlertDialog.Builder(requireContext())
            .setTitle("没有查询到相关商品")
            .setPositiveButton("是") { _, _ ->
                resumeScan()
            }
            .show()
    }

    private fun initEvent() {
        baseBind.tvAdd.setOnClickListener {
            viewModel.select = true
            viewModel.type = 1
            viewModel.kTypeID = "00002"
            viewModel.search("695022180157")
        }
        baseBind.tvBack.setOnClickListener {
            activity?.finish()
        }
        baseBind.ivShop.setOnClickListener {
            showShopPop()
        }
        // Counts drop to zero but the entries stay in selectedMap, so calcTotal shows zero
        // quantity and zero kinds.
        baseBind.rlPopShop.llClear.setOnClickListener {
            selectedMap.forEach {
                it.value.selectCount = 0.0
                it.value.selectGiftCount = 0.0
            }
            shopAdapter.clear()
            calcTotal()
        }
        baseBind.rlPopShop.rlBlank.setOnClickListener {
            hideShop()
        }
        baseBind.tvSure.setOnClickListener {
            sure()
        }

        shopAdapter.clickListener = object : PTypeSelectShopAdapter.ClickListener {
            override fun click(type: Int, v: View) {
                // Rows come from showShopPop. A row with pStatus 1 is a gift copy whose
                // selectCount holds the gift count, so its changes are written back to
                // selectGiftCount of the map entry.
                val pos = v.tag as Int
                if (type == shopAdapter.DELETE) {
                    val pType = shopAdapter.getItemObj(pos)
                    // Every row's ID comes from selectedMap, which is why the lookup is expected
                    // to succeed.
                    val selectedPType = selectedMap[pType.getPTypeID()]!!
                    if (pType.pStatus == 1) {
                        selectedPType.selectGiftCount = 0.0
                    } else {
                        selectedPType.selectCount = 0.0
                    }

                    // The entry is removed only when both counts are zero. For example, deleting
                    // the gift row of an item with 3 regular keeps the item with 3.
                    if (selectedPType.selectGiftCount + selectedPType.selectCount == 0.0) {
                        selectedMap.remove(pType.getPTypeID())
                    }
                    shopAdapter.remove(pos)
                    calcTotal()
                } else if (type == shopAdapter.ADD) {
                    // The adapter changes the row's count first, then the new value is copied into
                    // the map entry.
                    shopAdapter.addP(pos)
                    val pType = shopAdapter.getItemObj(pos)
                    val selectedPType = selectedMap[pType.getPTypeID()]!!
                    if (pType.pStatus == 1) {
                        selectedPType.selectGiftCount = pType.selectCount
                    } else {
                        selectedPType.selectCount = pType.selectCount
                    }
                    calcTotal()
                } else if (type == shopAdapter.MINUS) {
                    shopAdapter.minusP(pos)
                    val pType = shopAdapter.getItemObj(pos)
                    val selectedPType = selectedMap[pType.getPTypeID()]!!
                    if (pType.pStatus == 1) {
                        selectedPType.selectGiftCount = pType.selectCount
                    } else {
                        selectedPType.selectCount = pType.selectCount
                    }
                    calcTotal()
                }
            }
        }
        // A typed quantity in the popup is mapped back the same way as the add and minus buttons.
        shopAdapter.mNumListener = object : PTypeSelectShopAdapter.NumListener {
            override fun numChange(pos: Int) {
                val pType = shopAdapter.getItemObj(pos)
                val selectedPType = selectedMap[pType.getPTypeID()]!!
                if (pType.pStatus == 1) {
                    selectedPType.selectGiftCount = pType.selectCount
                } else {
                    selectedPType.selectCount = pType.selectCount
                }
                calcTotal()
            }
        }

        baseBind.etQtyNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Also fires on the setText calls elsewhere in this class, which just write the same
            // value back.
            override fun afterTextChanged(s: Editable?) {
                if (selectedPType == null) {
                    return
                }
                if (s.toString().isNotEmpty()) {
                    // Text that does not parse, such as a lone ".", leaves the count unchanged and
                    // skips calcTotal.
                    selectedPType!!.selectCount = s.toString().toDoubleOrNull() ?: return
                    calcTotal()
                }
            }

        })

        baseBind.etGiftNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (selectedPType == null) {
                    return
                }
                if (s.toString().isNotEmpty()) {
                    selectedPType!!.selectGiftCount = s.toString().toDoubleOrNull() ?: return
                    calcTotal()
                }
            }

        })

        // The count is clamped at zero. For example, 0.5 minus 1 gives -0.5, which becomes 0. The
        // field and totals are rewritten even when the count was already zero.
        baseBind.ivQtyReduce.setOnClickListener {
            if (selectedPType == null) {
                return@setOnClickListener
            }
            if (selectedPType!!.selectCount > 0) {
                selectedPType!!.selectCount += -1.0
                //数量不能为负数
                if (selectedPType!!.selectCount < 0) {
                    selectedPType!!.selectCount = 0.0
                }
            }
            baseBind.etQtyNum.setText(selectedPType!!.selectCount.keepQtyDecimal())
            baseBind.etQtyNum.selectEnd()
            calcTotal()
        }

        baseBind.ivQtyPlus.setOnClickListener {
            // The limit is checked before adding, so 999999.5 still becomes 1000000.5.
            if (selectedPType == null || selectedPType!!.selectCount >= 1000000) {
                return@setOnClickListener
            }
            selectedPType!!.selectCount += 1.0
            baseBind.etQtyNum.setText(selectedPType!!.selectCount.keepQtyDecimal())
            baseBind.etQtyNum.selectEnd()
            calcTotal()
        }
        baseBind.ivGiftReduce.setOnClickListener {
            if (selectedPType == null) {
                return@setOnClickListener
            }
            // Unlike the quantity button, the field and totals refresh only when the gift count
            // was above zero.
            if (selectedPType!!.selectGiftCount > 0) {
                selectedPType!!.selectGiftCount += -1.0
                if (selectedPType!!.selectGiftCount < 0) {
                    selectedPType!!.selectGiftCount = 0.0
                }
                baseBind.etGiftNum.setText(selectedPType!!.selectGiftCount.keepQtyDecimal())
                baseBind.etGiftNum.selectEnd()
                calcTotal()
            }
        }
        baseBind.ivGiftPlus.setOnClickListener {
            if (selectedPType == null || selectedPType!!.selectGiftCount >= 1000000) {
                return@setOnClickListener
            }
            selectedPType!!.selectGiftCount += 1.0
            baseBind.etGiftNum.setText(selectedPType!!.selectGiftCount.keepQtyDecimal())
            baseBind.etGiftNum.selectEnd()
            calcTotal()
        }

        // Tapping the panel reopens the batch dialog for a batch-managed product that has batches.
        baseBind.llPContent.setOnClickListener {
            if (selectedPType == null) {
                return@setOnClickListener
            }
            val batchList = selectedPType!!.jobNumberInfoList
            if (selectedPType!!.pJobManCode == 1 && !batchList.isNullOrEmpty()) {
                showBatchListBottomDialog(batchList, selectedPType!!.pFullName ?: "")
            }
        }

    }

    /**
     * 添加商品
     * 1.开启序列号时按序列号添加，同一序列号只能添加一次
     * 2.带批号的商品弹出批号列表选择
     * 3.其他商品每次数量加1
     *
     * @param pType
     */
    private fun addPType(pType: PType) {
        // Reusing the cart instance makes repeated scans of one item accumulate on a single
        // object. A fresh result is not put in selectedMap at this point.
        selectedPType = if (selectedMap.containsKey(pType.getPTypeID())) {
            selectedMap[pType.getPTypeID()]
        } else {
            pType
        }

        if (selectedPType == null) {
            return
        }

        //批号列表
        val batchList = selectedPType!!.jobNumberInfoList

        // In serial-number mode each distinct scanned code adds one to the count. A repeated code
        // only shows a toast, and the count shown stays the same.
        if (featureSerialNumber && enableScanPTypeSerialNumber && vchType == OrderType.XSD.id) {//开启序列号
            addPTypeSerialNumber(selectedPType!!, barCode)
            showPTypeInfo()
            showPTypeQtyAndGiftQty()
            startSpotAndShowPTypeSelectedQty(selectedPType!!)
        } else {
            // In batch mode the count of the scanned item is not changed. Batch rows added through
            // the dialog go into selectedMap under their own IDs. The quantity rows are hidden,
            // and startSpotAndShowPTypeSelectedQty is not called from here.
            if (selectedPType!!.pJobManCode == 1 && !batchList.isNullOrEmpty()) { //开启批号
                showBatchListBottomDialog(batchList, selectedPType!!.pFullName ?: "")
                showPTypeInfo()
                hidePTypeQtyAndGiftQty()
            } else {
                // In plain mode each scan adds 1, and the item joins selectedMap on its first
                // scan.
                selectedPType!!.selectCount += 1
                showPTypeInfo()
                showPTypeQtyAndGiftQty()

                //已选商品中没有加入
                if (!selectedMap.containsKey(selectedPType!!.getPTypeID())) {
                    selectedMap[selectedPType!!.getPTypeID()] = selectedPType!!
                }

                calcTotal()
                startSpotAndShowPTypeSelectedQty(selectedPType!!)
            }
        }
    }

    /**
     * 显示选中的商品数量，2s之后隐藏并继续扫码
     *
     * @param p
     */
    private fun startSpotAndShowPTypeSelectedQty(p: PType) {
        // The count is truncated for display, so 2.5 shows as 2. Scanning resumes after 2000 ms.
        baseBind.tvNum.visibility = View.VISIBLE
        baseBind.tvNum.text = "${p.selectCount.toInt()}"
        baseBind.tvNum.postDelayed({
            baseBind.tvNum.visibility = View.GONE
            resumeScan()
        }, 2000)
    }

    private fun showPTypeQtyAndGiftQty() {
        baseBind.rlQty.visibility = View.VISIBLE
        baseBind.rlGift.goneUnless(giftAuth)
        if (selectedPType != null) {
            baseBind.etQtyNum.setText(selectedPType!!.selectCount.keepQtyDecimal())
            baseBind.etQtyNum.selectEnd()
            baseBind.etGiftNum.setText(selectedPType!!.selectGiftCount.keepQtyDecimal())
            baseBind.etGiftNum.selectEnd()
        }
    }

    private fun hidePTypeQtyAndGiftQty() {
        baseBind.rlQty.visibility = View.GONE
        baseBind.rlGift.visibility = View.GONE
    }

    private fun showPTypeInfo() {
        if (selectedPType != null) {
            baseBind.llPContent.visibility = View.VISIBLE
            baseBind.tvName.text = selectedPType!!.pFullName
            baseBind.tvBarcode.text = "条码：${selectedPType!!.barCode}"
        }
    }

    /**
     * 展示批次列表弹窗，点击列表可编辑数量
     *
     * @param batchList
     * @param pTypeName
     */
    private fun showBatchListBottomDialog(batchList: List<PType>, pTypeName: String) {

        // Dismissing the earlier dialog before creating a new one keeps a single instance
        // referenced here.
        bottomBatchListDialog?.dismissAllowingStateLoss()
        bottomBatchListDialog = BatchListBottomDialog(true)

        bottomBatchListDialog!!.apply {
            this.isCancelable = false
            this.pTypeName = pTypeName
            this.batchList = batchList
            // The dialog is given selectedMap so it can mark batches that are already chosen.
            selectMap = selectedMap
            // Each tap adds 1 to that batch, stores it under the batch's ID, updates the totals
            // and redraws the list.
            onAddItem = { pType ->
                pType.selectCount += 1

                selectedMap[pType.getPTypeID()] = pType

                calcTotal()
                this.notifyDataSetChanged()

            }
            // The batch is stored when either count is non-zero and removed when both are zero.
            onClickItem = { pType ->
                val ptypeQtyInfoDialog = PTypeQtyInfoDialog(pType, true, !this@ScanFragment.giftAuth)
                ptypeQtyInfoDialog.onSavePType = { savedPType ->
                    if (savedPType.selectCount + savedPType.selectGiftCount == 0.0) {
                        selectedMap.remove(savedPType.getPTypeID())
                    } else {
                        selectedMap[pType.getPTypeID()] = pType
                    }
                    calcTotal()
                    this.notifyDataSetChanged()
                }
                ptypeQtyInfoDialog.show(this@ScanFragment.childFragmentManager, "PType")
            }
            // Confirming from the dialog runs the same checks and return as the main confirm
            // button.
            onSure = {
                sure()
            }

            show(this@ScanFragment.childFragmentManager, "Batch")
        }
    }

    /**
     * 添加序列号到已选商品
     *
     * @param pType
     * @param serialNumber
     */
    private fun addPTypeSerialNumber(pType: PType, serialNumber: String) {
        // An empty code adds nothing and does not change the count.
        if (serialNumber.isEmpty()) {
            return
        }
        if (isAddedSerialNumber(pType, serialNumber)) {
            ToastUtils.show("序列号已存在", requireContext(), 2)
        } else {
            // The new serial goes first, followed by the existing ones. A null pTypeID is stored
            // as "".
            val snDataList = arrayListOf<SNDataModel>()
            snDataList.add(SNDataModel(pType.pTypeID ?: "", serialNumber))
            if (pType.snDataList != null) {
                snDataList.addAll(pType.snDataList!!)
            }
            pType.snDataList = snDataList
            pType.selectCount += 1
            selectedMap[pType.getPTypeID()] = pType

            calcTotal()
        }
    }

    /**
     * 是否已经添加过该序列号
     *
     * @param pType
     * @param serialNumber
     * @return
     */
    private fun isAddedSerialNumber(pType: PType, serialNumber: String): Boolean {
        // A linear search by snNo; a null list counts as not added.
        pType.snDataList?.forEach {
            if (it.snNo == serialNumber) {
                return true
            }
        }
        return false
    }

    /**
     * 显示商品列表弹窗
     *
     */
    private fun showShopPop() {
        // The cart button toggles the popup, and closing goes through the zero-count check in
        // hideShop.
        if (baseBind.rlPopShop.rlBlank.visibility == View.VISIBLE) {
            hideShop()
        } else {
            baseBind.rlPopShop.rlBlank.visibility = View.VISIBLE
            val selectList = arrayListOf<PType>()
            // Each entry yields up to two rows. With 3 regular and 2 gift it yields the entry
            // itself plus a copy with pStatus 1 and selectCount 2. An entry with both counts zero
            // yields none.
            selectedMap.forEach {
                if (it.value.selectCount != 0.0) {
                    selectList.add(it.value)
                }
                if (it.value.selectGiftCount != 0.0) {
                    val ptype = it.value.copy().apply {
                        pStatus = 1
                        selectCount = it.value.selectGiftCount
                    }
                    selectList.add(ptype)
                }
            }
            shopAdapter.refresh(selectList)
        }
    }

    /**
     * 隐藏商品列表弹窗
     */
    private fun hideShop() {
        // The popup stays open with a toast while any row shows zero.
        shopAdapter.mData.forEach {
            if (it.selectCount == 0.0) {
                toast("商品数量不能为0")
                return
            }
        }

        // Popup edits may have changed the current product, so the quantity fields are reloaded
        // from it.
        if (selectedPType != null) {
            baseBind.etQtyNum.setText(selectedPType!!.selectCount.keepQtyDecimal())
            baseBind.etQtyNum.selectEnd()
            baseBind.etGiftNum.setText(selectedPType!!.selectGiftCount.keepQtyDecimal())
            baseBind.etGiftNum.selectEnd()
        }
        baseBind.rlPopShop.rlBlank.visibility = View.GONE
    }

    /**
     * 已选商品所有数量之和和已选商品种类数量
     *
     */
    fun calcTotal() {
        // Regular and gift counts are treated as separate kinds. An entry with 3 regular and 2
        // gift adds 5 to qty and 2 to species; an entry with 1 regular and 0 gift adds 1 and 1.
        var qty = 0.0
        var species = 0
        selectedMap.forEach {
            qty += it.value.selectCount + it.value.selectGiftCount
            if (it.value.selectGiftCount != 0.0 && it.value.selectCount != 0.0) {
                species += 2
            } else if (it.value.selectCount != 0.0 || it.value.selectGiftCount != 0.0) {
                species += 1
            }
        }
        // The cart icon is highlighted and the total shown only while some quantity is non-zero.
        if (qty != 0.0) {
            baseBind.tvTotalQty.visibility = View.VISIBLE
            baseBind.tvTotalQty.text = qty.keepQtyDecimal()
            baseBind.ivShop.setImageResource(R.drawable.prolist_icon_probox_highlighted3)
        } else {
            baseBind.tvTotalQty.visibility = View.GONE
            baseBind.ivShop.setImageResource(R.drawable.prolist_icon_probox_normal3)
        }
        baseBind.tvSize.text = "$species"
    }

    private fun sure() {
        // This is the excess over the 200-kind cap. With 190 already chosen and 15 new it is 5.
        // Only map entries are counted, so gift rows do not add to the kinds.
        val surplusSize = selectedMap.size + selectPTypeListSize - 200
        // The cap is checked only in selection mode.
        if (selectCommodity && selectedMap.size + selectPTypeListSize > 200) {
            toast("最多只能选择两百种商品，请删除${surplusSize}种商品")
            return
        }

        val list: MutableList<PType> = mutableListOf()
        // A single zero entry stops the whole confirm, and nothing is returned.
        selectedMap.forEach {
            //数量不能为0
            if (it.value.selectCount + it.value.selectGiftCount == 0.0) {
                toast("商品数量不能为0")
                return
            }
            if (it.value.selectCount != 0.0) {
                list.add(it.value)
            }
            if (it.value.selectGiftCount != 0.0) {
                // Inside apply, selectGiftCount is the copy's own field, which is equal to the
                // original's. The original row is left with both counts.
                val ptype = it.value.copy().apply {
                    selectCount = selectGiftCount
                    pStatus = 1
                }
                list.add(ptype)
            }
        }
        // Nothing is returned when no entry has a non-zero count.
        if (list.size == 0) {
            toast("请选择商品")
            return
        }
        // The caller receives the list of regular and gift rows under the key "PType".
        setResultAndFinish(bundleOf(Pair("PType", list)))
    }
}
