/*
 * Turns a list of PType line items into editable rows for a damage-report order, each showing the
 * name, an optional photo, quantity and price editors, a row total, stock, a unit selector and a
 * serial-number marker. Each VM owns one TextWatcher per editor; binding points these at the row's
 * position, and typing writes the parsed value straight back into mData, redraws the row total and
 * calls NumListener. Taps go through a throttled listener to onClick, which turns the view id into
 * a click-type code for ClickListener. Every data change calls notifyChanged, which also refreshes
 * the HeaderAndFooterWrapper, so setParent must run before any mutation.
 */
package com.melmelia.easycrm.ui.create.bsd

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
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.commodity.detail.CommodityUnitSelectAdapter
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.NumRangeInputFilter
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.calcStockNum
import com.melmelia.easycrm.util.changeTextAtFocus
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.util.putCursorAtEnd
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.showPicListDetail
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import com.melmelia.modulebase.toast.ToastUtils
import kotlinx.android.synthetic.main.item_create_damage_order.view.*

class CreateReportDamageOrderAdapter : RecyclerView.Adapter<CreateReportDamageOrderAdapter.VM>(),
    View.OnClickListener {

    // refresh assigns the caller's list itself, so the adapter and the caller share one list
    // object after that call.
    var mData: ArrayList<PType> = ArrayList()
    var mNumListener: NumListener? = null
    var unitSelectListener: UnitSelectListener? = null
    var vchType: Int = OrderType.BSD.id
    // Passed to keepAuthPrice and keepAuthAmount whenever a price or total is formatted.
    private var priceCheckAuth = 1
    private var priceModifyAuth = 1
    // Shared by every row's nested rv_unit list so their unit item views can be reused across
    // rows.
    private var viewPool = RecyclerView.RecycledViewPool()
    fun setPriceModifyAuth(value: Int) {
        priceModifyAuth = value
        notifyChanged()
    }

    // A new value only shows after all rows are rebound, hence the full notifyChanged.
    fun setPriceCheckAuth(value: Int) {
        priceCheckAuth = value
        notifyChanged()
    }

    // Both watchers are made and attached once per holder; binding only moves them to a new
    // position, so a recycled row writes into the item it now shows.
    inner class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var numListener = NumEditTextListener()//明细数量
        var priceListener = PriceEditTextListener()//价格


        /**
         * The filters read ditQty and ditPrice, which are declared later in the adapter but are
         * already set, because a VM is only built in onCreateViewHolder, after the adapter has
         * finished constructing.
         */
        init {
            itemView.et_num.addTextChangedListener(numListener)
            itemView.et_num.filters =
                arrayOf(
                    InputFilterMinMax(0.0, 1000000.0),
                    NumRangeInputFilter(1000000, ditQty)
                )
            itemView.et_price.addTextChangedListener(priceListener)
            itemView.et_price.filters =
                arrayOf(
                    InputFilterMinMax(0.0, 1000000.0),
                    NumRangeInputFilter(1000000, ditPrice)
                )
        }

    }

    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        // Kept for the photo and unit click handlers and the unit layout manager made during
        // binding; onCreateViewHolder always runs before the first bind.
        context = parent.context
        val vm =
            VM(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_create_damage_order, parent, false)
            )
        vm.itemView.rv_unit.setRecycledViewPool(viewPool)
        return vm
    }

    override fun onBindViewHolder(holder: VM, position: Int) {
        val pType = mData[position]
        holder.itemView.tv_name.text = pType.pFullName
        //商品图片
        if (pType.imageList.isNullOrEmpty()) {
            // The photo listener is cleared here, so a recycled row does not keep the previous
            // item's preview.
            holder.itemView.iv_photo.loadCommodityByUrl("")
            holder.itemView.iv_photo.setOnClickListener(null)
            holder.itemView.iv_photo.isClickable = false
        } else {
            holder.itemView.iv_photo.loadCommodityByUrl(pType.imageList?.firstOrNull()?.url)
            holder.itemView.iv_photo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showPicListDetail(context, pType.imageList)
                }

            })
        }
        //商品配置
        holder.itemView.iv_photo.visibility = if (decodeBool("CreateOrderShowPic", true)) {
            View.VISIBLE
        } else View.GONE

        //数量
        holder.numListener.updatePosition(position, holder.itemView.tvTotal)
        holder.itemView.et_num.setText(keepQtyDecimal(pType.selectCount))
        holder.itemView.et_num.selectEnd()
        holder.itemView.et_num.putCursorAtEnd()
                .changeTextAtFocus()
        val priceText = keepAuthPrice(pType.selectPrice, priceCheckAuth)
        // Row total is price times count times discount, e.g. 2.5 × 4 × 1.0 = 10.0, then formatted
        // under priceCheckAuth.
        val tvTotalText = keepAuthAmount(pType.selectPrice * pType.selectCount * pType.discount, priceCheckAuth)
        //金额
        holder.itemView.tvPriceName.text = pType.selectPriceName
        holder.priceListener.updatePosition(position, holder.itemView.tvTotal)
        // If keepAuthPrice returns text containing '*', the price watcher returns early and
        // selectPrice is left unchanged.
        holder.itemView.et_price.setText(priceText)
        holder.itemView.et_price.selectEnd()
        holder.itemView.et_price.putCursorAtEnd()
                .changeTextAtFocus()
        // Price can be edited or picked only when the item allows price input and pStatus is 0.
        if (pType.enableInputPrice && (pType.pStatus == 0)) {
            holder.itemView.et_price.isEnabled = true
            holder.itemView.rl_select_price.isEnabled = true
        } else {
            holder.itemView.et_price.isEnabled = false
            holder.itemView.rl_select_price.isEnabled = false
        }
        holder.itemView.tvTotal.text = tvTotalText
        //总库存
        holder.itemView.tvStockQty.text = calcStockNum(pType)
        //多单位
        if (pType.pTypeUnitList.orEmpty().isNotEmpty() && pType.pTypeUnitList.orEmpty()[0].unit1.isNotEmpty()) {
            holder.itemView.rv_unit.visibility = View.VISIBLE
            //显示选择器
            holder.itemView.rv_unit.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
            // A new adapter is made on every bind and seeded with the item's current unit id.
            val unitAdapter = CommodityUnitSelectAdapter()
            unitAdapter.refresh(pType.pTypeUnitList)
            unitAdapter.setSelectUnitID(pType.selectUnitID)
            holder.itemView.rv_unit.adapter = unitAdapter
            unitAdapter.itemClick = object :RVBaseAdapter.ItemClick{
                override fun onItemClick(v: View, index: Int) {
                    // With the serial-number feature on, serial-managed items keep their unit and
                    // get a toast instead.
                    if (decodeBool("FeatureSerialNumber") && pType.snManCode == 1) {
                        ToastUtils.show("序列号商品不能切换单位", context)
                        return
                    }
                    val item = unitAdapter.getItemObj(index)
                    // The selection is marked locally before the listener hears of it, so the
                    // chips update even with no listener set.
                    unitAdapter.setSelectUnitID(item.ordID)
                    if (unitSelectListener != null) {
                        unitSelectListener?.click(pType, item)
                    }
                }
            }

        } else {
            holder.itemView.rv_unit.visibility = View.GONE
        }
        //序列号标识
        val snManCode = pType.snManCode
        if (decodeBool("FeatureSerialNumber") && snManCode == 1) {
            holder.itemView.tvXu.visibility = View.VISIBLE
        } else {
            holder.itemView.tvXu.visibility = View.GONE
        }

        //pStatus为0时显示金额
        holder.itemView.rlMoney.visibility = if (pType.pStatus == 0) View.VISIBLE else View.GONE

        //设置对应的位置
        holder.itemView.iv_delete.tag = position
        // Each tappable view carries its adapter position, so a ClickListener can find the item
        // with getItemByPos.
        holder.itemView.rl_select_price.tag = position
        holder.itemView.iv_reduce.tag = position
        holder.itemView.iv_plus.tag = position
        holder.itemView.tvXu.tag = position
        holder.itemView.tag = position
        //设置监听
        if (clickListener != null) {
            holder.itemView.iv_delete.setOnClickListener(ThrottleOnClickListener { onClick(it) })
            holder.itemView.rl_select_price.setOnClickListener(ThrottleOnClickListener { onClick(it) })
            holder.itemView.iv_reduce.setOnClickListener(ThrottleOnClickListener { onClick(it) })
            holder.itemView.iv_plus.setOnClickListener(ThrottleOnClickListener { onClick(it) })
            holder.itemView.tvXu.setOnClickListener(ThrottleOnClickListener { onClick(it) })
            holder.itemView.ll_content.setOnClickListener(ThrottleOnClickListener { onClick(it) })
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun minusP(pos: Int) {
        if (pos < 0 || pos >= mData.size) return
        // Decrements only when the count is above 1, so 1 or less stays as is. A fractional 1.5
        // becomes 1.
        if (mData[pos].selectCount > 1) {
            mData[pos].selectCount = (mData[pos].selectCount - 1).coerceAtLeast(1.0)
            notifyChanged()
        }
    }

    fun addP(pos: Int) {
        if (pos < 0 || pos >= mData.size) return

        // Adds 1 while the count is under 99999999, e.g. 99999998.5 becomes 99999999.5 and further
        // taps are ignored.
        if (mData[pos].selectCount < 99999999) {
            mData[pos].selectCount += 1
            notifyChanged()
        }
    }

    fun refresh(mData: ArrayList<PType>) {
        this.mData = mData
        notifyChanged()
    }

    // Appends into the current list, which after refresh is the caller's own list.
    fun addAll(mData: ArrayList<PType>) {
        this.mData.addAll(mData)
        notifyChanged()
    }

    fun remove(pos: Int) {
        if (pos < 0 || pos >= mData.size) return
        mData.removeAt(pos)
        notifyChanged()
    }

    fun clear() {
        mData.clear()
        notifyChanged()
    }

    // No bounds check, so an invalid pos throws IndexOutOfBoundsException.
    fun getItemByPos(pos: Int): PType {
        return mData[pos]
    }


    // Type codes passed to ClickListener; no view maps to 4, and unknown ids give 0.
    val clickTypeDelete = 1
    val clickTypMinus = 2
    val clickTypAdd = 3
    val clickTypPrice = 5
    val clickTypContent = 6
    val clickTypSerialNum = 7
    // Rebinds every row of this adapter and the wrapper; headerAndFooterWrapper is lateinit, so
    // calling this before setParent throws.
    fun notifyChanged() {
        this.notifyDataSetChanged()
        headerAndFooterWrapper.notifyDataSetChanged()
    }

    // Read once when the adapter is built; later config changes do not reach this adapter's
    // filters.
    private val ditPrice: Int = DecimalConfigManager.getDitPrice()
    private val ditQty: Int = DecimalConfigManager.getDitQty()

    interface ClickListener {
        fun click(type: Int, v: View)
    }

    var clickListener: ClickListener? = null

    override fun onClick(v: View) {
        // Despite its name, this holds the click-type code, not a row position.
        var position = when (v.id) {
            R.id.iv_delete -> clickTypeDelete
            R.id.iv_reduce -> clickTypMinus
            R.id.iv_plus -> clickTypAdd
            R.id.rl_select_price -> clickTypPrice
            R.id.ll_content -> clickTypContent
            R.id.tvXu -> clickTypSerialNum
            else -> 0
        }
        clickListener?.click(position, v)
    }

    interface NumListener {
        fun numChange(pos: Int)
    }

    interface UnitSelectListener {
        fun click(pType: PType, unit: PTypeUnit)
    }

    private lateinit var headerAndFooterWrapper: HeaderAndFooterWrapper

    fun setParent(headerAndFooterWrapper: HeaderAndFooterWrapper) {
        this.headerAndFooterWrapper = headerAndFooterWrapper
    }

    // Text that does not parse, including an empty field, counts as 0.0, so clearing the field
    // sets the count and the row total to 0.
    inner class NumEditTextListener : TextWatcher {
        private var position = 0
        private var tvTotal: TextView? = null
        fun updatePosition(position: Int, tvTotal: TextView) {
            this.position = position
            this.tvTotal = tvTotal
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            val text = try {
                charSequence.toString().toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
            val type = mData[position]
            type.selectCount = text
            val tvTotalText = keepAuthAmount(type.selectCount * type.selectPrice * type.discount, priceCheckAuth)
            // Only this row's total TextView is updated; the list is not rebound while the user
            // types.
            tvTotal?.text = tvTotalText
            if (mNumListener != null) {
                mNumListener?.numChange(position)
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

    }

    // Works like the quantity watcher but writes selectPrice, and skips masked text containing '*'
    // so a hidden price is never parsed.
    inner class PriceEditTextListener : TextWatcher {
        private var position = 0
        private var tvTotal: TextView? = null
        fun updatePosition(position: Int, tvTotal: TextView) {
            this.position = position
            this.tvTotal = tvTotal
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (charSequence.isNotEmpty() && charSequence.toString().contains("*")) return
            val text = try {
                charSequence.toString().toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
            val type = mData[position]
            type.selectPrice = text
            val tvTotalText = keepAuthAmount(type.selectCount * type.selectPrice * type.discount, priceCheckAuth)
            tvTotal?.text = tvTotalText
            if (mNumListener != null) {
                mNumListener?.numChange(position)
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

    }

}
