/*
 * Shows a list of PType items as editable sale-order rows, each with a name, an optional picture,
 * quantity and price inputs, a discount label, stock text, a horizontal unit picker and a
 * serial-number marker. Typing in the quantity or price field writes the parsed value straight
 * back into the PType held in mData, recomputes that row's total as price × count × discount, and
 * reports the row to mNumListener. Button taps are passed to clickListener as an int code, and the
 * row position travels in each view's tag. Every data change goes through notifyChanged, which
 * also refreshes the HeaderAndFooterWrapper, so setParent has to be called before any change.
 */
package com.melmelia.easycrm.ui.create

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.commodity.detail.CommodityUnitSelectAdapter
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.NumRangeInputFilter
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.calcStockNum
import com.melmelia.easycrm.util.changeTextAtFocus
import com.melmelia.easycrm.util.putCursorAtEnd
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.util.showPicListDetail
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import com.melmelia.modulebase.toast.ToastUtils
import kotlinx.android.synthetic.main.item_create_sale.view.*

class CreateSaleOrderAdapter : RecyclerView.Adapter<CreateSaleOrderAdapter.VM>(), View.OnClickListener {

    // Codes handed to ClickListener.click by onClick to say which view was tapped; onClick passes
    // 0 for any other view id.
    val DELETE = 1
    val MINUS = 2
    val ADD = 3
    val UNIT = 4
    val PRICE = 5
    val CONTENT = 6
    val SERIAL_NUM = 7

    // Backing list; refresh stores the caller's list reference, so the caller and this adapter
    // share the same PType objects and edits show up in both.
    var mData: ArrayList<PType> = ArrayList() // 数据

    var mNumListener: NumListener? = null

    var clickListener: ClickListener? = null

    var unitSelectListener: UnitSelectListener? = null

    // Passed to keepAuthPrice and keepAuthAmount whenever price and total texts are formatted;
    // changing it rebinds every row.
    private var priceCheckAuth = 1

    // Price editing is enabled only when this is true and the item's pStatus is 0.
    private var priceModifyAuth = true

    // One pool shared by the nested unit RecyclerView of every row, so rows can reuse each other's
    // unit item views.
    private val viewPool = RecyclerView.RecycledViewPool() //unit rv

    private val ditPrice = DecimalConfigManager.getDitPrice()

    private val ditQty = DecimalConfigManager.getDitQty()

    // Set in onCreateViewHolder; onBindViewHolder and its click handlers read it for the layout
    // manager, picture dialog and toasts.
    private lateinit var context: Context

    interface NumListener {
        fun numChange(pos: Int)
    }

    interface ClickListener {
        fun click(type: Int, v: View)
    }

    interface UnitSelectListener {
        fun click(pType: PType, unit: PTypeUnit)
    }

    // Both auth setters rebind all rows, so existing rows pick up the new state at once.
    fun setPriceModifyAuth(priceModifyAuth: Boolean) {
        this.priceModifyAuth = priceModifyAuth
        this.notifyChanged()
    }

