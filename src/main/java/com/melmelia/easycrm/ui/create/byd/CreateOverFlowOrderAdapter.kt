/*
 * Shows the line items of an order being created as editable RecyclerView rows, each with name,
 * optional photo, quantity and price fields, a computed total, stock text and a horizontal unit
 * picker. Each row holder owns two TextWatchers that write typed quantity or price straight into
 * the PType at the row's position, recompute the row total and report the change through
 * mNumListener. Row buttons store their position in their view tag and go through the adapter's
 * own onClick, which turns the view id into a click type for clickListener. Every data change runs
 * notifyChanged, which also refreshes the HeaderAndFooterWrapper, so setParent must be called
 * before any change.
 */
package com.melmelia.easycrm.ui.create.byd

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.coorchice.library.SuperTextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.commodity.detail.CommodityUnitSelectAdapter
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.NumRangeInputFilter
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.calcStockNum
import com.melmelia.easycrm.util.changeTextAtFocus
import com.melmelia.easycrm.util.putCursorAtEnd
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.util.showPicListDetail
import com.melmelia.easycrm.view.recyclerview.HeaderAndFooterWrapper
import com.melmelia.modulebase.toast.ToastUtils

/**
 * The adapter is the click listener for every row button, so one id-to-type mapping in onClick
 * serves all rows.
 */
class CreateOverFlowOrderAdapter: RecyclerView.Adapter<CreateOverFlowOrderAdapter.VM>(), View.OnClickListener {
    private lateinit var context: Context
    private lateinit var headerAndFooterWrapper: HeaderAndFooterWrapper
    var mData : ArrayList<PType> = arrayListOf()
    var mNumListener : NumListener? = null
    var clickListener: ClickListener? = null
    /**
     * These values reach ClickListener.click as its type argument; a view id that matches none of
     * the branches in onClick sends 0 instead.
     */
    val clickTypeDelete = 1
    val clickTypMinus = 2
    val clickTypAdd = 3
    val clickTypPrice = 5
    val clickTypContent = 6
    val clickTypSerialNum = 7
    var vchType = OrderType.BSD.id
    /**
     * Passed to keepAuthPrice and keepAuthAmount wherever price and total text is built, both in
     * binding and in the watchers.
     */
    private var priceCheckAuth = 1
    private var priceModifyAuth = 1

    var unitSelectListener : UnitSelectListener? = null

