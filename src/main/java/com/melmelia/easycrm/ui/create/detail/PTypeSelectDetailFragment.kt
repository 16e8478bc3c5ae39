/*
 * Shows and edits a single order line item (a PType), taken by position from the parent fragment's
 * pTypes list, and writes every edit straight back into that shared object. initModel picks the
 * item and copies the order type into the view model. initView binds the item and registers
 * observers. initData fills the fields for the current order type and then attaches the listeners.
 * View-model LiveData pushes stock, price and date changes back into the views. Price picking goes
 * through a reusable popup with commodity and history tabs, and serial numbers come back from a
 * separate screen through onActivityResult.
 */
package com.melmelia.easycrm.ui.create.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.databinding.FragmentPtypeSelectDetailBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.commodity.detail.CommodityUnitSelectAdapter
import com.melmelia.easycrm.ui.create.HistoryPriceSelectAdapter
import com.melmelia.easycrm.ui.create.OrderPriceSelectAdapter
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.ui.create.select.SelectSerialNumberFragment
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.DiscountType
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.NumRangeInputFilter
import com.melmelia.easycrm.util.calcStockNum
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepDiscountDecimalToString
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.easycrm.view.recyclerview.MultiItemTypeAdapter
import com.melmelia.modulebase.toast.ToastUtils
import org.joda.time.LocalDate

/**
 * Description: <商品详情> <br>
 */
