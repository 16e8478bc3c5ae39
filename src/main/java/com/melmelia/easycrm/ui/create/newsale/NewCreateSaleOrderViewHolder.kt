/*
 * Binds one sale-order line item (PType) to a RecyclerView row, covering name, photo,
 * serial-number button, unit chips, quantity and price editors, discount label, totals and money
 * visibility. bind() stores a lambda that re-reads the item at the holder's current position, and
 * each setPType* step reads from it. User edits change the item directly through
 * setPTypeQty/setPTypePrice, and other actions are forwarded through onClickAction with a
 * ClickType for the adapter's owner to handle. The text watchers are kept in fields so a rebind
 * can detach the old one before calling setText, and blockEtQtyWatcher skips one watcher run after
 * the quantity is changed from code.
 */
package com.melmelia.easycrm.ui.create.newsale

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.databinding.ItemNewCreateSaleOrderBinding
import com.melmelia.easycrm.util.DiscountType
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.NumRangeInputFilter
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.calcStockNum
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepDiscountDecimalToString
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.sub
import com.melmelia.modulebase.utils.NumberUtils

class NewCreateSaleOrderViewHolder(
    private val bind: ItemNewCreateSaleOrderBinding,
    private val onClickAction: (NewCreateSaleOrderAdapter.ClickType, Int, PType, PTypeUnit?) -> Unit,
    context: Context,
    private val ditPrice: Int,
    private val ditQty: Int,
) : RecyclerView.ViewHolder(bind.root) {

    /**
     * Assigned in bind(), so reading it earlier throws. It looks up adapterPosition on every call,
     * so handlers always read the item at the row's current position, not the one from bind time.
     */
    private lateinit var getItem: () -> PType
    //单位
    private val unitAdapter = NewCreateSaleOrderUnitAdapter()
    //记录要屏蔽afterTextChanged默认执行的监听
    private var blockEtQtyWatcher = false

    /**
     * The current watchers are kept so setPTypePrice/setPTypeQty can remove them before writing
     * new text. Otherwise a rebind would stack watchers and report edits for an earlier binding.
     */
    private var pTypePriceWatcher: TextWatcher? = null
    private var pTypeQtyWatcher: TextWatcher? = null

    fun bind(
        getAdapterItem:(position:Int)->PType,
        priceCheckAuth:Boolean,
        priceModifyAuth:Boolean,
        discountModifyAuth:Boolean
    ) {
        this.getItem = { getAdapterItem(adapterPosition) }
        setPTypeName()
        setPTypeImage()
        setPTypeSerialNumber()
        setPTypeUnit()
        // Quantity and price write their text before attaching a watcher, so binding itself sends
        // no EDIT_QTY or EDIT_PRICE event.
        setPTypeQty(priceCheckAuth)
        setPTypePrice(priceModifyAuth,priceCheckAuth)
        setPTypeDiscount()
        setPTypeAmount(priceCheckAuth)
        setPTypeGift()
        onClick(priceModifyAuth,discountModifyAuth)
    }

    private fun onClick(priceModifyAuth:Boolean,discountModifyAuth:Boolean) {
        //选中商品
        bind.llContent.setThrottleOnClickListener {
            onClickAction(
                NewCreateSaleOrderAdapter.ClickType.EDIT_PTYPE,
                adapterPosition,
                getItem(),
                null
            )
        }
        //删除商品
        bind.ivDelete.setOnClickListener(ThrottleOnClickListener {
            onClickAction(
                NewCreateSaleOrderAdapter.ClickType.DEL,
                adapterPosition,
                getItem(),
                null
            )
        })
        //选择价格
        bind.rlSelectPrice.setOnClickListener {
            onClickAction(
                NewCreateSaleOrderAdapter.ClickType.SELECT_PRICE,
                adapterPosition,
                getItem(),
                null
            )
        }
        //优惠金额
        bind.tvDiscountTotal.setOnClickListener(ThrottleOnClickListener {
            // Permission and pStatus are checked at tap time. Taps on a row without modify
            // permission, or with a non-zero pStatus, are silently dropped.
            if (discountModifyAuth && getItem().pStatus == 0) {
                onClickAction(
                    NewCreateSaleOrderAdapter.ClickType.INPUT_DISCOUNT_TOTAL,
                    adapterPosition,
                    getItem(),
                    null
                )
            }
        })
        //折前合计
        bind.tvBeforeTotal.setOnClickListener(ThrottleOnClickListener {
            if (priceModifyAuth && getItem().pStatus == 0) {
                onClickAction(
                    NewCreateSaleOrderAdapter.ClickType.INPUT_TOTAL,
                    adapterPosition,
                    getItem(),
                    null
                )
            }
        })
    }

    //商品名称
    private fun setPTypeName() {
        bind.tvName.text = getItem().pFullName
    }

    //图片
    private fun setPTypeImage() {
        // Shows the photo when decodeBool returns true for this key, with true passed as the
        // second argument.
        if (decodeBool("CreateOrderShowPic", true)) {
            bind.ivPhoto.visibility = View.VISIBLE
        } else {
            bind.ivPhoto.visibility = View.GONE
        }
        val imageList = getItem().imageList
        if (imageList.isNullOrEmpty()) {
            loadCommodityByUrl(bind.ivPhoto, "")
            // Clearing the listener stops a recycled row from keeping the image click of an item
            // it showed earlier.
            bind.ivPhoto.setOnClickListener(null)
            bind.ivPhoto.isClickable = false
        } else {
            loadCommodityByUrl(bind.ivPhoto, imageList.firstOrNull()?.url)
            //图片点击
            bind.ivPhoto.setOnClickListener {
                onClickAction(
                    NewCreateSaleOrderAdapter.ClickType.IMAGE,
                    adapterPosition,
                    getItem(),
                    null
                )
            }
        }
    }

    //序号
    private fun setPTypeSerialNumber() {
        val item = getItem()
        // The serial-number button is visible only when this feature key returns true and the
        // item's snManCode is 1.
        if (decodeBool("FeatureSerialNumber") && item.snManCode == 1) {
            bind.tvXu.visibility = View.VISIBLE
        } else {
            bind.tvXu.visibility = View.GONE
        }
        // Unlike the other handlers, this one captures the item from bind time instead of calling
        // getItem() on tap.
        bind.tvXu.setThrottleOnClickListener {
            onClickAction(
                NewCreateSaleOrderAdapter.ClickType.SN,
                adapterPosition,
                item,
                null
            )
        }
    }

    //设置单位
    private fun setPTypeUnit() {
        val item = getItem()
        val unitList = item.pTypeUnitList ?: emptyList()
        if (unitList.isEmpty()) {
            bind.rvUnit.visibility = View.GONE
            return
        }
        bind.rvUnit.visibility = View.VISIBLE
        // Marks the unit whose ordID equals selectUnitID as selected. If no unit matches, no unit
        // is shown as selected.
        val list = unitList.map {
            NewCreateSaleOrderUnitAdapter.SelectedPTypeUnitEntity(it, it.ordID == item.selectUnitID)
        }
        unitAdapter.submit(list)
        //选择
        unitAdapter.onSelectAction = onSelectAction@{ selUnit ->
            val item = getItem()
            // Tapping the unit that is already selected sends no UNIT event.
            if (selUnit.ordID == item.selectUnitID) return@onSelectAction //选中的一样
            onClickAction(
                NewCreateSaleOrderAdapter.ClickType.UNIT,
                adapterPosition,
                item,
                selUnit
            )
        }
    }

    //数量
    private fun setPTypeQty(priceCheckAuth: Boolean) {
        val item = getItem()
        //库存
        bind.tvStockQty.text = calcStockNum(item)
        //clear
        bind.etNum.removeTextChangedListener(pTypeQtyWatcher)
        val selectQty = item.selectCount
        bind.etNum.setText(selectQty.keepQtyDecimal())
        //监听
        val qtyWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (blockEtQtyWatcher) {
                    blockEtQtyWatcher = false
                    return
                }
                val item = getItem()
                // Empty text and any parse exception both become 0.0, so clearing the field sets
                // the item's quantity to 0.
                val qty = runCatching {
                    s.toString().let { if (it.isEmpty()) 0.0 else NumberUtils.toDoubleSafety(it) }
                }.getOrDefault(0.0)
                item.setPTypeQty(qty)
                //更新调整金额
                setPTypeAmount(priceCheckAuth)
                onClickAction(
                    NewCreateSaleOrderAdapter.ClickType.EDIT_QTY,
                    adapterPosition,
                    item,
                    null
                )
            }
        }
        bind.etNum.addTextChangedListener(qtyWatcher)
        pTypeQtyWatcher = qtyWatcher
        //- 1
        bind.ivReduce.setOnClickListener {
            // Does nothing at or below 1, and otherwise subtracts 1 but never goes below 1. For
            // example, 3 becomes 2, and 1.5 becomes max(0.5, 1) = 1.0. Both buttons act on the
            // item captured at bind time.
            if (item.selectCount <= 1) return@setOnClickListener
            item.setPTypeQty(maxOf(item.selectCount.sub(1.0), 1.0))
            //进行数量变化后的调整
            onAfterQtyChange(item, priceCheckAuth)
        }
        //+ 1
        bind.ivPlus.setOnClickListener {
            // Stops once the count reaches 99999999. For example, 99999998 becomes 99999999 and
            // further taps are ignored.
            if (item.selectCount >= 99999999) return@setOnClickListener
            item.setPTypeQty(item.selectCount.add(1.0))
            //进行数量变化后的调整
            onAfterQtyChange(item, priceCheckAuth)
        }
    }

    /**
     * The +/- path: updates the field with its watcher muted, refreshes the totals, then sends one
     * EDIT_QTY. Without muting, the watcher would also fire and report the change twice.
     */
    private fun onAfterQtyChange(item: PType, priceCheckAuth: Boolean) {
        //更新数量
        updateEtQty(item)
        //更新调整金额
        setPTypeAmount(priceCheckAuth)
        onClickAction(
            NewCreateSaleOrderAdapter.ClickType.EDIT_QTY,
            adapterPosition,
            item,
            null
        )
    }

    //更新数量时屏蔽一次监听
    private fun updateEtQty(item: PType) {
        // Must be set before setText, because setText runs afterTextChanged synchronously.
        blockEtQtyWatcher = true
        val newQty = item.selectCount
        bind.etNum.setText(newQty.keepQtyDecimal())
        bind.etNum.selectEnd()
    }

    //价格
    private fun setPTypePrice(priceModifyAuth: Boolean,priceCheckAuth: Boolean) {
        val item = getItem()
        val priceName = item.selectPriceName
        bind.tvPriceName.text = priceName ?: ""
        //clear
        bind.etPrice.removeTextChangedListener(pTypePriceWatcher)
        // The price text comes from keepAuthPrice with priceCheckAuth, and is written while no
        // watcher is attached.
        bind.etPrice.setText(keepAuthPrice(item.selectPrice, priceCheckAuth))
        // Editing requires modify permission and pStatus 0. Otherwise the field and the price
        // picker are both disabled, and no new watcher is attached.
        if (priceModifyAuth && item.pStatus == 0) {
            bind.etPrice.isEnabled = true
            bind.rlSelectPrice.isEnabled = true
            //监听
            val priceWatcher = object : TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val item = getItem()
                    // Same parsing fallback as quantity: empty or unparsable text becomes a price
                    // of 0.0.
                    val price = runCatching {
                        s.toString().let { if (it.isEmpty()) 0.0 else NumberUtils.toDoubleSafety(it) }
                    }.getOrDefault(0.0)
                    item.setPTypePrice(price)
                    //更新调整金额
                    setPTypeAmount(priceCheckAuth)
                    onClickAction(
                        NewCreateSaleOrderAdapter.ClickType.EDIT_PRICE,
                        adapterPosition,
                        item,
                        null
                    )
                }

            }
            bind.etPrice.addTextChangedListener(priceWatcher)
            pTypePriceWatcher = priceWatcher
        } else {
            bind.etPrice.isEnabled = false
            bind.rlSelectPrice.isEnabled = false
        }
    }

    //折扣
    private fun setPTypeDiscount() {
        val item = getItem()
        val discount = item.discount
        // Hidden when the discount is exactly 0.0 or 1.0, or when pStatus is 1. Otherwise it is
        // scaled by 10 before formatting, so 0.85 becomes 8.5 and is shown with the suffix 折.
        if (discount == 0.0 || discount == 1.0 || item.pStatus == 1) {
            bind.tvDiscount.visibility = View.GONE
        } else {
            bind.tvDiscount.visibility = View.VISIBLE
            val disText = keepDiscountDecimalToString(discount * 10, DiscountType.DISCOUNT_10)
            bind.tvDiscount.text = "${disText}折"
        }
    }

    //合计
    private fun setPTypeAmount(priceCheckAuth: Boolean) {
        val item = getItem()
        // discountTotal is shown in tvDiscountTotal and total in tvBeforeTotal. The same views are
        // the click targets for INPUT_DISCOUNT_TOTAL and INPUT_TOTAL.
        val moneyBeforeText = keepAuthAmount(item.discountTotal,priceCheckAuth)
        val totalText = keepAuthAmount(item.total,priceCheckAuth)
        bind.tvBeforeTotal.text = totalText
        bind.tvDiscountTotal.text = moneyBeforeText
        // The before-discount row is hidden only when the discount is exactly 1.0. A discount of
        // 0.0 keeps this row visible even though the discount label is hidden.
        if (item.discount == 1.0) {
            bind.llBeforeTotal.visibility = View.GONE
        } else {
            bind.llBeforeTotal.visibility = View.VISIBLE
        }
    }

    //赠品
    private fun setPTypeGift() {
        //当前如果是赠品不展示金额
        val item = getItem()
        // The money block is shown only for pStatus 0 and hidden for any other value.
        if (item.pStatus == 0) {
            bind.llMoney.visibility = View.VISIBLE
        } else {
            bind.llMoney.visibility = View.GONE
        }
    }

    /**
     * Runs once per holder, before any bind. Both fields share the 0 to 1000000 min/max filter,
     * and their NumRangeInputFilter differs only in ditPrice versus ditQty.
     */
    init {
        initPTypeUnitList(context)
        //过滤器
        val maxPrice = 1000000.0
        bind.etPrice.filters = arrayOf(InputFilterMinMax(0.0, maxPrice), NumRangeInputFilter(1000000, ditPrice))
        bind.etNum.filters = arrayOf(InputFilterMinMax(0.0, maxPrice), NumRangeInputFilter(1000000, ditQty))

    }

    /**
     * Sets a horizontal list once. The single unitAdapter instance is reused, and each bind
     * replaces its contents through submit.
     */
    private fun initPTypeUnitList(context: Context) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        bind.rvUnit.layoutManager = layoutManager
        bind.rvUnit.adapter = unitAdapter
    }
}
