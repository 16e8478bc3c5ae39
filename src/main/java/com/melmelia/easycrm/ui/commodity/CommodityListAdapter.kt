/*
 * Binds a list of PType rows into item cards and decides, per row, which parts of the card are
 * shown. Rows whose pSonNum is 0 get their code, an optional quantity, a status badge, a
 * two-column grid of configured fields and a photo. In select mode those rows also get either an
 * add button with the picked amount or a nested batch list. Other rows get only an arrow and a
 * class icon. The field switches come from the stored CommodityFiled setting, loaded at
 * construction and reloaded by refreshSetting. Picked amounts come from the map passed to
 * refreshMap, and both refresh methods rebind every visible row.
 */
package com.melmelia.easycrm.ui.commodity

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CommodityFiled
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.util.calcUnit
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClassNotEmpty
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.loadCommodityByUrl

/**
 * select switches the add controls and quantity on. vchType and disassemblyType decide whether
 * batch lists can appear. isHideFzsl suppresses the assistant-quantity field even when the setting
 * enables it.
 */
class CommodityListAdapter(mData: ArrayList<PType>, val context: Context, private val select: Boolean, private val vchType: Int, private val isHideFzsl: Boolean, private val disassemblyType: Int) : RVBaseAdapter<PType>(R.layout.item_commodity_list_layout, mData) {

    // 两个全角空格，用于对齐字段名
    private val blank = "\u3000\u3000"

    // 商品列表展示字段配置
    private lateinit var filedSetting: CommodityFiled

    /**
     * Holders of viewType 0 skip this step. The others attach the shared pool to their rv_content
     * grid, so grid cells are reused across rows instead of each row keeping its own.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // 子列表共用同一个回收池
        val holder = super.onCreateViewHolder(parent, viewType)
        if (viewType != 0) {
            (holder.getView(R.id.rv_content) as RecyclerView).setRecycledViewPool(viewPool)
        }
        return holder
    }

    /**
     * Although it is declared below onCreateViewHolder, this initializer runs during construction,
     * so the pool exists before any holder is created.
     */
    private var viewPool = RecyclerView.RecycledViewPool()