class PTypeSelectDetailFragment : BaseViewDataBindingFragment<FragmentPtypeSelectDetailBinding>() {
    /**
     * The position goes into the arguments under POSITION. RequestSerialNumber is the request code
     * that onActivityResult matches when the serial-number screen returns.
     */
    companion object {
        private const val POSITION = "Pos"
        private const val RequestSerialNumber = 1
        @JvmStatic
        fun newInstance(pos: Int): PTypeSelectDetailFragment {
            val args = Bundle()
            args.putInt(POSITION, pos)
            val fragment = PTypeSelectDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * This is the same object held in the parent's pTypes list, so every field, button and
     * observer here mutates the parent's data directly. It is lateinit and assigned in initModel,
     * so any read before that throws.
     */
    lateinit var pType: PType
    val viewModel: PTypeSelectDetailVM by viewModels()
    private var unitAdapter: CommodityUnitSelectAdapter = CommodityUnitSelectAdapter()
    /**
     * Created on the first showPricePop call and reused after that, so its listeners are attached
     * only once.
     */
    private var popPrice: PopupWindow? = null
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(mActivity)
    }
    /**
     * Snapshot of the batch number taken in initPTypeInfo. For PDD orders, the batch watcher
     * compares the typed text against it.
     */
    private var batchNumberTemp: String? = null
    var productDateTemp: String? = null
    var validaDateTemp: String? = null
    /**
     * Inflated once, using rootView only for layout params (attachToRoot is false). Each tab
     * switch swaps the adapter on its rv_price list.
     */
    private val popPriceView: View by lazy {
        val inflate = LayoutInflater.from(requireContext())
        inflate.inflate(R.layout.pop_price_select, rootView as ViewGroup, false)
    }

    override fun initModel(){
        // If the argument is missing, index 0 is used. An index outside the parent's list throws.
        val int = arguments?.getInt(POSITION) ?: 0
        pType = parFragment.pTypes[int]

        // Copied into the view model so its order-type checks and date parsing follow the parent's
        // order type.
        viewModel.VchType = parFragment.vChTypeID
        viewModel.disassemblyType = parFragment.disassemblyType
    }

    override fun getLayoutID(): Int = R.layout.fragment_ptype_select_detail
    override fun initView() {
        baseBind.pType = pType
        observe()
    }

    /**
     * initPTypeInfo and initGift set text and the checkbox state before onClick attaches the
     * watchers and the gift listener, so those initial setText and isChecked calls do not write
     * back into pType. initBatch runs after initPTypeInfo, and its pJobManCode 1 branch skips
     * TJDB, so the batch row that initPTypeInfo hid for TJDB stays hidden.
     */
    override fun initData() {
        initSerialNumber()
        initPTypeInfo()
        initGift()
        initBatch()
        initPTypeUnitList()
        onClick()
    }

    private fun initBatch() {
        // A pJobManCode of 1 shows the batch row for every order type except TJDB. Any other value
        // hides it.
        when (pType.pJobManCode) {
            1 -> {
                if (parFragment.vChTypeID != OrderType.TJDB.id) baseBind.llBatch.visibility = View.VISIBLE
            }

            else -> {
                baseBind.llBatch.visibility = View.GONE
            }
        }
        // Sale orders show the batch fields read-only, with "无" for empty values. Purchase orders
        // and PDD allow picking dates and typing a batch. Every other order type leaves these
        // fields untouched and attaches no listeners.
        if (OrderTypeUtils.isSaleOrder(viewModel.VchType, viewModel.disassemblyType)) {
            baseBind.teProductionDate.text = if (pType.outFactoryDate.isNullOrEmpty()) "无" else pType.outFactoryDate
            baseBind.teValidPeriod.text = if (pType.usefulEndDate.isNullOrEmpty()) "无" else pType.usefulEndDate
            baseBind.teBatch.text = if (pType.jobNumber.isNullOrEmpty()) "无" else pType.jobNumber
            baseBind.teProductionDate.setETEnable(false)
            baseBind.teValidPeriod.setETEnable(false)
            baseBind.teBatch.setETEnable(false)
        } else if (OrderTypeUtils.isPurchaseOrder(viewModel.VchType, viewModel.disassemblyType) || viewModel.VchType == OrderType.PDD.id) {
            baseBind.teProductionDate.setETEnable(false)
            baseBind.teValidPeriod.setETEnable(false)
            baseBind.teBatch.setETEnable(true)
            // A null date or batch is shown as empty text here, not as "无".
            baseBind.teProductionDate.text = pType.outFactoryDate ?: ""
            baseBind.teValidPeriod.text = pType.usefulEndDate ?: ""
            baseBind.teBatch.text = pType.jobNumber ?: ""
            // The picker opens on the stored date when the view model can parse it, otherwise on
            // today. The picked date goes to the temp field, the view and pType together.
            baseBind.teProductionDate.setOnClickListener {
                buildPickDateDialog(requireContext(), getTodayByPType(pType.outFactoryDate)) { date ->
                    productDateTemp = date
                    baseBind.teProductionDate.text = date
                    pType.outFactoryDate = date
                }.show()
            }
            baseBind.teValidPeriod.setOnClickListener {
                buildPickDateDialog(requireContext(), getTodayByPType(pType.usefulEndDate)) { date ->
                    validaDateTemp = date
                    baseBind.teValidPeriod.text = date
                    pType.usefulEndDate = date
                }.show()
            }
            // Each text change copies the batch into pType.jobNumber. For PDD, any value that
            // differs from the snapshot clears goodsOrderID, selectPrice and goodsBatchID. Typing
            // the original batch back does not restore them.
            baseBind.teBatch.addTextWatcher {
                pType.jobNumber = baseBind.teBatch.getText()
                if (viewModel.VchType == OrderType.PDD.id) {
                    if (pType.jobNumber != batchNumberTemp) {
                        pType.goodsOrderID = 0
                        pType.selectPrice = 0.0
                        pType.goodsBatchID = ""
                    }
                }
            }
        }
    }


    /**
     * A null time becomes an empty string. The input is returned only when tryGetUsefulDate
     * accepts it, otherwise Joda's LocalDate.now().toString() gives today in ISO year-month-day
     * form.
     */
    fun getTodayByPType(time: String?): String {
        val opTime = time ?: ""
        return if (viewModel.tryGetUsefulDate(opTime) != null) opTime
        else
            LocalDate.now().toString()
    }

    private fun initPTypeInfo() {
        // Snapshots are taken before any listener can change these fields.
        batchNumberTemp = pType.jobNumber
        productDateTemp = pType.outFactoryDate
        validaDateTemp = pType.usefulEndDate

        baseBind.tvStockNum.text = calcStockNum(pType)
        baseBind.tvStandard.text = if (pType.standardName.isNullOrEmpty()) "规格：" else "${pType.standardName}："
        baseBind.tvType.text = if (pType.typeName.isNullOrEmpty()) "型号：" else "${pType.typeName}："

        // Transfer orders (TJDB) hide both the batch row and the llPtype row.
        if (parFragment.vChTypeID == OrderType.TJDB.id) {
            baseBind.llBatch.visibility = View.GONE
            baseBind.llPtype.visibility = View.GONE
        }
        // These five order types never show the discount row.
        if (parFragment.vChTypeID == OrderType.QTCKD.id || parFragment.vChTypeID == OrderType.QTRKD.id
                || parFragment.vChTypeID == OrderType.BSD.id || parFragment.vChTypeID == OrderType.BYD.id || parFragment.vChTypeID == OrderType.CZD.id) {
            baseBind.rlDiscount.visibility = View.GONE
        }

        // For PDD, the serial row needs both the feature flag and snManCode 1. Price, remark,
        // discount and stock are hidden, and the counting-quantity row is shown instead. For other
        // order types, the feature flag alone decides the serial row.
        if (parFragment.vChTypeID == OrderType.PDD.id) {
            if (decodeBool("FeatureSerialNumber")) {
                baseBind.rlSerialNumber.visibility = if (pType.snManCode?.toInt() == 1) View.VISIBLE else View.GONE
            } else {
                baseBind.rlSerialNumber.visibility = View.GONE
            }
            baseBind.rlPrice.visibility = View.GONE
            baseBind.llRemark.visibility = View.GONE
            baseBind.rlDiscount.visibility = View.GONE
            baseBind.rlStock.visibility = View.GONE
            //显示盘点数量
            baseBind.rlPDNum.visibility = View.VISIBLE
        } else {
            if (decodeBool("FeatureSerialNumber")) {
                baseBind.rlSerialNumber.visibility = View.VISIBLE
            } else
                baseBind.rlSerialNumber.visibility = View.GONE
        }

        if (parFragment.giftAuth == 0) {
            baseBind.rlGift.visibility = View.GONE
        }

        // A non-zero pStatus marks a gift and locks the price. Because && binds tighter than ||,
        // the stock fetch runs for BSD, for BYD, or for CZD only when disassemblyType is 0. It
        // fetches without updating the price and leaves enablement to the enableInputPrice
        // observer. All other types enable the price, then re-disable the fields the parent's auth
        // flags forbid.
        if (pType.pStatus != 0) { //赠品
            setPriceEnable(false)
        } else {
            if (parFragment.vChTypeID == OrderType.BSD.id || parFragment.vChTypeID == OrderType.BYD.id || parFragment.vChTypeID == OrderType.CZD.id && viewModel.disassemblyType == 0) {
                fetchStocks(arrayListOf(pType), false)
            } else {
                setPriceEnable(true)
                if (!parFragment.discountModifyAuth) {
                    baseBind.etDiscount.isEnabled = false
                }
                if (!parFragment.priceModifyAuth) {
                    baseBind.etPrice.isEnabled = false
                    baseBind.rlSelectPrice.isEnabled = false
                }
            }
        }
        // The stock text is written again after the possible fetchStocks call above.
        baseBind.tvStockNum.text = calcStockNum(pType)

        // The price is limited to 0 to 1000000, plus a NumRangeInputFilter driven by the view
        // model's ditPrice.
        baseBind.etPrice.filters = arrayOf<InputFilter>(InputFilterMinMax(0.0, 1000000.0), NumRangeInputFilter(1000000, viewModel.ditPrice))
        baseBind.etPrice.setText(pType.selectPrice.keepAuthPrice(parFragment.auth))
        baseBind.etPrice.selectEnd()

        baseBind.etDiscount.filters = arrayOf<InputFilter>(
            InputFilterMinMax(0.0, 100.0),
            NumRangeInputFilter(101, DecimalConfigManager.getDitDiscount(DiscountType.DISCOUNT_100))
        )
        // The discount is stored as a fraction and shown as a percentage, so 0.85 is displayed as
        // 85.
        baseBind.etDiscount.setText((pType.discount * 100).keepDiscountDecimalToString(DiscountType.DISCOUNT_100))
        baseBind.etDiscount.selectEnd()

        baseBind.etNum.filters = arrayOf<InputFilter>(InputFilterMinMax(0.0, 1000000.0), NumRangeInputFilter(1000000, viewModel.ditQty))
        // Both quantity fields start from selectCount. Only one of them is visible, depending on
        // whether the order is PDD.
        baseBind.etNum.setText(pType.selectCount.keepQtyDecimal())
        baseBind.etNum.selectEnd()
        baseBind.etPDNum.setText(pType.selectCount.keepQtyDecimal())
        baseBind.etPDNum.selectEnd()

        baseBind.etComment.setText(pType.comment ?: "")
        baseBind.etComment.selectEnd()
    }

    private fun initGift() {
        // The box is checked only when pStatus is exactly 1.
        baseBind.cbGift.isChecked = pType.pStatus == 1
    }

    private fun initPTypeUnitList() {
        // This returns only for an empty list. A null list makes the expression false, so first is
        // null and the block below is skipped.
        if (pType.pTypeUnitList?.isNullOrEmpty() == true) return
        val first = pType.pTypeUnitList?.first()
        // The unit row appears only when the first unit has a non-empty unit1. The adapter then
        // marks the item's current selectUnitID.
        if (first?.unit1?.isNotEmpty() == true) {
            baseBind.rlUnit.visibility = View.VISIBLE
            baseBind.lineUnit.visibility = View.VISIBLE
            baseBind.rvUnit.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            baseBind.rvUnit.adapter = unitAdapter
            unitAdapter.refresh(pType.pTypeUnitList)
            unitAdapter.setSelectUnitID(pType.selectUnitID)
        }
    }

    private fun initSerialNumber() {
        // Opens the serial-number screen with the item's current quantity, warehouse, batch and
        // existing serial list. Its result comes back in onActivityResult under
        // RequestSerialNumber.
        baseBind.rlSerialNumber.setOnClickListener {
            SelectSerialNumberFragment.startFragment(
                this@PTypeSelectDetailFragment,
                RequestSerialNumber,
                pType.pTypeID ?: "",
                pType.pFullName ?: "",
                pType.selectCount,
                parFragment.kTypeID,
                parFragment.kTypeName,
                pType.goodsOrderID,
                pType.goodsBatchID ?: "",
                viewModel.VchType,
                pType.snManCode?.toInt() == 1,
                ArrayList(pType.snDataList ?: listOf<SNDataModel>()),
                    viewModel.disassemblyType
                )
        }
    }

    private fun observe() {
        // showHistoryPrice reads pType.historyPrice rather than the emitted value, so the view
        // model must have stored the fetched list on the item before emitting.
        viewModel.historyPrice.observe(viewLifecycleOwner, Observer {
            showHistoryPrice()
        })
        // Emissions are applied only for BSD, BYD and CZD, matching the stock fetch in
        // initPTypeInfo that leaves enablement to this observer.
        viewModel.enableInputPrice.observe(viewLifecycleOwner, Observer {
            if (viewModel.VchType == OrderType.BSD.id || viewModel.VchType == OrderType.BYD.id || viewModel.VchType == OrderType.CZD.id) setPriceEnable(it)
        })
        viewModel.globalLoading.observe(viewLifecycleOwner, Observer {
            if (it)
                loadingDialog.showLoading()
            else
                loadingDialog.dismiss()
        })
        // Dates supplied by the view model are written both to the view and to pType.
        viewModel.pTypeValidaDate.observe(viewLifecycleOwner, Observer {
            baseBind.teValidPeriod.text = it
            pType.usefulEndDate = it
        })
        viewModel.pTypeProductDate.observe(viewLifecycleOwner, Observer {
            baseBind.teProductionDate.text = it
            pType.outFactoryDate = it
        })


        viewModel.tips.observe(viewLifecycleOwner, Observer {
            ToastUtils.show(it, requireContext())
        })

        // After a stock or price update, the views are refreshed from pType. These setText calls
        // fire the discount watcher, and the price watcher if etPrice is enabled, which parse the
        // text back into pType. For example, 0.85 is shown as 85 and parsed back to 0.85.
        viewModel.dataChange.observe(viewLifecycleOwner, Observer {
            baseBind.tvStockNum.text = calcStockNum(pType)
            baseBind.etDiscount.setText((pType.discount * 100).keepDiscountDecimalToString(DiscountType.DISCOUNT_100))
            baseBind.tvPriceName.text = pType.selectPriceName
            baseBind.etPrice.setText(pType.selectPrice.keepAuthPrice(parFragment.auth))
        })


    }

    private fun onClick() {
        baseBind.rlDelete.setOnClickListener {
            parFragment.deleteItem()
        }
        // Enablement is set from the gift state first, then the auth restrictions are reapplied.
        // Checking sets pStatus 1, discount 1.0, price 0 and name "赠品". Unchecking sets pStatus 0
        // and refetches with a price update.
        baseBind.cbGift.setOnCheckedChangeListener { _, isChecked ->
            setPriceEnable(!isChecked)
            if (!parFragment.discountModifyAuth) {
                baseBind.etDiscount.isEnabled = false
            }
            if (!parFragment.priceModifyAuth) {
                baseBind.etPrice.isEnabled = false
                baseBind.rlSelectPrice.isEnabled = false
            }
            if (isChecked) {
                pType.pStatus = 1
                pType.setPTypeDiscount(1.0)
                pType.setPTypePrice(0.0)
                pType.selectPriceName = "赠品"
                // etPrice has just been disabled, so its watcher skips this text. The discount
                // text "100" parses back to 1.0.
                baseBind.etPrice.setText(pType.selectPrice.keepAuthPrice(parFragment.auth))
                baseBind.etDiscount.setText((pType.discount * 100).keepDiscountDecimalToString(DiscountType.DISCOUNT_100))
                baseBind.tvPriceName.text = pType.selectPriceName
            } else {
                pType.pStatus = 0
                fetchStocks(arrayListOf(pType), true)
            }
        }
        // The counting quantity may go negative, down to -100000000, and up to 100000000. The
        // counter changes first, then etPDNum's watcher passes the new text to setPTypeQty.
        baseBind.ivReduce.setOnClickListener {
            if (pType.selectCount > -100000000) {
                baseBind.etPDNum.setText(((--pType.selectCount).keepQtyDecimal()))
            }
        }
        baseBind.ivPlus.setOnClickListener {
            if (pType.selectCount < 100000000) {
                baseBind.etPDNum.setText(((++pType.selectCount).keepQtyDecimal()))
            }
        }
        // Steps down only while above 1: 2 becomes 1, and 1 stays at 1.
        baseBind.ivNumJian.setOnClickListener {
            if (pType.selectCount > 1) baseBind.etNum.setText(((--pType.selectCount).keepQtyDecimal()))

        }
        baseBind.ivNumPlus.setOnClickListener {
            if (pType.selectCount < 1000000) baseBind.etNum.setText(((++pType.selectCount).keepQtyDecimal()))
        }
        baseBind.rlSelectPrice.setOnClickListener {
            showPricePop()
        }
        baseBind.etDiscount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty or 0 entry is treated as 100, so "" or "0" gives a discount of 1.0 and
                // "85" gives 0.85.
                val discount = parseDoubleSafety(s.toString())
                pType.setPTypeDiscount((if(discount == 0.0) 100.0 else discount) / 100)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        baseBind.etPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The price is parsed only while the field is enabled and its text has no
                // asterisk. Disabled or asterisk-bearing text never reaches setPTypePrice.
                if (baseBind.etPrice.isEnabled && !s.toString().contains("*")) {
                    val price = parseDoubleSafety(s.toString())
                    pType.setPTypePrice(price)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        baseBind.etComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                pType.comment = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Both quantity fields feed setPTypeQty. Unparsable text such as "" becomes 0.0.
        baseBind.etNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val num = parseDoubleSafety(s.toString())
                pType.setPTypeQty(num)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        baseBind.etPDNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val num = parseDoubleSafety(s.toString())
                pType.setPTypeQty(num)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // When the serial feature is on, switching units is refused for items with snManCode 1.
        // Otherwise the unit's rate, id, barcode and name are copied onto pType, and stocks and
        // prices are refetched for the new unit.
        unitAdapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                if (decodeBool("FeatureSerialNumber")) {
                    if (pType.snManCode?.toInt() == 1) {
                        ToastUtils.show("序列号商品不能切换单位", mContext)
                        return
                    }
                }
                val item = unitAdapter.getItemObj(position)
                unitAdapter.setSelectUnitID(item.ordID)
                pType.selectRate = item.uRate
                pType.selectUnitID = item.ordID
                pType.barCode = item.barCode
                pType.selectUnitName = item.unit1
                baseBind.tvBarCode.text = pType.barCode
                fetchStocks(arrayListOf(pType), true)
            }
        }
    }

