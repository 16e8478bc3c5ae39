/*
 * Shows an editable list of order product lines, one PType per row: image, name, discount badge,
 * cost unit price, line total, stock and a horizontal unit picker. Typing a quantity writes it
 * straight into the row's PType through that row's NumEditTextListener, which redraws the row
 * total and reports the position to NumListener. Button taps are turned into integer type codes
 * for ClickListener, and unit taps go to UnitSelectListener. Every data change goes through
 * notifyChanged, which also refreshes the HeaderAndFooterWrapper, so setParent must be called
 * before the first change.
 */
package com.melmelia.easycrm.ui.create.tjdb

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.coorchice.library.SuperTextView
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.commodity.detail.CommodityUnitSelectAdapter
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.NumRangeInputFilter
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.calcStockNum
import com.melmelia.easycrm.util.changeTextAtFocus
import com.melmelia.easycrm.util.putCursorAtEnd
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import com.melmelia.modulebase.toast.ToastUtils

class CreateTJDBOrderAdapter : RecyclerView.Adapter<CreateTJDBOrderAdapter.VM>(), View.OnClickListener {

    private lateinit var context: Context

    /**
     * 1 shows price and total; any other value replaces both with "***" when a row is bound.
     */
    private var priceCheckAuth = 1//单价查看权限 默认可见

    /**
     * Rebinds all rows so that visible prices pick up the new permission at once.
     */
    fun setPriceCheckAuth(priceCheckAuth: Int) {
        this.priceCheckAuth = priceCheckAuth
        notifyChanged()
    }

    var unitSelectListener: UnitSelectListener? = null
    var mNumListener: NumListener? = null //输入框变化回调
    var clickListener: ClickListener? = null

    /**
     * Turns the clicked view's id into a type code for ClickListener; ids not listed give 0. UNIT
     * is never produced here, because unit taps reach UnitSelectListener instead.
     */
    override fun onClick(v: View) {
        val type = when (v.id) {
            R.id.iv_delete -> DELETE
            R.id.iv_reduce -> MINUS //-
            R.id.iv_plus -> ADD //+
            R.id.tv_xu -> SERIAL_NUM
            R.id.ll_content -> CONTENT
            R.id.tv_price -> PRICE
            else -> 0
        }
        clickListener?.click(type, v)
    }

    /**
     * Type codes passed to ClickListener.click. They are instance values, not constants.
     */
    val DELETE = 0x1
    val MINUS = 0x2
    val ADD = 0x3
    val UNIT = 0x4
    val PRICE = 0x5
    val CONTENT = 0x6
    val SERIAL_NUM = 0x7

    /**
     * Number of decimal places for quantities, read once when the adapter is created.
     */
    private val ditQty = DecimalConfigManager.getDitQty()
    var mData: ArrayList<PType> = ArrayList()

