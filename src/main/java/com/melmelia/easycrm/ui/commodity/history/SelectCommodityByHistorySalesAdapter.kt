/*
 * Binds each PType into a history-sales row showing name, code, last bill date and a price line in
 * the form total=price/unit*qty. Rows with pSonNum of 0 also get a two-column grid of fields
 * chosen by the CommodityFiled setting. When select is true, those rows also get either an add
 * button or a nested batch list. Other rows show only an arrow and a class icon. The maps field is
 * state shared with the nested batch adapters; refreshMap and refreshSetting replace state and
 * then rebind every row.
 */
package com.melmelia.easycrm.ui.commodity.history

import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CommodityFiled
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.commodity.CommodityBatchListAdapter
import com.melmelia.easycrm.ui.commodity.PTypeSelectContentAdapter
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.util.calcUnit
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClassNotEmpty
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.loadCommodityByUrl

import kotlin.math.abs

/**
 * 商品档案--历史销售
 */
class SelectCommodityByHistorySalesAdapter(mData: ArrayList<PType>, val context: Context, private val select: Boolean, private val vchType: Int, private val isHideFzsl: Boolean, private val disassemblyType: Int) :
    RVBaseAdapter<PType>(R.layout.item_commodity_by_history_sales, mData) {

    /**
     * Padding inserted between the characters of short labels such as 编号, 数量, 条码 and 产地.
     */
    private val blank = "　　"
    /**
     * Public flag set by the caller; it gates the history price for JHD/JHDD vouchers and always
     * gates the 成本单价 field, taking effect on the next bind.
     */
    var costingAuth = false
    /**
     * Gates the history price for every voucher type other than JHD and JHDD.
     */
    var priceCheckAuth = false
    /**
     * One pool shared by the nested lists of all holders created with a non-zero view type, so
     * their child views can be reused across rows.
     */
    private var viewPool = RecyclerView.RecycledViewPool()
    /**
     * Selection state keyed by getPTypeID(false); selectPType reads counts from it, and each batch
     * adapter receives this same map instance.
     */
    private var maps = HashMap<String, PType>()
    /**
     * Read once at construction; only refreshSetting re-reads it.
     */
    private var filedSetting: CommodityFiled =
        decodeClassNotEmpty("CommodityFiled", CommodityFiled::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        // Holders of view type 0 keep the default pool of their own RecyclerView.
        if (viewType != 0) {
            baseViewHolder.getView<RecyclerView>(R.id.rv).let {
                it.setRecycledViewPool(viewPool)
            }
        }
        return baseViewHolder
    }

    override fun convert(holder: BaseViewHolder, t: PType, position: Int) {
        holder.setText(R.id.tv_name, t.pFullName)
        holder.setText(R.id.tv_user_code, "编${blank}号：${t.pUserCode}")
        holder.setText(R.id.tvLastTime, "上次开单时间：${t.lastBillDate}")
        // For example, a JHDD voucher uses costingAuth, while a sale voucher uses priceCheckAuth.
        val isCostingAuth =
            if (vchType == OrderType.JHD.id || vchType == OrderType.JHDD.id) costingAuth else priceCheckAuth
        // abs drops the sign of a negative total. For example, a total of -12.5, a price of 2.5,
        // unit 箱 and quantity 5 render as ￥12.5=2.5/箱*5, subject to the keepAuthPrice and
        // keepQtyDecimal formatting.
        holder.setText(
            R.id.tvPriceInfo,
            "￥" + abs(t.historyTotal).keepAuthPrice(isCostingAuth) + "=" + (t.historySalePrice).keepAuthPrice(
                isCostingAuth
            ) + "/" + t.uName + "*" + t.historyQty.keepQtyDecimal()
        )
        holder.getView<TextView>(R.id.tv_qty).apply {
            text = String.format("数%s量：%s", blank, t.qty.keepQtyDecimal())
            if (select) this.isVisible = true
            else this.isVisible = false
        }
        holder.getView<ImageView>(R.id.iv_disable).apply {
            // Only an isStop value of 1 shows the disabled marker.
            isVisible = t.isStop == 1
        }

        val tvQty = holder.getView<TextView>(R.id.tv_select_qty)
        val ivAdd = holder.getView<ImageView>(R.id.iv_add)
        val tvBarcode = holder.getView<TextView>(R.id.tv_barcode)
        val rv = holder.getView<RecyclerView>(R.id.rv)
        val rvFr = holder.getView<FrameLayout>(R.id.fr)
        val arrowIv = holder.getView<ImageView>(R.id.iv_arrow)
        val frAdd = holder.getView<FrameLayout>(R.id.fr_add)
        val ivPTClassImg = holder.getView<ImageView>(com.melmelia.modulebase.R.id.iv_photo)
        val llJobNumber = holder.getView<LinearLayout>(R.id.llBatch)
        val rvJobNumber = holder.getView<RecyclerView>(R.id.rv_batch)
        // Holders are recycled, so these views are reset on every bind; otherwise a previous row's
        // barcode or batch list would remain visible.
        tvBarcode.isVisible = false
        llJobNumber.isVisible = false
        ivPTClassImg.isVisible = decodeBool("CreateOrderShowPic", true)
        if (t.pSonNum == 0) {
            if (select) {
                arrowIv.isVisible = false

                val snManCode = t.snManCode
                // Requires both the FeatureSerialNumber preference and a snManCode of 1.
                tvBarcode.isVisible = decodeBool("FeatureSerialNumber") && snManCode == 1


                //批号或序列号选择
                if (vchType == OrderType.PDD.id && !t.jobNumberInfoList.isNullOrEmpty()) {
                    llJobNumber.isVisible = true
                    frAdd.isVisible = false
                    selectJobNumber(t.jobNumberInfoList!!, position, rvJobNumber)
                    //销售单开或批号
                } else if (OrderTypeUtils.isSaleOrder(vchType, disassemblyType) && t.pJobManCode == 1) {
                    if (!t.jobNumberInfoList.isNullOrEmpty()) {
                        llJobNumber.isVisible = true
                        frAdd.isVisible = false
                        selectJobNumber(t.jobNumberInfoList!!, position, rvJobNumber)
                    } else {
                        llJobNumber.isVisible = false
                        frAdd.isVisible = true
                        selectPType(t, tvQty, ivAdd)
                    }
                } else {
                    llJobNumber.isVisible = false
                    frAdd.isVisible = true
                    selectPType(t, tvQty, ivAdd)
                }
            } else {
                frAdd.isVisible = false
                arrowIv.isVisible = false
            }

            // Entries appear in this fixed order, each switched on by its own CommodityFiled flag;
            // the grid fills two entries per line.
            val specList = ArrayList<String>()
            if (filedSetting.standard) {
                specList.add("${t.standardName}：${t.standard}")
            }
            if (filedSetting.type) {
                specList.add("${t.typeName}：${t.type}")
            }
            if (filedSetting.aUnit) {
                specList.add("辅助单位：" + calcUnit(t.pTypeUnitList?.toMutableList(), false))
            }
            if (filedSetting.price) {
                specList.add("成本单价：${t.goodPrice.keepAuthPrice(costingAuth)}")
            }
            // Auxiliary quantity is additionally suppressed whenever the adapter was built with
            // isHideFzsl.
            if (!isHideFzsl && filedSetting.aNum) {
                specList.add("辅助数量：${t.assistUnitName ?: ""}")
            }
            if (filedSetting.barcode) {
                // Uses the barcode of the unit whose ordID equals t.unit; an empty string is shown
                // if no unit matches.
                specList.add("条${blank}码：${t.pTypeUnitList?.firstOrNull { it.ordID == t.unit }?.barCode ?: ""}")
            }
            if (filedSetting.loc) {
                specList.add("产${blank}地：${t.area ?: ""}")
            }
            // Each price slot looks up its prTypeID in pTypePriceList, labels it with prDisName or
            // the default name, and shows "0" when there is no entry.
            if (filedSetting.retailPrice) {
                val prTypeInfo =
                    t.pTypePriceList?.firstOrNull { it.prTypeID == "0001" }
                val pName =
                    (prTypeInfo?.prDisName ?: "").ifEmpty { "预设售价" }
                specList.add(
                    "${pName}：${
                        prTypeInfo?.price?.keepPriceDecimal() ?: "0"
                    }"
                )
            }
            if (filedSetting.preSetPrice1) {
                val prTypeInfo =
                    t.pTypePriceList?.firstOrNull { it.prTypeID == "0002" }
                val pName = (prTypeInfo?.prDisName ?: "").ifEmpty { "预设售价1" }
                specList.add(
                    "${pName}：${
                        prTypeInfo?.price?.keepPriceDecimal() ?: "0"
                    }"
                )
            }
            if (filedSetting.preSetPrice2) {
                val prTypeInfo =
                    t.pTypePriceList?.firstOrNull { it.prTypeID == "0003" }
                val pName = (prTypeInfo?.prDisName ?: "").ifEmpty { "预设售价2" }
                specList.add(
                    "${pName}：${
                        prTypeInfo?.price?.keepPriceDecimal() ?: "0"
                    }"
                )
            }
            if (filedSetting.preSetPrice3) {
                val prTypeInfo =
                    t.pTypePriceList?.firstOrNull { it.prTypeID == "0004" }
                val pName = (prTypeInfo?.prDisName ?: "").ifEmpty { "预设售价3" }
                specList.add(
                    "${pName}：${
                        prTypeInfo?.price?.keepPriceDecimal() ?: "0"
                    }"
                )
            }

            rvFr.isVisible = true
            rv.layoutManager = GridLayoutManager(context, 2)
            rv.adapter = PTypeSelectContentAdapter(specList)
            // The adapter stays attached, but an empty list hides the whole frame.
            if (specList.isEmpty()) rvFr.isVisible = false
            // The grid consumes its own touches, so a tap on it is passed on as a click.
            rv.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) v.performClick()
                // Returning false leaves the event unconsumed, so the grid's own touch handling
                // still runs.
                false
            }
            // The listener is attached only if itemClick is already set at bind time. The index is
            // resolved from t when clicked, not from the bind-time position.
            if (itemClick != null) {
                rv.setOnClickListener {
                    itemClick?.onItemClick(
                        holder.itemView,
                        getPosByT(t)
                    )
                }
            }
            val itemListImg = t.imageList
            // Rows without images pass an empty url to loadCommodityByUrl.
            var url: String? =
                if (itemListImg.isNullOrEmpty()) "" else t.imageList?.firstOrNull()?.url
            ivPTClassImg.loadCommodityByUrl(url)
        } else {
            // Rows with a non-zero pSonNum show only the arrow and the class icon, with no grid or
            // selection controls.
            tvBarcode.isVisible = false
            frAdd.isVisible = false
            llJobNumber.isVisible = false
            arrowIv.isVisible = true
            arrowIv.setImageResource(R.drawable.setting_icon_arrowrigh3)
            rvFr.isVisible = false
            ivPTClassImg.setImageResource(R.drawable.ptype_list_classicon)
        }
    }

    /**
     * Copies the counts stored in maps back into the item, using 0.0 when the key is absent. A
     * zero total hides the count and shows the normal add icon. For example, counts of 2 and 1
     * show "3" via keepQtyDecimal, with the highlighted icon.
     */
    private fun selectPType(item: PType, textView: TextView, imageView: ImageView) {
        val pTypeID = item.getPTypeID(false)
        val selectCount = maps[pTypeID]?.selectCount ?: 0.0
        val selectGiftCount = maps[pTypeID]?.selectGiftCount ?: 0.0
        if (!maps.containsKey(pTypeID) || selectCount + selectGiftCount == 0.0) {
            textView.isVisible = false
            item.selectCount = selectCount
            item.selectGiftCount = selectGiftCount
            imageView.setImageResource(R.drawable.picker_icon_add_normal3)
        } else {
            textView.isVisible = true
            item.selectCount = selectCount
            item.selectGiftCount = selectGiftCount
            textView.text = (selectCount + selectGiftCount).keepQtyDecimal()
            imageView.setImageResource(R.drawable.picker_icon_add_highlighted3)
        }
    }

    /**
     * 选择商品的批号/序列号
     */
    private fun selectJobNumber(data: List<PType>, position: Int, rv: RecyclerView) {
        // A new adapter is built on every bind. Its clicks are forwarded to viewClick or itemClick
        // with the outer row position, discarding the inner index.
        val adapter = CommodityBatchListAdapter(data)
        adapter.map = maps
        adapter.onClickAdd = { view, _ ->
            viewClick?.onViewClick(view, position)
        }
        adapter.onClickItem = { view, _ ->
            itemClick?.onItemClick(view, position)
        }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(context)
    }

    override fun getViewIDList(): ArrayList<Int> {
        // Only the add frame, the photo and the history icon are listed here.
        return arrayListOf(R.id.fr_add, com.melmelia.modulebase.R.id.iv_photo, R.id.ivHistory)
    }

    //region 自定义

    //刷新设置
    fun refreshSetting(): CommodityFiled {
        // Changes to the stored field flags become visible only after this call rebinds the rows.
        filedSetting = decodeClassNotEmpty("CommodityFiled", CommodityFiled::class.java)
        notifyDataSetChanged()
        return filedSetting
    }

    fun refreshMap(maps: HashMap<String, PType>) {
        // Nested batch adapters hold the previous map until their rows rebind, which
        // notifyDataSetChanged triggers for every row.
        this.maps = maps
        notifyDataSetChanged()
    }

    //endregion
}