    fun setPriceCheckAuth(priceCheckAuth: Int) {
        this.priceCheckAuth = priceCheckAuth
        this.notifyChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        context = parent.context
        return VM(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_create_sale,
                parent, false
            )
        ).apply {
            // Attached once per holder, so all unit lists draw from viewPool.
            itemView.rv_unit.setRecycledViewPool(viewPool)
        }
    }

    override fun onBindViewHolder(holder: VM, position: Int) {
        val data = mData[position]

        //名称
        holder.itemView.tv_name.text = data.pFullName

        //照片
        holder.itemView.iv_photo.visibility =
            if (decodeBool("CreateOrderShowPic", true)) View.VISIBLE else View.GONE
        // With no images, the view still gets a load call and loses its click handler, so a
        // recycled row cannot open the previous item's pictures.
        if (!data.imageList.isNullOrEmpty()) {
            loadCommodityByUrl(holder.itemView.iv_photo, data.imageList?.firstOrNull()?.url)
            holder.itemView.iv_photo.setOnClickListener {
                showPicListDetail(context, data.imageList)
            }
        } else {
            loadCommodityByUrl(holder.itemView.iv_photo, "")
            holder.itemView.iv_photo.setOnClickListener(null)
            holder.itemView.iv_photo.isClickable = false
        }

        //选中数量
        holder.numListener.updatePosition(position, holder.itemView.tv_total)
        // setText fires this holder's NumEditTextListener, which writes the parsed text back into
        // selectCount and calls numChange; updatePosition runs first so that write lands on this
        // row and not on the row the holder showed before.
        holder.itemView.et_num.setText(keepQtyDecimal(data.selectCount))
        holder.itemView.et_num.selectEnd()
        holder.itemView.et_num.putCursorAtEnd().changeTextAtFocus()

        //折扣
        holder.itemView.tv_discount.apply {

            // Discounts of 0.0 and 1.0 and items with pStatus 1 hide the label; for example 0.85 ×
            // 10 gives 8.5, shown as 8.5 followed by 折.
            if (data.discount == 0.0 || data.discount == 1.0 || data.pStatus == 1) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = "${keepPriceDecimalToString(data.discount * 10.0)}折"
            }
        }

        //价格
        val priceText = keepAuthPrice(data.selectPrice, priceCheckAuth)
        // Row total before formatting, for example price 12.5 × count 2 × discount 0.8 = 20.0.
        val amountText = keepAuthAmount(data.selectPrice * data.selectCount * data.discount, priceCheckAuth)
        holder.itemView.tv_price_name.text = data.selectPriceName
        // Same ordering as the quantity field: the watcher must point at this row before setText
        // at the next steps triggers it.
        holder.priceListener.updatePosition(position, holder.itemView.tv_total)
        holder.itemView.et_price.setText(priceText)
        holder.itemView.et_price.selectEnd()
        holder.itemView.et_price.putCursorAtEnd().changeTextAtFocus()
        if (priceModifyAuth && data.pStatus == 0) {
            holder.itemView.et_price.isEnabled = true
            holder.itemView.rl_select_price.isEnabled = true
        } else {
            holder.itemView.et_price.isEnabled = false
            holder.itemView.rl_select_price.isEnabled = false
        }
        holder.itemView.tv_total.text = amountText

        //库存
        holder.itemView.tv_stock_qty.text = calcStockNum(data)

        // 单位
        val pTypeUnitList = data.pTypeUnitList
        val unitRv = holder.itemView.rv_unit
        // The picker appears only when the list is non-empty and its first unit has a non-empty
        // unit1.
        if (!pTypeUnitList.isNullOrEmpty() && !pTypeUnitList[0].unit1.isNullOrEmpty()) {
            unitRv.visibility = View.VISIBLE
            unitRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // A new adapter is built on every bind, so the selection always comes from
            // data.selectUnitID.
            val unitAdapter = CommodityUnitSelectAdapter()
            unitAdapter.refresh(data.pTypeUnitList)
            unitAdapter.setSelectUnitID(data.selectUnitID)
            unitRv.adapter = unitAdapter

            unitAdapter.itemClick = object : RVBaseAdapter.ItemClick {
                override fun onItemClick(v: View, pos: Int) {
                    // When the FeatureSerialNumber flag is on, items with snManCode 1 refuse a
                    // unit change and show a toast.
                    if (decodeBool("FeatureSerialNumber") && data.snManCode == 1) {
                        ToastUtils.show("序列号商品不能切换单位", context)
                        return
                    }
                    // Only a non-null unit updates the highlight and reaches unitSelectListener,
                    // which gets the owning PType and the chosen unit.
                    unitAdapter.getItemObj(pos)?.let {
                        unitAdapter.setSelectUnitID(it.ordID)
                        unitSelectListener?.click(data, it)
                    }
                }

            }
        } else {
            unitRv.visibility = View.GONE
        }

        //序列号
        holder.itemView.tv_xu.apply {
            // Uses the same condition as the unit-switch block, so the marker shows exactly for
            // the items that cannot change unit.
            if (decodeBool("FeatureSerialNumber") && data.snManCode == 1) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        holder.itemView.rlMoney.visibility =
            if (data.pStatus == 0) View.VISIBLE else View.GONE


        //点击事件
        holder.itemView.iv_delete.tag = position
        // Each tag holds the position at bind time so the listener can find the row from the
        // clicked view alone.
        holder.itemView.rl_select_price.tag = position
        holder.itemView.iv_reduce.tag = position
        holder.itemView.iv_plus.tag = position
        holder.itemView.tv_xu.tag = position
        holder.itemView.tag = position

        // Listeners are attached only if clickListener is already set when the row is bound;
        // setting it later takes effect after the next rebind.
        if (clickListener != null) {
            holder.itemView.iv_delete.setOnClickListener(this)
            holder.itemView.rl_select_price.setOnClickListener(this)
            holder.itemView.iv_reduce.setOnClickListener(this)
            holder.itemView.iv_plus.setOnClickListener(this)
            holder.itemView.tv_xu.setOnClickListener(this)
            holder.itemView.ll_content.setOnClickListener(this)
        }
    }

    override fun getItemCount(): Int = mData.size

    /**
     * -1
     */
    fun minusP(pos: Int) {
        // Out-of-range positions are ignored here and in addP and remove.
        if (pos < 0 || pos >= mData.size) return
        // A count at or below 1 is left unchanged. Above 1, the result is never below 1, for
        // example 1.5 − 1 = 0.5 becomes 1.0.
        if (mData[pos].selectCount <= 1) {
            return
        }
        mData[pos].selectCount = (mData[pos].selectCount - 1).coerceAtLeast(1.0)
        notifyChanged()
    }

    /**
     * +1
     */
    fun addP(pos: Int) {
        if (pos < 0 || pos >= mData.size) return

        // Counts at or above 99999999 stop increasing.
        if (mData[pos].selectCount >= 99999999) {
            return
        }
        mData[pos].selectCount = mData[pos].selectCount + 1
        notifyChanged()
    }

    /**
     * refresh the data
     */
    fun refresh(mData: ArrayList<PType>) {
        // Replaces the list reference, not its contents.
        this.mData = mData
        notifyChanged()
    }

    fun addAll(mData: ArrayList<PType>) {
        this.mData.addAll(mData)
        notifyChanged()
    }

    /**
     * remove item by position
     */
    fun remove(pos: Int) {
        if (pos < 0 || pos >= mData.size) return
        mData.removeAt(pos)
        notifyChanged()
    }

    fun clear() {
        this.mData.clear()
        notifyChanged()
    }

    // There is no range check here, so an invalid pos throws from the list.
    fun getItemByPos(pos: Int): PType {
        return mData[pos]
    }

    // Refreshes both adapters; it throws if setParent was never called, because
    // headerAndFooterWrapper is lateinit.
    fun notifyChanged() {
        notifyDataSetChanged()
        headerAndFooterWrapper.notifyDataSetChanged()
    }

    private lateinit var headerAndFooterWrapper: HeaderAndFooterWrapper

    fun setParent(headerAndFooterWrapper: HeaderAndFooterWrapper) {
        this.headerAndFooterWrapper = headerAndFooterWrapper
    }

    override fun onClick(v: View) {
        clickListener?.click(
            when (v.id) {
                R.id.iv_delete   -> DELETE

                R.id.iv_plus  -> ADD

                R.id.iv_reduce               -> MINUS

                R.id.rl_select_price -> PRICE

                R.id.tv_xu -> SERIAL_NUM

                R.id.ll_content        -> CONTENT

                else                               -> 0
            }, v
        )
    }

    // One instance per holder; updatePosition points it at a new row and total view on every bind.
    inner class NumEditTextListener : TextWatcher {
        private var position: Int = 0
        private var tvTotal: TextView? = null

        fun updatePosition(position: Int, tvTotal: TextView) {
            this.position = position
            this.tvTotal = tvTotal
        }

        /**
         * Text that does not parse, including an empty field, counts as 0.0, so clearing the field
         * sets selectCount to 0 and the total to the formatted result of 0.
         */
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            var value = 0.0
            try {
                value = charSequence.toString().toDouble()
            } catch (e: NumberFormatException) {
            }
            val originData = mData[position]
            originData.selectCount = value
            var txt = keepAuthAmount(originData.selectPrice * originData.selectCount * originData.discount, priceCheckAuth)
            tvTotal?.text = txt
            mNumListener?.numChange(position)
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {}
    }

    inner class PriceEditTextListener : TextWatcher {
        private var position: Int = 0
        private var tvTotal: TextView? = null

        fun updatePosition(position: Int, tvTotal: TextView) {
            this.position = position
            this.tvTotal = tvTotal
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            val et = charSequence.toString()
            // Text containing an asterisk returns early, so selectPrice, the total and the
            // listener stay untouched.
            if (et.isNotEmpty() && et.contains("*")) return
            var value = 0.0
            try {
                value = charSequence.toString().toDouble()
            } catch (e: NumberFormatException) {
            }
            // Same write-back as the quantity watcher: it updates the shared PType, the visible
            // total and numChange for this row.
            val originData = mData[position]
            originData.selectPrice = value
            val total = originData.selectPrice * originData.selectCount * originData.discount
            tvTotal?.text = keepAuthAmount(total, priceCheckAuth)
            mNumListener?.numChange(position)
        }

        override fun afterTextChanged(editable: Editable) {

        }

    }

    // Watchers and input filters are attached once when the holder is created; binding only
    // repoints the watchers.
    inner class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var numListener = NumEditTextListener()
        var priceListener = PriceEditTextListener()

        init {
            itemView.et_num.addTextChangedListener(numListener)
            // Quantity input is limited by InputFilterMinMax to 0 to 1000000 and by
            // NumRangeInputFilter using the configured quantity decimal setting ditQty.
            itemView.et_num.filters =
                arrayOf(
                    InputFilterMinMax(
                        0.0,
                        1000000.0
                    ), NumRangeInputFilter(1000000, ditQty)
                )

            itemView.et_price.addTextChangedListener(priceListener)
            // The price field gets the same 0 to 1000000 bound, with the price decimal setting
            // ditPrice.
            itemView.et_price.filters =
                arrayOf(
                    InputFilterMinMax(
                        0.0,
                        1000000.0
                    ), NumRangeInputFilter(1000000, ditPrice)
                )

        }


    }

}