    /**
     * One pool shared by every row's nested unit list, so unit item views are reused across rows.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        // Kept for the unit list's LinearLayoutManager in onBindViewHolder.
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_create_tjdb, parent, false)

        val holder = VM(view)
        holder.itemView.findViewById<RecyclerView>(R.id.rv_unit).setRecycledViewPool(viewPool)

        return holder
    }

    /**
     * Every field is rebound on each call. The watcher's position must be updated before
     * et_num.setText, because setText fires onTextChanged; with the old position, the count would
     * be written into another row's bean. Quantity text example: selectCount 2.5 with ditQty 2
     * gives 2.50, which is stripped to "2.5"; 3.0 gives "3".
     */
    override fun onBindViewHolder(holder: VM, position: Int) {
        val bean = mData[position]

        holder.itemView.findViewById<TextView>(R.id.tv_name).text = bean.pFullName

        //按配置显示商品图片
        holder.itemView.findViewById<ImageView>(R.id.iv_photo).isVisible =
            decodeBool("CreateOrderShowPic", true)
        loadCommodityByUrl(
            holder.itemView.findViewById<ImageView>(R.id.iv_photo),
            if (bean.imageList?.isNotEmpty() == true)
                bean.imageList?.firstOrNull()?.url
            else
                ""
        )

        //更新输入监听的位置及合计控件
        holder.numListener.updatePosition(position, holder.itemView.findViewById(R.id.tv_total))


        //调整数量
        holder.itemView.findViewById<EditText>(R.id.et_num).setText(
            BigDecimal.valueOf(bean.selectCount).setScale(ditQty, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString()
        )
        //设置cursor位置
        holder.itemView.findViewById<EditText>(R.id.et_num).selectEnd()
        //设置光标最后，点击到EditText中的文字使之反色
        holder.itemView.findViewById<EditText>(R.id.et_num).putCursorAtEnd().changeTextAtFocus()

        when {
            // discount is a fraction shown in tenths: 0.85 * 10 gives "8.5折". No badge is shown
            // for 0, 1, or when pStatus is 1.
            bean.discount != 0.0 && bean.discount != 1.0 && bean.pStatus != 1 -> {
                //折扣不为0或1且pStatus不为1时显示折扣
                holder.itemView.findViewById<SuperTextView>(R.id.tv_discount).isVisible = true
                holder.itemView.findViewById<SuperTextView>(R.id.tv_discount).text =
                    keepPriceDecimalToString(bean.discount * 10) + "折"
            }
            else -> holder.itemView.findViewById<SuperTextView>(R.id.tv_discount).isVisible = false
        }

        //获取单价及总价
        var price = "***"
        var total = "***"
        // The line total is price × count × discount, for example 12.0 × 3 × 0.85 = 30.6. The same
        // formula is used in NumEditTextListener.onTextChanged.
        if (priceCheckAuth == 1) {
            price = keepPriceDecimalToString(bean.selectPrice)
            total = keepAmountDecimalToString(bean.selectPrice * bean.selectCount * bean.discount)
        }
        // The label is fixed, whatever the permission.
        holder.itemView.findViewById<TextView>(R.id.tv_price_name).text = "成本单价"
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = price
        holder.itemView.findViewById<TextView>(R.id.tv_total).text = total

        //库存数量
        holder.itemView.findViewById<TextView>(R.id.tv_stock_qty).text =
            calcStockNum(bean)
        //根据计量单位名称配置修改界面
        if (bean.pTypeUnitList?.getOrElse(0) { null }?.unit1.isNullOrEmpty()) {
            //计量单位为空（null或空字符串）时，隐藏单位列表
            holder.itemView.findViewById<RecyclerView>(R.id.rv_unit).isVisible = false
        } else {
            //计量单位不为空，显示单位列表
            holder.itemView.findViewById<RecyclerView>(R.id.rv_unit).isVisible = true

            //单位适配器
            holder.itemView.findViewById<RecyclerView>(R.id.rv_unit).layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A new adapter is made on every bind, and its highlight is taken from
            // bean.selectUnitID.
            val adapter = CommodityUnitSelectAdapter()
            adapter.refresh(bean.pTypeUnitList)
            adapter.setSelectUnitID(bean.selectUnitID)
            holder.itemView.findViewById<RecyclerView>(R.id.rv_unit).adapter = adapter

            // The click handler captures this bind's bean, so it acts on the row the adapter was
            // built for.
            adapter.itemClick = object : RVBaseAdapter.ItemClick {
                override fun onItemClick(v: View, position: Int) {
                    //开启序列号功能时，序列号商品不能切换单位
                    if (decodeBool("FeatureSerialNumber")) {
                        val serialNumber = bean.snManCode
                        if (null != serialNumber && serialNumber == 1) {
                            ToastUtils.show(
                                "序列号商品不能切换单位",
                                EasyCRMApplication.AppContext,
                                Toast.LENGTH_LONG
                            )
                            return
                        }
                    }
                    // Only the picker's highlight changes here. bean.selectUnitID is left for
                    // UnitSelectListener to update.
                    val unit = adapter.getItemObj(position)
                    adapter.setSelectUnitID(unit.ordID)
                    if (unitSelectListener != null) {
                        unitSelectListener?.click(bean, unit)
                    }
                }
            }
        }

        // Uses the same serial-number rule as the unit lock to show the serial number button.
        if (decodeBool("FeatureSerialNumber") &&
            bean.snManCode != null &&
            bean.snManCode == 1
        ) {
            holder.itemView.findViewById<SuperTextView>(R.id.tv_xu).isVisible = true
        } else {
            holder.itemView.findViewById<SuperTextView>(R.id.tv_xu).isVisible = false
        }


        //标签赋position
        holder.itemView.findViewById<ImageView>(R.id.iv_delete).setTag(position)
        // Row positions are stored as tags so that the view handed to ClickListener carries its
        // row index.
        holder.itemView.findViewById<ImageView>(R.id.iv_reduce).setTag(position)
        holder.itemView.findViewById<ImageView>(R.id.iv_plus).setTag(position)
        holder.itemView.findViewById<SuperTextView>(R.id.tv_xu).setTag(position)
        holder.itemView.setTag(position)
        // Listeners are attached only if clickListener is set at bind time. Rows bound before it
        // is set get no listeners until they are rebound. Each tap goes through
        // ThrottleOnClickListener and then onClick.
        if (clickListener != null) {
            //标签赋点击事件
            holder.itemView.findViewById<ImageView>(R.id.iv_delete)
                .setOnClickListener(ThrottleOnClickListener {
                        v -> onClick(v)
                })
            holder.itemView.findViewById<ImageView>(R.id.iv_reduce)
                .setOnClickListener(ThrottleOnClickListener {
                    v -> onClick(v)
                })
            holder.itemView.findViewById<ImageView>(R.id.iv_plus)
                .setOnClickListener(ThrottleOnClickListener {
                    v -> onClick(v)
                })
            holder.itemView.findViewById<SuperTextView>(R.id.tv_xu)
                .setOnClickListener(ThrottleOnClickListener {
                    v -> onClick(v)
                })
            holder.itemView.findViewById<LinearLayout>(R.id.ll_content)
                .setOnClickListener(ThrottleOnClickListener {
                    v -> onClick(v)
                })
        }
    }

    override fun getItemCount(): Int = mData.size

    //数量减一
    fun minusP(pos: Int) {
        if (pos < 0 || pos >= mData.size)
            return
        val bean = mData[pos]
        // Counts of 1 or less are not changed. Above 1 the count drops by one but not below 1: 1.5
        // becomes 1.0, and 3 becomes 2.
        if (bean.selectCount > 1) {
            bean.selectCount = (bean.selectCount - 1).coerceAtLeast(1.0)
            notifyChanged()
        }
    }

    //数量加一
    fun addP(pos: Int) {
        if (pos < 0 || pos >= mData.size)
            return
        val bean = mData[pos]
        // Adds one up to the cap, so 2.5 becomes 3.5. A count of 99999999 or more is left
        // unchanged.
        if (bean.selectCount < 99999999) {
            bean.selectCount++
            notifyChanged()
        }
    }

    fun refresh(mData: ArrayList<PType>) {
        // Keeps the caller's list itself, so later add, remove and typed quantities change that
        // same list.
        this.mData = mData
        notifyChanged()
    }

    fun addAll(mData: ArrayList<PType>) {
        this.mData.addAll(mData)
        notifyChanged()
    }

    /**
     * Positions out of range are ignored instead of throwing.
     */
    fun remove(pos: Int) {
        if (pos < 0 || pos >= mData.size) return
        mData.removeAt(pos)
        notifyChanged()
    }

    fun clear() {
        mData.clear()
        notifyChanged()
    }

    /**
     * No range check here, so an invalid pos throws IndexOutOfBoundsException from ArrayList.
     */
    fun getItemByPos(pos: Int): PType = mData[pos]

    //更新自身数据同时更新其父容器数据
    fun notifyChanged() {
        // headerAndFooterWrapper is lateinit. Calling this before setParent throws
        // UninitializedPropertyAccessException, which includes calls from setPriceCheckAuth and
        // refresh.
        notifyDataSetChanged()
        headerAndFooterWrapper.notifyDataSetChanged()
    }

    inner class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * One watcher per holder, attached once in init and pointed at a new row by updatePosition
         * on each bind.
         */
        var numListener: NumEditTextListener = NumEditTextListener()

        init {
            itemView.findViewById<EditText>(R.id.et_num).addTextChangedListener(numListener)
            // Filters are set once per holder; ditQty is passed so typed decimals follow the
            // quantity setting.
            itemView.findViewById<EditText>(R.id.et_num).filters =
                arrayOf(InputFilterMinMax(0.0, 1000000), NumRangeInputFilter(1000000, ditQty))
        }
    }