    /**
     * Holders are recycled, so every view whose visibility depends on the row is set on each bind.
     * tvSerial and layoutBatch are reset to GONE before the branches decide.
     */
    override fun convert(holder: BaseViewHolder, t: PType, position: Int) {
        holder.setText(R.id.tv_name, t.pFullName)
        holder.setText(R.id.tv_user_code, "编" + blank + "号：" + t.pUserCode)

        val tvQty = (holder.getView(R.id.tv_qty) as TextView).apply {
            text = String.format("数%s量：%s", blank, keepQtyDecimal(t.qty))
            visibility = if (select) View.VISIBLE else View.GONE
        }
        val ivDisable = holder.getView(R.id.iv_disable) as ImageView
        // The order of the branches sets precedence. A row with isStop 1 and shopSaleStatus 2
        // shows the stop icon, and the audit icon appears only when isStop is not 1.
        when {
            t.isStop == 1 -> {
                ivDisable.visibility=View.VISIBLE
                ivDisable.setImageResource(R.drawable.icon_status_stop)
            }
            t.shopSaleStatus==1-> {
                ivDisable.visibility=View.VISIBLE
                ivDisable.setImageResource(R.drawable.icon_status_shop)
            }
            t.shopSaleStatus==2-> {
                ivDisable.visibility=View.VISIBLE
                ivDisable.setImageResource(R.drawable.icon_status_audit)
            }
            else -> ivDisable.visibility=View.GONE
        }
        val tvSelectQty = holder.getView(R.id.tv_select_qty) as TextView
        val ivAdd = holder.getView(R.id.iv_add) as ImageView
        val tvSerial = holder.getView(R.id.tv_serial) as TextView
        val ratingBar = holder.getView(R.id.rv_content) as RecyclerView
        val fr = holder.getView(R.id.fr) as FrameLayout
        val ivArrow = holder.getView(R.id.iv_arrow) as ImageView
        val frAdd = holder.getView(R.id.fr_add) as FrameLayout
        val ivPhoto = holder.getView(com.melmelia.modulebase.R.id.iv_photo) as ImageView
        val layoutBatch = holder.getView(R.id.layout_batch) as LinearLayout
        val rvBatch = holder.getView(R.id.rv_batch) as RecyclerView
        tvSerial.visibility = View.GONE
        layoutBatch.visibility = View.GONE
        // The "CreateOrderShowPic" flag defaults to true, so the photo is shown unless the flag
        // has been stored as false.
        ivPhoto.visibility = if (decodeBool("CreateOrderShowPic", true)) View.VISIBLE else View.GONE

        // This branch handles pSonNum 0. Any other value falls through to the arrow-and-icon
        // layout at the end of this method.
        if (t.pSonNum == 0) {
            if (select) {
                ivArrow.visibility = View.GONE
                // 序列号
                if (decodeBool("FeatureSerialNumber") && t.snManCode == 1) {
                    tvSerial.visibility = View.VISIBLE
                } else {
                    tvSerial.visibility = View.GONE
                }
                // 是拼多多订单 是否有批号或者是否是销售订单且商品有批号
                if (vchType == OrderType.PDD.id && !t.jobNumberInfoList.isNullOrEmpty() ||
                        (OrderTypeUtils.isSaleOrder(vchType, disassemblyType) &&
                        t.pJobManCode == 1 && !t.jobNumberInfoList.isNullOrEmpty())) {
                    // Because && binds tighter than ||, this runs for a PDD order with any
                    // non-empty job number list. It also runs for a sale order whose pJobManCode
                    // is 1 and whose list is non-empty. In that case the batch rows replace the
                    // single add button.
                    layoutBatch.visibility = View.VISIBLE
                    frAdd.visibility = View.GONE
                    // 选择批号
                    selectJobNumber(t.jobNumberInfoList, position, rvBatch)
                } else {
                    layoutBatch.visibility = View.GONE
                    frAdd.visibility = View.VISIBLE
                    selectPType(t, tvSelectQty, ivAdd)
                }
            } else {
                frAdd.visibility = View.GONE
                ivArrow.visibility = View.GONE
            }

            // The grid below fills two columns row by row in the order of this list. With
            // standard, type and baseUnit enabled, row one holds standard and type, and row two
            // holds the base unit alone.
            val tempList = mutableListOf<String>()
            // 规格 自定义字段
            if (filedSetting.standard) {
                tempList.add(t.standardName + "：" + t.standard)
            }
            // 类别 自定义字段
            if (filedSetting.type) {
                tempList.add(t.typeName + "：" + t.type)
            }
            // 基本单位 自定义字段
            if (filedSetting.baseUnit) {
                tempList.add("基本单位：" + (t.pTypeUnitList?.firstOrNull { it.isBase == 1 }?.unit1 ?: ""))
            }
            // 辅助单位 自定义字段
            if (filedSetting.aUnit) {
                tempList.add("辅助单位：" + calcUnit(t.pTypeUnitList?.toMutableList(), false))
            }
            // 成本单价 自定义字段
            if (filedSetting.price) {
                // The cost is formatted only when costingAuth is 1. Any other value shows three
                // asterisk characters.
                tempList.add("成本单价：" + if (t.costingAuth == 1) keepPriceDecimal(t.goodPrice) else "\u2217\u2217\u2217")
            }
            // 辅助数量 自定义字段
            // 未隐藏辅助数量且配置才可显示
            if (!isHideFzsl && filedSetting.aNum) {
                tempList.add("辅助数量：" + t.assistUnitName)
            }
            // 条码 自定义字段
            if (filedSetting.barcode) {
                tempList.add("条" + blank + "码：" + t.barCode)
            }
            // 产地 自定义字段
            if (filedSetting.loc) {
                tempList.add("产" + blank + "地：" + t.area)
            }
            // 零售价 自定义字段
            if (filedSetting.retailPrice) {
                // The four price blocks differ only in the prTypeID they look for and their
                // fallback label. A blank prDisName falls back to the fixed label, and a missing
                // price entry shows "0" rather than dropping the field.
                val price = t.pTypePriceList.orEmpty().firstOrNull { it.prTypeID == "0001" }
                tempList.add("${price?.prDisName.takeUnless { it.isNullOrEmpty() } ?: "预设售价"}：${if (price == null) "0" else keepPriceDecimal(price.price)}")
            }
            // 预设价1 自定义字段
            if (filedSetting.preSetPrice1) {
                val price = t.pTypePriceList.orEmpty().firstOrNull { it.prTypeID == "0002" }
                tempList.add("${price?.prDisName.takeUnless { it.isNullOrEmpty() } ?: "预设售价1"}：${if (price == null) "0" else keepPriceDecimal(price.price)}")
            }
            // 预设价2 自定义字段
            if (filedSetting.preSetPrice2) {
                val price = t.pTypePriceList.orEmpty().firstOrNull { it.prTypeID == "0003" }
                tempList.add("${price?.prDisName.takeUnless { it.isNullOrEmpty() } ?: "预设售价2"}：${if (price == null) "0" else keepPriceDecimal(price.price)}")
            }
            // 预设价3 自定义字段
            if (filedSetting.preSetPrice3) {
                val price = t.pTypePriceList.orEmpty().firstOrNull { it.prTypeID == "0004" }
                tempList.add("${price?.prDisName.takeUnless { it.isNullOrEmpty() } ?: "预设售价3"}：${if (price == null) "0" else keepPriceDecimal(price.price)}")
            }

            // This is reset to VISIBLE first, because a recycled holder may still carry GONE from
            // an earlier bind.
            fr.visibility = View.VISIBLE
            // 没有需要显示的字段 隐藏字段区域
            if (tempList.isEmpty()) fr.visibility = View.GONE

            // A fresh layout manager and adapter are created on every bind, with the shared pool
            // supplying recycled cell views.
            ratingBar.layoutManager = GridLayoutManager(context, 2)
            ratingBar.adapter = PTypeSelectContentAdapter(tempList)
            // The grid consumes its own touches, so a tap on it is passed on as a click.
            ratingBar.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) v.performClick()
                false
            }
            // The position is looked up from t when the tap happens rather than captured now, so
            // it follows the row if the list shifts. No listener is set when itemClick is null at
            // bind time.
            if (itemClick != null) {
                ratingBar.setOnClickListener { itemClick?.onItemClick(holder.itemView, getPosByT(t)) }
            }