    /**
     * Always passes the parent's warehouse, partner and order-type ids. updatePrice is false only
     * for the initial BSD, BYD and CZD fetch.
     */
    private fun fetchStocks(pTypes: ArrayList<PType>, updatePrice: Boolean) {
        viewModel.fetchStocks(pTypes, parFragment.kTypeID, parFragment.bTypeID, parFragment.vChTypeID, updatePrice)
    }

    /**
     * Toggles all three price controls together. Callers that must respect auth flags disable the
     * restricted ones again afterwards.
     */
    private fun setPriceEnable(enable: Boolean) {
        baseBind.etPrice.isEnabled = enable
        baseBind.rlSelectPrice.isEnabled = enable
        baseBind.etDiscount.isEnabled = enable
    }

    /**
     * The popup is built once at full size (-1 in both dimensions), focusable, and closable by
     * outside touch. Its dismiss listener shows whatever price pType now holds. Each opening
     * resets to the commodity tab.
     */
    private fun showPricePop() {
        if (popPrice == null) {
            popPrice = PopupWindow(popPriceView, -1, -1, true)
            popPrice?.isTouchable = true
            popPrice?.isOutsideTouchable = true

            popPrice?.setOnDismissListener {
                baseBind.tvPriceName.text = pType.selectPriceName
                baseBind.etPrice.setText(pType.selectPrice.keepAuthPrice(parFragment.auth))
            }

            popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price).setOnClickListener {
                choseCommodity()
            }

            popPriceView.findViewById<SuperTextView>(R.id.tv_history_price).setOnClickListener {
                choseHistory()
            }
            popPriceView.findViewById<RecyclerView>(R.id.rv_price).layoutManager = LinearLayoutManager(requireContext())
        }
        choseCommodity()
        popPrice?.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    private fun choseCommodity() {
        // Only prices for the currently selected unit are listed. A null price list gives an empty
        // list.
        val priceList = pType.pTypePriceList?.filter {
            it.unitID == pType.selectUnitID
        } ?: emptyList()
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price).setBackgroundColor(getColor(R.color.price_bg))
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price).setTextColor(getColor(R.color.main_text_color))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price).setBackgroundColor(getColor(R.color.white))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price).setTextColor(getColor(R.color.black3))

        // A new adapter is created on every tab switch. Clicking a row stores the price and its
        // name on pType, then dismissing lets the dismiss listener show them.
        val adapter = OrderPriceSelectAdapter(requireContext(), priceList, parFragment.auth, pType.selectPriceName)
        val rv = popPriceView.findViewById<RecyclerView>(R.id.rv_price)
        rv.adapter = adapter

        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val data = priceList[position]
                adapter.notifyDataSetChanged()
                pType.selectPrice = data.price
                pType.selectPriceName = data.prDisName
                popPrice?.dismiss()
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
    }

    private fun choseHistory() {
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price).setBackgroundColor(getColor(R.color.white))
        popPriceView.findViewById<SuperTextView>(R.id.tv_commodity_price).setTextColor(getColor(R.color.black3))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price).setBackgroundColor(getColor(R.color.price_bg))
        popPriceView.findViewById<SuperTextView>(R.id.tv_history_price).setTextColor(getColor(R.color.main_text_color))
        // With no cached history, a fetch is requested, and the historyPrice observer renders the
        // list when it arrives. Otherwise the cached list is shown at once.
        if (pType.historyPrice.isNullOrEmpty()) {
            viewModel.fetchHistoryPrice(pType, parFragment.vChTypeID, parFragment.bTypeID)
        } else {
            showHistoryPrice()
        }
    }

    private fun showHistoryPrice() {
        // Picking a row uses assDiscountPrice as the price and labels it "历史价格".
        val adapter = HistoryPriceSelectAdapter(requireContext(), parFragment.auth, pType.historyPrice!!)
        val rv = popPriceView.findViewById<RecyclerView>(R.id.rv_price)
        rv.adapter = adapter

        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                val data = pType.historyPrice!![position]
                adapter.notifyDataSetChanged()
                pType.selectPrice = data.assDiscountPrice
                pType.selectPriceName = "历史价格"
                popPrice?.dismiss()
            }

            override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                return false
            }
        })
    }

    /**
     * Cast on every access, so this fails if the fragment is not hosted inside a
     * PTypeSelectDetailParentFragment.
     */
    private val parFragment: PTypeSelectDetailParentFragment
        get() {
            return parentFragment as PTypeSelectDetailParentFragment
        }

    /**
     * Any parse failure yields 0.0. For example, "" or "abc" gives 0.0, while "12.5" gives 12.5.
     */
    private fun parseDoubleSafety(str: String): Double = try {
        str.toDouble()
    } catch (e: Exception) {
        0.0
    }
    fun buildPickDateDialog(context: Context,date :String,action: (String)->Unit): CustomizeDatePickerDialog {
        return CustomizeDatePickerDialog(context,date,action)
    }

    /**
     * A null result is ignored. The list under "SnManCode" replaces snDataList. For items with
     * snManCode 1, both quantity fields are set to the list size, so three serials give a quantity
     * of 3, which their watchers pass to setPTypeQty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        when (requestCode) {
            RequestSerialNumber -> {
                data.getParcelableArrayListExtra<SNDataModel>("SnManCode")
                    ?.let { list ->
                        pType.snDataList = list
                        if (pType.snManCode?.toInt() == 1) {
                            baseBind.etNum.setText(list.size.toDouble().keepQtyDecimal())
                            baseBind.etPDNum.setText(list.size.toDouble().keepQtyDecimal())
                        }
                    }

            }
        }
    }
}
