/*
 * A RecyclerView adapter for the lines of a PDD-type order. Each row shows the item's name, an
 * optional photo, an editable quantity, a unit chooser and a serial-number button. Quantity typing
 * flows through each holder's NumEditTextListener, which writes selectCount back into the shared
 * mData entry, shows the base-unit total and notifies NumListener. Button clicks are turned into
 * type codes by onClick and passed to ClickListener. Unit picks go to UnitSelectListener. Every
 * list mutation ends in notifyChanged, which redraws all rows.
 */
package com.melmelia.easycrm.ui.create.pdd

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.changeTextAtFocus
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.util.putCursorAtEnd
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.showPicListDetail
import com.melmelia.modulebase.toast.ToastUtils

class CreatePDDOrderAdapter : RecyclerView.Adapter<CreatePDDOrderAdapter.VM>(), View.OnClickListener {

    /**
     * These codes are passed to ClickListener.click; onClick sends 0 for any view id it does not
     * map.
     */
    val clickTypeDelete = 1
    val clickTypMinus = 2
    val clickTypAdd = 3
    val clickTypContent = 4
    val clickTypSerialNum = 5

    /**
     * Assigned from the parent in each onCreateViewHolder, so binding and the unit click handlers
     * rely on at least one holder having been created first.
     */
    private lateinit var context: Context

    private var mNumListener: NumListener? = null
    private var clickListener: ClickListener? = null
    private var unitSelectListener: UnitSelectListener? = null

    /**
     * Rows read this list by index, and the text watcher writes selectCount into the same objects;
     * refresh swaps the reference, while addAll, remove and clear change it in place.
     */
    var mData = ArrayList<PType>()
    var vchType = OrderType.PDD.id
    /**
     * One pool is shared by the nested unit lists of every row, so unit item views can be reused
     * across rows.
     */
    private var viewPool = RecyclerView.RecycledViewPool()

    /**
     * Each holder owns a single watcher, added once in init; rebinding only retargets it through
     * updatePosition instead of stacking new watchers on the same EditText.
     */
    inner class VM(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var numListener = NumEditTextListener()

        init {
            itemView.findViewById<EditText>(R.id.et_num).addTextChangedListener(numListener)
        }
    }

    fun getMNumListener() = mNumListener

    fun setMNumListener(mNumListener: NumListener?) {
        this.mNumListener = mNumListener
    }

    fun getClickListener() = clickListener

    fun setClickListener(clickListener: ClickListener?) {
        this.clickListener = clickListener
    }

    fun getUnitSelectListener() = this.unitSelectListener

    fun setUnitSelectListener(unitSelectListener: UnitSelectListener?) {
        this.unitSelectListener = unitSelectListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VM {
        context = parent.context
        val vm = VM(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_create_pdd_order, parent, false)
        )
        vm.itemView.findViewById<RecyclerView>(R.id.rv_unit).setRecycledViewPool(viewPool)
        return vm
    }

    override fun onBindViewHolder(holder: VM, position: Int) {

        val type = mData[position]

        holder.itemView.findViewById<TextView>(R.id.tv_name).text = type.pFullName
        val ivPhoto = holder.itemView.findViewById<ImageView>(R.id.iv_photo)
        // Photos follow the stored "CreateOrderShowPic" flag and are shown when it is unset.
        ivPhoto.visibility = if (decodeBool("CreateOrderShowPic", true)) View.VISIBLE else View.GONE

        if (!type.imageList.isNullOrEmpty()) {
            ivPhoto.loadCommodityByUrl(type.imageList?.firstOrNull()?.url)
            ivPhoto.setOnClickListener {
                showPicListDetail(context, type.imageList)
            }
        } else {
            ivPhoto.loadCommodityByUrl("")
            // Clearing the handler keeps a recycled row from opening the previous item's pictures.
            ivPhoto.setOnClickListener(null)
            ivPhoto.isClickable = false
        }

        // This must run before setText below, because setText fires onTextChanged; otherwise the
        // watcher would write this row's count into the previously bound position and total view.
        holder.numListener.updatePosition(
            position, holder.itemView.findViewById(R.id.tv_total)
        )
        holder.itemView.findViewById<EditText>(R.id.et_num).apply {
            // The watcher reparses this text, stores it as selectCount, recomputes the total and
            // calls NumListener.numChange on every bind, not only on user edits.
            setText(keepQtyDecimal(type.selectCount))
            selectEnd()
            putCursorAtEnd().changeTextAtFocus()
        }

        // 单位
        if (type.pTypeUnitList.orEmpty().isNotEmpty() && type.pTypeUnitList.orEmpty()[0].unit1.isNotEmpty()) {
            holder.itemView.findViewById<RecyclerView>(R.id.rv_unit).visibility = View.VISIBLE
            holder.itemView.findViewById<RecyclerView>(R.id.rv_unit).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = CommodityUnitSelectAdapter()
            adapter.refresh(type.pTypeUnitList)
            adapter.setSelectUnitID(type.selectUnitID)
            holder.itemView.findViewById<RecyclerView>(R.id.rv_unit).adapter = adapter
            adapter.itemClick = object : RVBaseAdapter.ItemClick {
                override fun onItemClick(v: View, position: Int) {
                    // When the serial-number feature is on and the item has snManCode 1, its unit
                    // is locked: a toast is shown and the listener is not called.
                    if (decodeBool("FeatureSerialNumber") && type.snManCode == 1) {
                        ToastUtils.show("序列号商品不能切换单位", context)
                        return
                    }
                    // Here position is the index within the unit list, not the row position.
                    val obj = adapter.getItemObj(position)
                    adapter.setSelectUnitID(obj.ordID)
                    unitSelectListener?.click(type, obj)
                }
            }
        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.rv_unit).visibility = View.GONE
        }