            // 图片
            ivPhoto.loadCommodityByUrl(if (t.imageList.isNullOrEmpty()) "" else t.imageList?.get(0)?.url)

        } else {
            // These rows never show the serial, add, batch or field areas.
            tvSerial.visibility = View.GONE
            frAdd.visibility = View.GONE
            layoutBatch.visibility = View.GONE
            ivArrow.visibility = View.VISIBLE
            ivArrow.setImageResource(R.drawable.setting_icon_arrowrigh3)
            fr.visibility = View.GONE
            ivPhoto.setImageResource(R.drawable.ptype_list_classicon)
        }
    }

    /**
     * 已选商品数量
     */
    private var maps = HashMap<String, PType>()
    /**
     * This keeps the caller's map itself rather than a copy, so later changes to it show on the
     * next rebind.
     */
    fun refreshMap(maps: HashMap<String, PType>) {
        this.maps = maps
        notifyDataSetChanged()
    }

    /**
     * 商品选择
     */
    private fun selectPType(t: PType, tvSelectQty: TextView, ivAdd: ImageView) {
        // A row counts as picked only if its ID is in the map and count plus gift count is
        // nonzero. For example, 2 plus 1 highlights the icon and shows 3, while an absent ID or 0
        // plus 0 hides the number. Both branches write the stored counts, or 0.0, back onto t, so
        // the data rows mirror the map.
        val id = getPTypeID(t, false)
        val ptypeOri = maps[id]
        val count = ptypeOri?.selectCount ?: 0.0
        val giftCount = ptypeOri?.selectGiftCount ?: 0.0
        if (maps.containsKey(id) && count + giftCount != 0.0) {
            tvSelectQty.visibility = View.VISIBLE
            t.selectCount = count
            t.selectGiftCount = giftCount
            tvSelectQty.text = keepQtyDecimal(count + giftCount)
            ivAdd.setImageResource(R.drawable.picker_icon_add_highlighted3)
        } else {
            tvSelectQty.visibility = View.GONE
            t.selectCount = count
            t.selectGiftCount = giftCount
            ivAdd.setImageResource(R.drawable.picker_icon_add_normal3)
        }
    }

    /**
     * 可能有多条批号，每条都作为一个商品展示，点击时回传所在条目的位置
     */
    private fun selectJobNumber(result: List<PType>?, position: Int, rvBatch: RecyclerView) {
        // The batch adapter reads the same map reference. Both callbacks ignore the inner index
        // and report the outer row position, so a listener must inspect the batch view itself to
        // tell which batch was tapped.
        val batchAdapter = CommodityBatchListAdapter(result.orEmpty())
        batchAdapter.map = maps
        batchAdapter.onClickAdd = { view, _ -> viewClick?.onViewClick(view, position) }
        batchAdapter.onClickItem = { view, _ -> itemClick?.onItemClick(view, position) }
        rvBatch.adapter = batchAdapter
        rvBatch.layoutManager = LinearLayoutManager(context)
    }

    override fun getViewIDList(): ArrayList<Int> {
        return arrayListOf(R.id.fr_add, com.melmelia.modulebase.R.id.iv_photo)
    }

    /**
     * This runs after the property initializers declared above it. It assigns filedSetting before
     * any bind can read the lateinit field.
     */
    init {
        // 获取配置信息
        filedSetting = decodeClassNotEmpty("CommodityFiled", CommodityFiled::class.java)
    }

    /**
     * After reloading, every row is rebound so field visibility matches the new setting. The
     * loaded setting is returned to the caller.
     */
    fun refreshSetting(): CommodityFiled {
        filedSetting = decodeClassNotEmpty("CommodityFiled", CommodityFiled::class.java)
        notifyDataSetChanged()
        return filedSetting
    }
}