    fun setParent(headerAndFooterWrapper: HeaderAndFooterWrapper) {
        this.headerAndFooterWrapper = headerAndFooterWrapper
    }

    private lateinit var headerAndFooterWrapper: HeaderAndFooterWrapper

    interface NumListener {
        fun numChange(pos: Int)
    }

    inner class NumEditTextListener : TextWatcher {
        /**
         * Stays at 0 and null until the holder is first bound.
         */
        private var position = 0
        private var tvTotal: TextView? = null
        fun updatePosition(position: Int, tvTotal: TextView) {
            this.position = position
            this.tvTotal = tvTotal
        }

        /**
         * Also runs for the setText in onBindViewHolder. Text that does not parse, such as "" or
         * ".", sets the count to 0.0, so clearing the field makes the total 0. No notifyChanged is
         * called, so only tvTotal and NumListener see the change.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val selectCount = try {
                s.toString().toDouble()
            } catch (e: NumberFormatException) {
                0.0
            }
            mData[position].selectCount = selectCount
            val bean = mData[position]
            val totalPrice = bean.selectPrice * bean.selectCount * bean.discount
            tvTotal?.apply {
                text = keepAuthAmount(totalPrice, priceCheckAuth)
            }
            // Called after the bean is updated, so the listener reads the new count.
            if (mNumListener != null) {
                mNumListener!!.numChange(position)
            }
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }
    }

    /**
     * Receives the row's bean and the tapped unit; updating bean.selectUnitID and the price is
     * left to the implementer.
     */
    interface UnitSelectListener {
        fun click(pType: PType, unit: PTypeUnit)
    }

    /**
     * type is one of the adapter's codes, or 0; the position can be read from v's tag.
     */
    interface ClickListener {
        fun click(type: Int, v: View)
    }
}
