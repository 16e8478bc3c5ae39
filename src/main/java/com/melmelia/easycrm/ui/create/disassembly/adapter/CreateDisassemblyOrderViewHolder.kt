/*
 * Renders one product line of a disassembly order in a RecyclerView row: its name, image,
 * serial-number badge, a horizontal unit picker, quantity and price fields, and the line total.
 * `bind` must run first, because it sets `getItem`, which every setter and listener uses.
 * `getItem` reads `adapterPosition` on each call, so callbacks act on the item now at this
 * position, not the one bound first. Quantity and price edits are written into the `PType`, the
 * total text is refreshed, and the change is reported through `onClickAction`. Taps on the row,
 * delete, price picker, image, serial badge, unit and discount total are only reported with a
 * `ClickType`.
 */
package com.melmelia.easycrm.ui.create.disassembly.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.databinding.ItemNewCreateSaleOrderBinding
import com.melmelia.easycrm.ui.create.disassembly.adapter.CreateDisassemblyOrderAdapter.ClickType
import com.melmelia.easycrm.ui.create.disassembly.adapter.CreateDisassemblyOrderUnitAdapter.SelectedPTypeUnitEntity
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.NumRangeInputFilter
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.add
import com.melmelia.easycrm.util.sub
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.calcStockNum
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.modulebase.utils.NumberUtils

