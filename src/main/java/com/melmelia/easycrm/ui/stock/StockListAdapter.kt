/*
 * Binds stock-list rows of PTypeStockInfoEntity, showing each item's name, code, stock quantity in
 * green and a stopped icon. Rows whose child count is zero also get a two-column grid of label
 * lines, picked by the field settings stored under "StockInfo", plus a photo; other rows hide the
 * grid and show a class icon. The owner sets auth, which is passed to the price and amount
 * formatters. Call refreshSetting after the stored settings change so every row is rebound with
 * them.
 */
package com.melmelia.easycrm.ui.stock

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CommodityFiled
import com.melmelia.easycrm.data.model.PTypeStockInfoEntity
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.commodity.PTypeSelectContentAdapter
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.calcUnit
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeClassNotEmpty
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.loadCommodityByUrl

class StockListAdapter constructor(
    mData:ArrayList<PTypeStockInfoEntity>,
    val context :Context
) :RVBaseAdapter<PTypeStockInfoEntity>(R.layout.item_commodity_list_layout,mData) {

    /**
     * Two full-width spaces pad two-character labels so they line up with four-character ones such
     * as 成本单价.
     */
    private val blank = "　　"
    /**
     * Read once when the adapter is built; later changes to the stored settings show only after
     * refreshSetting.
     */
    private var filedSetting = decodeClassNotEmpty("StockInfo", CommodityFiled::class.java)

    /**
     * Permission level handed to keepAuthPrice and keepAuthAmount when formatting cost and amount.
     */
    var auth = 0
    /**
     * Every view's visibility is set on each bind, in both branches, because holders are reused
     * and would otherwise keep the previous row's state.
     */
    override fun convert(holder: BaseViewHolder, t: PTypeStockInfoEntity, position: Int) {


        holder.setVisible(R.id.ll_other,false)
        holder.setText(R.id.tv_name,t.pTypeName)
        holder.setText(R.id.tv_user_code, "编${blank}号：${t.pUserCode}")
        holder.getView<TextView>(R.id.tv_num).text = "库${blank}存：<font color='#349a29'>${keepQtyDecimal(t.qty)}</font>".fromHtml()

        if (t.isStop == 1){
            holder.getView<ImageView>(R.id.iv_disable).visibility = View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.iv_disable).visibility = View.GONE
        }
        val rv_sku = holder.getView<RecyclerView>(R.id.rv_child)
        val fr_sku = holder.getView<FrameLayout>(R.id.fr)
        val iv_arrow = holder.getView<ImageView>(R.id.iv_arrow)
        val fr_add = holder.getView<FrameLayout>(R.id.fr_add)

        val iv_photo = holder.getView<ImageView>(com.melmelia.modulebase.R.id.iv_photo)
        val tv_stop = holder.getView<TextView>(R.id.tv_stop)
        val ll_other_info = holder.getView<LinearLayout>(R.id.ll_other)
        tv_stop.visibility = View.GONE
        ll_other_info.visibility = View.GONE

        iv_photo.visibility = if (decodeBool("CreateOrderShowPic", true)) View.VISIBLE else View.GONE
        // A zero child count gets the detail grid and photo; any other count gets the class icon
        // and no grid.
        if (t.pSonNum==0){
            fr_add.visibility = View.GONE
            iv_arrow.visibility = View.VISIBLE
            iv_arrow.setImageResource(R.drawable.setting_icon_arrowrigh3)
            // Lines are added in a fixed order and the grid fills left to right, so with only
            // standard, type and price enabled, row one holds 规格 and 型号 and row two holds 成本单价.
            val log = arrayListOf<String>()
            if (filedSetting.standard){
                log.add("规${blank}格：${t.standard}")
            }
            if (filedSetting.type){
                log.add("型${blank}号：${t.type}")
            }
            if (filedSetting.price){
                log.add("成本单价：${t.costing.keepAuthPrice(auth)}")
            }
            if (filedSetting.total){
                log.add("金${blank}额：${t.total.keepAuthAmount(auth)}")
            }
            if (filedSetting.aUnit){
                log.add("辅助单位：${calcUnit(t.pTypeUnitList?.toMutableList(), false)}")
            }
            if (filedSetting.aNum){
                log.add("辅助数量：${t.assistUnitName}")
            }
            if (filedSetting.barcode){
                log.add("条${blank}码：${t.barCode}")
            }
            if (filedSetting.loc){
                log.add("产${blank}地：${t.area}")
            }
            // Price type IDs: 0001 is the retail price, 0002-0004 the preset price levels
            if (filedSetting.retailPrice){
                // If no price entry has this ID, or its display name is empty, the default label
                // is used; a missing entry prints its value as 0.
                val price = t.pTypePriceList?.find { it.prTypeID== "0001" }
                log.add("${(price?.prDisName ?: "").ifEmpty { "预设售价" }}：${price?.price?.keepPriceDecimal() ?: 0}")
            }

            if (filedSetting.preSetPrice1){
                val price = t.pTypePriceList?.find { it.prTypeID== "0002" }
                log.add("${(price?.prDisName ?: "").ifEmpty { "预设售价1" }}：${price?.price?.keepPriceDecimal() ?: 0}")
            }
            if (filedSetting.preSetPrice2){
                val price = t.pTypePriceList?.find { it.prTypeID== "0003" }
                log.add("${(price?.prDisName ?: "").ifEmpty { "预设售价2" }}：${price?.price?.keepPriceDecimal() ?: 0}")
            }
            if (filedSetting.preSetPrice3){
                val price = t.pTypePriceList?.find { it.prTypeID== "0004" }
                log.add("${(price?.prDisName ?: "").ifEmpty { "预设售价3" }}：${price?.price?.keepPriceDecimal() ?: 0}")
            }



            fr_sku.visibility = View.VISIBLE

            // A new adapter and layout manager are made on every bind, replacing whatever the
            // reused holder's grid showed before.
            val adapter = PTypeSelectContentAdapter(log)
            rv_sku.layoutManager = GridLayoutManager(context, 2)
            rv_sku.adapter = adapter
            // The grid consumes its own touches, so a tap on it is passed on as a click.
            rv_sku.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) v.performClick()
                false
            }
            rv_sku.setOnClickListener {
                if (itemClick!=null){
                    // The position is looked up from the item through getPosByT rather than taken
                    // from the bind-time position, which can differ once items move.
                    itemClick?.onItemClick(holder.itemView, getPosByT(t))
                }
            }

            // A null or empty image list loads an empty URL.
            iv_photo.loadCommodityByUrl(t.imageList?.takeIf{it.size>0}?.get(0)?.url ?: "")

        }else{
            fr_add.visibility = View.GONE
            iv_arrow.visibility = View.VISIBLE
            iv_arrow.setImageResource(R.drawable.setting_icon_arrowrigh3)
            fr_sku.visibility = View.GONE
            iv_photo.setImageResource(com.melmelia.easycrm.R.drawable.ptype_list_classicon)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Only holders of non-zero view types join their child grid to the shared pool, so those
        // grids can reuse each other's cells.
        if (viewType!=0){
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_child)
            recyclerView.setRecycledViewPool(viewPool)
        }
        return holder
    }

    /**
     * Reloads the field settings, rebinds every row with them, and returns the new settings to the
     * caller.
     */
    fun refreshSetting(): CommodityFiled {
        filedSetting = decodeClassNotEmpty("StockInfo", CommodityFiled::class.java)
        notifyDataSetChanged()
        return filedSetting
    }

    /**
     * Initialized when the adapter is constructed, before any holder is created, so
     * onCreateViewHolder can use it.
     */
    private var viewPool = RecyclerView.RecycledViewPool()
    override fun getViewID(): Int  = R.id.fr_add
}