    /**
     * One pool for all rows, so the nested unit lists of different rows can reuse each other's
     * item views.
     */
    private val viewPool = RecyclerView.RecycledViewPool()
    /**
     * Decimal settings are read once, when the adapter is built, and are only used by the input
     * filters created in VM.
     */
    private val ditPrice = DecimalConfigManager.getDitPrice()
    private val ditQty = DecimalConfigManager.getDitQty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        context = parent.context
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_create_over_flow_order, parent, false)
        val vm = VM(root)
        vm.itemView.findViewById<RecyclerView>(R.id.rv_unit).setRecycledViewPool(viewPool)
        return vm
    }

    /**
     * Watchers and filters are attached once, when the holder is created, so a recycled holder
     * never stacks extra watchers; binding only moves them to the new position.
     */
    inner class VM(v: View): RecyclerView.ViewHolder(v)  {
        var numListener = NumEditTextListener()
        var priceListener = PriceEditTextListener()
        init {
            itemView.findViewById<EditText>(R.id.et_num).addTextChangedListener(numListener)
            // Both filters get the 1000000 bound; the quantity field gets ditQty as its decimal
            // setting, and the price field below gets ditPrice.
            itemView.findViewById<EditText>(R.id.et_num).filters = arrayOf(InputFilterMinMax(0.0, 1000000.0), NumRangeInputFilter(1000000, ditQty))
            itemView.findViewById<EditText>(R.id.et_price).addTextChangedListener(priceListener)
            itemView.findViewById<EditText>(R.id.et_price).filters = arrayOf(InputFilterMinMax(0.0, 1000000.0), NumRangeInputFilter(1000000, ditPrice))

        }
    }

    override fun onBindViewHolder(holder: VM, position: Int) {
        val model = mData[position]
        with(holder.itemView) {
            findViewById<TextView>(R.id.tv_name).text = model.pFullName

            if(!model.imageList.isNullOrEmpty()){
               findViewById<ImageView>(R.id.iv_photo).loadCommodityByUrl(model.imageList?.get(0)?.url)
                findViewById<ImageView>(R.id.iv_photo).setOnClickListener {
                    showPicListDetail(context, model.imageList)
                }
            }else{
                // The click listener is removed as well, so a recycled row without pictures cannot
                // open the pictures of the product it showed before.
                findViewById<ImageView>(R.id.iv_photo).loadCommodityByUrl("")
                findViewById<ImageView>(R.id.iv_photo).setOnClickListener(null)
                findViewById<ImageView>(R.id.iv_photo).isClickable = false
            }

            // Read on each bind with a default of true, so a changed setting is applied the next
            // time rows are bound.
            if (decodeBool("CreateOrderShowPic", true)){
                findViewById<ImageView>(R.id.iv_photo).visibility = View.VISIBLE
            }else{
                findViewById<ImageView>(R.id.iv_photo).visibility = View.GONE
            }

            // This must run before setText, because setText fires onTextChanged right away and the
            // watcher writes the parsed text into the model at its stored position; with a stale
            // position this row's value would overwrite another row's count.
            holder.numListener.updatePosition(position, findViewById(R.id.tv_total))
            findViewById<EditText>(R.id.et_num).setText(keepQtyDecimal(model.selectCount))
            findViewById<EditText>(R.id.et_num).selectEnd()
            findViewById<EditText>(R.id.et_num).putCursorAtEnd().changeTextAtFocus()
            val price = keepAuthPrice(model.selectPrice , priceCheckAuth)
            // For example price 2.5, count 4 and discount 1 give 10.0, which keepAuthAmount then
            // formats using priceCheckAuth.
            val total = keepAuthAmount(model.selectPrice * model.selectCount * model.discount, priceCheckAuth)

            findViewById<TextView>(R.id.tv_price_name).text = model.selectPriceName
            holder.priceListener.updatePosition(position, findViewById(R.id.tv_total))
            // If this text contains a "*", PriceEditTextListener returns early, so the model's
            // selectPrice is left as it was.
            findViewById<EditText>(R.id.et_price).setText(price)
            findViewById<EditText>(R.id.et_price).selectEnd()
            findViewById<EditText>(R.id.et_price).putCursorAtEnd().changeTextAtFocus()

            // The price field and the price picker are editable only when input is allowed and
            // pStatus is 0; in every other case both are disabled.
            if (model.enableInputPrice && model.pStatus == 0) {
                findViewById<EditText>(R.id.et_price).isEnabled = true
                findViewById<RelativeLayout>(R.id.rl_select_price).isEnabled = true
            } else {
                findViewById<EditText>(R.id.et_price).isEnabled = false
                findViewById<RelativeLayout>(R.id.rl_select_price).isEnabled = false
            }

            // The watchers already filled this field during the setText calls above; it is set
            // again here with the total computed before them.
            findViewById<TextView>(R.id.tv_total).text = total
            findViewById<TextView>(R.id.tv_stock_qty).text = calcStockNum(model)
            // The unit picker appears only when the list is not empty and its first unit has a
            // non-empty unit1.
            if (model.pTypeUnitList?.isNotEmpty() == true && model.pTypeUnitList?.get(0)!!.unit1.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.rv_unit).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_unit).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)

                // A new unit adapter is built on every bind, holding this row's units and its
                // current selectUnitID.
                val adapter = CommodityUnitSelectAdapter()
                adapter.refresh(model.pTypeUnitList)
                adapter.setSelectUnitID(model.selectUnitID)

                findViewById<RecyclerView>(R.id.rv_unit).adapter = adapter
                adapter.itemClick = object : RVBaseAdapter.ItemClick {
                    override fun onItemClick(v: View, pos: Int) {
                        // With the serial number feature on, items whose snManCode is 1 show a
                        // toast and keep their unit.
                        if (decodeBool("FeatureSerialNumber")){
                            if (model.snManCode == 1){
                                ToastUtils.show("序列号商品不能切换单位",context)
                                return
                            }
                        }
                        // Only the unit adapter's selection changes here; the model's selectUnitID
                        // is not touched, and the listener gets the product and the chosen unit.
                        val item = adapter.getItemObj(pos)
                        adapter.setSelectUnitID(item.ordID)
                        unitSelectListener?.click(model, item)
                    }
                }
            } else {
                findViewById<RecyclerView>(R.id.rv_unit).visibility = View.GONE
            }

            if (decodeBool("FeatureSerialNumber") && model.snManCode == 1){
                findViewById<SuperTextView>(R.id.tv_xu).visibility = View.VISIBLE
            }else{
                findViewById<SuperTextView>(R.id.tv_xu).visibility = View.GONE
            }

            // The money row is shown only while pStatus is 0.
            findViewById<RelativeLayout>(R.id.rl_money).visibility = if (model.pStatus == 0) View.VISIBLE else View.GONE

            // Tags are set again on every bind because holders are recycled, so a click handler
            // can read the current position from v.tag.
            findViewById<ImageView>(R.id.iv_delete).tag = position
            findViewById<RelativeLayout>(R.id.rl_select_price).tag = position
            findViewById<ImageView>(R.id.iv_reduce).tag = position
            findViewById<ImageView>(R.id.iv_plus).tag = position
            findViewById<SuperTextView>(R.id.tv_xu).tag = position
            this.tag = position
            // Listeners are attached only if clickListener is already set when the row binds; if
            // it is set later, existing rows keep no listeners until they are bound again.
            if (clickListener != null) {
                findViewById<ImageView>(R.id.iv_delete).setOnClickListener(ThrottleOnClickListener { this@CreateOverFlowOrderAdapter.onClick(it) })
                findViewById<RelativeLayout>(R.id.rl_select_price).setOnClickListener(ThrottleOnClickListener { this@CreateOverFlowOrderAdapter.onClick(it) })
                findViewById<ImageView>(R.id.iv_reduce).setOnClickListener(ThrottleOnClickListener { this@CreateOverFlowOrderAdapter.onClick(it) })
                findViewById<ImageView>(R.id.iv_plus).setOnClickListener(ThrottleOnClickListener { this@CreateOverFlowOrderAdapter.onClick(it) })
                findViewById<SuperTextView>(R.id.tv_xu).setOnClickListener(ThrottleOnClickListener { this@CreateOverFlowOrderAdapter.onClick(it) })
                findViewById<LinearLayout>(R.id.ll_content).setOnClickListener(ThrottleOnClickListener { this@CreateOverFlowOrderAdapter.onClick(it) })
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The count only drops while it is above 1, by one but never below 1, so 1.5 becomes 1, and
     * 1 or less stays unchanged.
     */
    fun minusP(pos: Int) {
        if (pos >= 0 && pos < mData.size) {
            if (mData[pos].selectCount > 1) {
                mData[pos].selectCount = (mData[pos].selectCount - 1).coerceAtLeast(1.0)
                notifyChanged()
            }
        }
    }

    /**
     * Out-of-range positions are ignored; the count grows by exactly 1 while it is below 99999999,
     * so 2.5 becomes 3.5.
     */
    fun addP(pos: Int) {
        if (pos >= 0 && pos < mData.size) {
            if (mData[pos].selectCount < 99999999) {
                mData[pos].selectCount++
                notifyChanged()
            }
        }
    }

    /**
     * The adapter keeps the caller's list itself, so later addAll, remove, clear and watcher edits
     * change that same list and its objects.
     */
    fun refresh(list: ArrayList<PType>) {
        mData = list
        notifyChanged()
    }

    fun addAll(list: ArrayList<PType>) {
        mData.addAll(list)
        notifyChanged()
    }

    fun remove(pos: Int) {
        if (pos >= 0 && pos < mData.size) {
            mData.removeAt(pos)
            notifyChanged()
        }
    }

    fun clear() {
        mData.clear()
        notifyChanged()
    }

    /**
     * There is no bounds check, so an invalid position throws IndexOutOfBoundsException.
     */
    fun getItemByPos(pos: Int): PType {
        return mData[pos]
    }

    /**
     * The wrapper that shows this adapter's rows with headers and footers is refreshed too; before
     * setParent the lateinit field throws UninitializedPropertyAccessException.
     */
    fun notifyChanged() {
        notifyDataSetChanged()
        headerAndFooterWrapper.notifyDataSetChanged()
    }

    fun setParent(headerAndFooterWrapper: HeaderAndFooterWrapper) {
        this.headerAndFooterWrapper = headerAndFooterWrapper
    }

    /**
     * Stores the value and rebinds every row; nothing shown in this adapter reads priceModifyAuth.
     */
    fun setPriceModifyAuth(auth:Int){
        priceModifyAuth = auth
        notifyChanged()
    }

    /**
     * Rebinding makes every row's price and total text use the new value at once.
     */
    fun setPriceCheckAuth(auth:Int){
        priceCheckAuth = auth
        notifyChanged()
    }

    /**
     * One instance per holder; position and tvTotal point at whichever row the holder last bound.
     */
    inner class NumEditTextListener : TextWatcher {

        private var position: Int = 0
        private var tvTotal: TextView? = null

        fun updatePosition(
            position: Int,
            tvTotal: TextView
        ) {
            this.position = position
            this.tvTotal = tvTotal
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        /**
         * Runs on every keystroke and on the setText made while binding; empty or unparsable text
         * such as "" or "." gives a count of 0.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            var num = 0.0
            try {
                num = s.toString().toDouble()
            } catch (e: NumberFormatException) {
            }
            val model = getItemByPos(position)
            model.selectCount = num
            val total = keepAuthAmount(model.selectPrice * model.selectCount * model.discount, priceCheckAuth)
            tvTotal?.text = total
            // Called for user edits and also for the setText made during binding, so listeners
            // should expect calls while rows are being bound.
            mNumListener?.numChange(position)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * Same flow as the quantity watcher, except that it writes selectPrice.
     */
    inner class PriceEditTextListener : TextWatcher {

        private var position: Int = 0
        private var tvTotal: TextView? = null

        fun updatePosition(
            position: Int,
            tvTotal: TextView
        ) {
            this.position = position
            this.tvTotal = tvTotal
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Text containing "*" does not change the price, the total or the listener.
            if (s.isNotEmpty() && s.contains("*")) {
                return
            }
            var num = 0.0
            try {
                num = s.toString().toDouble()
            } catch (e: NumberFormatException) {
            }

            val model = getItemByPos(position)

            model.selectPrice = num
            val total = keepAuthAmount(model.selectPrice * model.selectCount * model.discount, priceCheckAuth)
            tvTotal?.text = total
            mNumListener?.numChange(position)
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    /**
     * A view whose id matches no branch still reaches clickListener, with type 0.
     */
    override fun onClick(v: View) {
        var clickType = 0
        when(v.id) {
            R.id.iv_delete -> clickType = clickTypeDelete
            R.id.iv_reduce -> clickType = clickTypMinus
            R.id.iv_plus -> clickType = clickTypAdd
            R.id.rl_select_price -> clickType = clickTypPrice
            R.id.ll_content -> clickType = clickTypContent
            R.id.tv_xu -> clickType = clickTypSerialNum
        }
        clickListener?.click(clickType, v)
    }

    /**
     * Gets one of the click type constants and the tapped view, whose tag holds the row position,
     * or the row root in the case of ll_content.
     */
    interface ClickListener{
        fun click(type: Int, v: View)
    }

    /**
     * Called after the unit adapter's selection has moved to the tapped unit.
     */
    interface UnitSelectListener {
        fun click(pType: PType, unit: PTypeUnit)
    }

    /**
     * Called with the row position after each quantity or price change the watchers accept.
     */
    interface NumListener {
        fun numChange(pos: Int)
    }

}