class CreateDisassemblyOrderViewHolder(
    private val bind: ItemNewCreateSaleOrderBinding,
    private val onClickAction: (
        type: ClickType,
        position: Int,
        data: PType,
        selectedData: PTypeUnit?
    ) -> Unit,
    context: Context, ditPrice: Int, ditQty: Int
) : RecyclerView.ViewHolder(bind.root) {

    /**
     * Resolves the current adapter item lazily; it is assigned in `bind`, and touching it earlier
     * throws because it is `lateinit`.
     */
    private lateinit var getItem: () -> PType

    private val unitAdapter = CreateDisassemblyOrderUnitAdapter()

    /**
     * Kept so the next bind can remove the old watcher before setting text; otherwise stacked
     * watchers would fire for stale positions.
     */
    private var pTypeQtyWatcher: TextWatcher? = null

    // Skips the qty watcher once when the text is set programmatically
    private var blockEtQtyWatcher = false
    private var pTypePriceWatcher: TextWatcher? = null

    init {
        initPTypeUnitList(context)
        // Each field gets a 0–1000000 min/max filter plus a `NumRangeInputFilter`. The price and
        // quantity fields differ only in passing `ditPrice` or `ditQty` as its second argument.
        bind.etPrice.filters = arrayOf(InputFilterMinMax(0.0, 1000000.0), NumRangeInputFilter(1000000, ditPrice))
        bind.etNum.filters = arrayOf(InputFilterMinMax(0.0, 1000000.0), NumRangeInputFilter(1000000, ditQty))
    }

    private fun initPTypeUnitList(context: Context) {
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        bind.rvUnit.layoutManager = layoutManager
        bind.rvUnit.adapter = unitAdapter
    }

    fun bind(
        getAdapterItem: (position: Int) -> PType,
        priceCheckAuth: Boolean,
        priceModifyAuth: Boolean
    ) {
        // Wraps the adapter lookup so that later calls use the holder's current `adapterPosition`
        // rather than one captured now.
        this.getItem = { getAdapterItem.invoke(adapterPosition) }

        setPTypeName()
        setPTypeImage()
        setPTypeSerialNumber()
        setPTypeUnit()
        setPTypeQty(priceCheckAuth)
        setPTypePrice(priceModifyAuth, priceCheckAuth)
        setPTypeDiscount()
        setPTypeAmount(priceCheckAuth)
        setPTypeGift()
        onClick()
    }

    private fun onClick() {
        bind.llContent.setThrottleOnClickListener {
            onClickAction.invoke(
                ClickType.EDIT_PTYPE,
                adapterPosition,
                getItem.invoke(),
                null
            )
        }

        bind.ivDelete.setOnClickListener(ThrottleOnClickListener {
            onClickAction.invoke(ClickType.DEL, adapterPosition, getItem.invoke(), null)
        })

        bind.rlSelectPrice.setOnClickListener {
            onClickAction.invoke(ClickType.SELECT_PRICE, adapterPosition, getItem.invoke(), null)
        }

        bind.tvDiscountTotal.setOnClickListener(ThrottleOnClickListener {
            // The discount-total tap is forwarded only for `pStatus` 0. That same status also
            // gates price editing and the visibility of `llMoney`.
            if (getItem.invoke().pStatus == 0) {
                onClickAction.invoke(
                    ClickType.INPUT_DISCOUNT_TOTAL,
                    adapterPosition,
                    getItem.invoke(),
                    null
                )
            }
        })
    }

    private fun setPTypeName() {
        bind.tvName.text = getItem.invoke().pFullName
    }

    private fun setPTypeImage() {
        // With at least one image, the first URL is loaded and taps open it. Otherwise the
        // listener is cleared, so a recycled row does not keep an old image click.
        if (!getItem.invoke().imageList.isNullOrEmpty()) {
            val imgUrl = getItem.invoke().imageList?.firstOrNull()?.url

            bind.ivPhoto.loadCommodityByUrl(imgUrl)
            bind.ivPhoto.setOnClickListener {
                onClickAction.invoke(ClickType.IMAGE, adapterPosition, getItem.invoke(), null)
            }
            return
        }
        bind.ivPhoto.setOnClickListener(null)
        bind.ivPhoto.isClickable = false
        bind.ivPhoto.loadCommodityByUrl("")
    }

    private fun setPTypeSerialNumber() {
        val item = getItem.invoke()

        // The badge shows only when the `FeatureSerialNumber` flag is set and `snManCode` is 1.
        // The click listener is attached either way and sends the item fetched at bind time.
        if (decodeBool("FeatureSerialNumber") && item.snManCode == 1) {
            bind.tvXu.visibility = View.VISIBLE
        } else {
            bind.tvXu.visibility = View.GONE
        }

        bind.tvXu.setThrottleOnClickListener {
            onClickAction.invoke(
                ClickType.SN,
                adapterPosition,
                item,
                null
            )
        }
    }

    private fun setPTypeUnit() {
        val item = getItem.invoke()

        val unitList = item.pTypeUnitList ?: listOf()

        if (unitList.isEmpty()) {
            bind.rvUnit.visibility = View.GONE
            return
        } else {
            bind.rvUnit.visibility = View.VISIBLE

            // Marks the unit whose `ordID` equals `selectUnitID`. For example, `ordID`s 1, 2, 3
            // with `selectUnitID` 2 give the flags false, true, false.
            val selectedList = List(unitList.size) {
                val unit = unitList[it]
                SelectedPTypeUnitEntity(unit, unit.ordID == item.selectUnitID)
            }
            unitAdapter.submit(selectedList)
            // Reassigned on every bind. Tapping the unit that is already selected does nothing;
            // any other unit is reported as `UNIT` together with the chosen `PTypeUnit`.
            unitAdapter.onSelectAction = {
                val latestItem = getItem.invoke()
                if (it.ordID != latestItem.selectUnitID) {
                    onClickAction.invoke(ClickType.UNIT, adapterPosition, latestItem, it)
                }
            }
        }
    }

    private fun setPTypeQty(priceCheckAuth: Boolean) {
        val item = getItem.invoke()

        bind.tvStockQty.text = calcStockNum(item)

        // The old watcher is removed before `setText`, so filling the field during bind does not
        // write back into the item or report `EDIT_QTY`.
        bind.etNum.removeTextChangedListener(pTypeQtyWatcher)
        bind.etNum.setText(keepQtyDecimal(item.selectCount))
        bind.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // When the flag was set by `updateEtQty`, this single callback is swallowed and the
            // flag is reset. Typed text then flows into the item as usual.
            override fun afterTextChanged(s: Editable?) {
                if (blockEtQtyWatcher) {
                    blockEtQtyWatcher = false
                    return
                }

                val latestItem = getItem.invoke()
                var num = 0.0
                try {
                    val str = s.toString()
                    if (str.isNotEmpty()) {
                        // Empty or unparsable text leaves `num` at 0.0, so clearing the field sets
                        // the quantity to 0.
                        num = NumberUtils.toDoubleSafety(str)
                    }
                } catch (_: Exception) {
                }

                latestItem.setPTypeQty(num)
                setPTypeAmount(priceCheckAuth)
                onClickAction.invoke(ClickType.EDIT_QTY, adapterPosition, latestItem, null)
            }
        }.apply {
            pTypeQtyWatcher = this
        })

        bind.ivReduce.setOnClickListener {
            // The minus button only works while the count is above 1, stepping by 1.0 but never
            // below 1 (3 -> 2, 1.5 -> 1).
            if (item.selectCount > 1) {
                val selectQty = maxOf(sub(item.selectCount, 1.0), 1.0)
                item.setPTypeQty(selectQty)
                onAfterQtyChange(item, priceCheckAuth)
            }
        }

        bind.ivPlus.setOnClickListener {
            // Steps up by 1.0 using `add` while the count is below 99999999. For example, 2.5
            // becomes 3.5. Like the minus button, it acts on the item fetched at bind time.
            if (item.selectCount < 99999999) {
                val selectQty = add(item.selectCount, 1.0)
                item.setPTypeQty(selectQty)
                onAfterQtyChange(item, priceCheckAuth)
            }
        }
    }

    /**
     * Shared by both step buttons. It rewrites the field with the watcher suppressed, refreshes
     * the total and reports `EDIT_QTY` once. Without the suppression, the watcher would report the
     * same change a second time.
     */
    private fun onAfterQtyChange(item: PType, priceCheckAuth: Boolean) {
        updateEtQty(item)
        setPTypeAmount(priceCheckAuth)
        onClickAction.invoke(ClickType.EDIT_QTY, adapterPosition, item, null)
    }

    private fun updateEtQty(item: PType) {
        // Must be set before `setText`, because `setText` fires `afterTextChanged` synchronously
        // and that callback consumes the flag.
        blockEtQtyWatcher = true
        bind.etNum.setText(keepQtyDecimal(item.selectCount))
        bind.etNum.selectEnd()
    }

    private fun setPTypePrice(priceModifyAuth: Boolean, priceCheckAuth: Boolean) {
        val item = getItem.invoke()

        bind.tvPriceName.text = item.selectPriceName ?: ""

        // This removal happens even when editing stays disabled, so a watcher from an earlier
        // binding cannot keep writing prices.
        bind.etPrice.removeTextChangedListener(pTypePriceWatcher)
        bind.etPrice.setText(keepAuthPrice(item.selectPrice, priceCheckAuth))

        // Price can be typed only with modify permission, an item whose `pStatus` is 0 and
        // `enableInputPrice` set. In every other case both the field and the price picker are
        // disabled. Unlike quantity, price has no suppress flag, because the text is set before
        // the watcher is added.
        if (priceModifyAuth && item.pStatus == 0 && item.enableInputPrice) {
            bind.etPrice.isEnabled = true
            bind.rlSelectPrice.isEnabled = true
            bind.etPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val latestItem = getItem.invoke()
                    var price = 0.0
                    try {
                        val str = s.toString()
                        if (str.isNotEmpty()) {
                            price = NumberUtils.toDoubleSafety(str)
                        }
                    } catch (_: Exception) {
                    }

                    // Empty or unparsable input stores a price of 0.0, after which the total is
                    // refreshed and `EDIT_PRICE` is reported.
                    latestItem.setPTypePrice(price)
                    setPTypeAmount(priceCheckAuth)
                    onClickAction.invoke(ClickType.EDIT_PRICE, adapterPosition, latestItem, null)
                }
            }.apply {
                pTypePriceWatcher = this
            })
        } else {
            bind.etPrice.isEnabled = false
            bind.rlSelectPrice.isEnabled = false
        }
    }

    private fun setPTypeDiscount() {
        // The discount label and the pre-discount total row are always hidden in this holder.
        bind.tvDiscount.visibility = View.GONE
        bind.llBeforeTotal.visibility = View.GONE
    }

    /**
     * Formats `item.total` through `keepAuthAmount` with `priceCheckAuth`. It is called after
     * every quantity or price write so that the displayed total follows the item.
     */
    private fun setPTypeAmount(priceCheckAuth: Boolean) {
        val item = getItem.invoke()
        bind.tvDiscountTotal.text = keepAuthAmount(item.total, priceCheckAuth)
    }

    private fun setPTypeGift() {
        val item = getItem.invoke()
        // The money row is shown only for `pStatus` 0, the same status that allows price editing
        // and discount-total taps.
        bind.llMoney.visibility = if (item.pStatus == 0) View.VISIBLE else View.GONE
    }
}