        // 序列号
        holder.itemView.findViewById<SuperTextView>(R.id.tv_xu).visibility = if (
            decodeBool("FeatureSerialNumber") && type.snManCode == 1
        ) View.VISIBLE else View.GONE

        // 设置tag
        holder.itemView.findViewById<ImageView>(R.id.iv_delete).tag = position
        // Tags store the bound position, so a ClickListener can recover the row from the clicked
        // view; full redraws keep them current after removals.
        holder.itemView.findViewById<ImageView>(R.id.iv_reduce).tag = position
        holder.itemView.findViewById<ImageView>(R.id.iv_plus).tag = position
        holder.itemView.findViewById<SuperTextView>(R.id.tv_xu).tag = position

        holder.itemView.tag = position

        // Handlers are attached only if a ClickListener is already set when the row binds, and
        // each is wrapped in ThrottleOnClickListener.
        clickListener?.let {
            holder.itemView.findViewById<ImageView>(R.id.iv_delete)
                .setOnClickListener(ThrottleOnClickListener { onClick(it) })
            holder.itemView.findViewById<ImageView>(R.id.iv_reduce)
                .setOnClickListener(ThrottleOnClickListener { onClick(it) })
            holder.itemView.findViewById<ImageView>(R.id.iv_plus)
                .setOnClickListener(ThrottleOnClickListener { onClick(it) })
            holder.itemView.findViewById<SuperTextView>(R.id.tv_xu)
                .setOnClickListener(ThrottleOnClickListener { onClick(it) })
            holder.itemView.findViewById<LinearLayout>(R.id.ll_content)
                .setOnClickListener(ThrottleOnClickListener { onClick(it) })
        }
    }

    override fun getItemCount() = mData.size

    override fun onClick(v: View) {
        val clickType = when (v.id) {
            R.id.iv_reduce -> {
                clickTypMinus
            }

            R.id.iv_plus -> {
                clickTypAdd
            }

            R.id.iv_delete -> {
                clickTypeDelete
            }

            R.id.tv_xu -> {
                clickTypSerialNum
            }

            R.id.ll_content -> {
                clickTypContent
            }
            else -> {
                0
            }
        }
        clickListener?.click(clickType, v)
    }

    inner class NumEditTextListener : TextWatcher {
        private var position = 0
        private var tvTotal: TextView? = null

        fun updatePosition(position: Int, tvTotal: TextView) {
            this.position = position
            this.tvTotal = tvTotal
        }

        override fun beforeTextChanged(
            charSequence: CharSequence, i: Int, i1: Int, i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence, i: Int, i1: Int, i2: Int
        ) {
            // For example, "2.5" gives 2.5, while "" or "-" throws and leaves 0.0, so clearing the
            // box sets selectCount to 0.
            var num = 0.0
            try {
                num = charSequence.toString().toDouble()
            } catch (e: NumberFormatException) {
                // unparsable input counts as zero
            }
            val pType: PType = mData[position]
            var unit = ""
            // For example, selectRate 12 and num 2.5 give 30. The loop keeps the last unit with
            // isBase == 1; if there is none, no unit name is appended.
            val total = pType.selectRate * num
            pType.selectCount = num
            if (!pType.pTypeUnitList.isNullOrEmpty()) {
                for (pt in pType.pTypeUnitList.orEmpty()) {
                    if (pt.isBase == 1) {
                        unit = pt.unit1
                    }
                }
            }
            tvTotal?.text = "基本单位数量：${keepQtyDecimal(total)}$unit"
            mNumListener?.numChange(position)
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    fun minusP(pos: Int) {
        if (pos < 0 || pos >= mData.size) {
            return
        }
        // The count drops by one only while it is above -100000000.0.
        if (mData[pos].selectCount > -100000000.0) {
            mData[pos].selectCount += -1.0
            notifyChanged()
        }
    }

    fun addP(pos: Int) {
        if (pos < 0 || pos >= mData.size) {
            return
        }
        // The bound is checked before the step, so 99999999.5 becomes 100000000.5 and then stops
        // growing.
        if (mData[pos].selectCount < 100000000.0) {
            mData[pos].selectCount += 1.0
            notifyChanged()
        }
    }

    fun refresh(mData: ArrayList<PType>) {
        // The caller's list is kept by reference, so later adapter edits also change that list.
        this.mData = mData
        notifyChanged()
    }

    fun addAll(mData: ArrayList<PType>) {
        this.mData.addAll(mData)
        notifyChanged()
    }

    fun remove(pos: Int) {
        if (pos < 0 || pos >= mData.size) {
            return
        }
        mData.removeAt(pos)
        notifyChanged()
    }

    fun clear() {
        mData.clear()
        notifyChanged()
    }

    /**
     * Unlike the other position-based methods, this does no range check and throws for an
     * out-of-range index.
     */
    fun getItemByPos(pos: Int) = mData[pos]

    interface ClickListener {
        fun click(type: Int, v: View)
    }

    interface NumListener {
        fun numChange(pos: Int)
    }

    interface UnitSelectListener {
        fun click(pType: PType, unit: PTypeUnit)
    }

    /**
     * Every mutation redraws all rows, which reruns bind, refires each watcher and refreshes the
     * position tags.
     */
    fun notifyChanged() {
        notifyDataSetChanged()
    }
}
