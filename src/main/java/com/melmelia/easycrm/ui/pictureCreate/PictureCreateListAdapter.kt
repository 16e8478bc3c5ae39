/*
 * Binds product rows for a picture-based picker, showing each product's name, first image, stock
 * with its first unit name, spec and price. Selection state comes from a map keyed by getPTypeID.
 * refreshMap swaps in that map and redraws every row. While binding a row, convert copies the
 * mapped counts onto that row's PType or resets them to zero, so the data list always mirrors the
 * current map.
 */
package com.melmelia.easycrm.ui.pictureCreate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.keepPriceDecimal
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.loadCommodityByUrl

class PictureCreateListAdapter(mData: ArrayList<PType>)
    :RVBaseAdapter<PType>(R.layout.item_picture_create,mData) {

    /**
     * Starts empty, so every row shows as unselected until refreshMap is called.
     */
    private var maps=HashMap<String,PType>()

    override fun getViewIDList(): ArrayList<Int> {
        return arrayListOf(R.id.fr_add, R.id.iv_photo)
    }

    override fun convert(holder: BaseViewHolder, pType: PType, position: Int) {
        holder.setText(R.id.tv_commodity_name,pType.pFullName)
        val ivPhoto = holder.getView<ImageView>(R.id.iv_photo)
        // Passes an empty string when there are no images, otherwise the first image's url, which
        // may itself be null.
        ivPhoto.loadCommodityByUrl(if (pType.imageList==null|| pType.imageList!!.isEmpty()){
            ""
        }else{
            pType.imageList?.firstOrNull()?.url
        })
        // Takes the first unit's name. For example, qty 5 with unit1 "box" shows as the formatted
        // 5 followed by "box".
        val unitName = if (pType.pTypeUnitList.isNullOrEmpty()) {
            ""
        } else {
            pType.pTypeUnitList[0].unit1
        }
        holder.setText(
            R.id.tv_stock,
            "库存: " + (pType.qty.keepQtyDecimal() + unitName)
        )
        holder.setText(R.id.tv_standard,"规格: ${pType.standard}")
        holder.setText(R.id.tv_price,"¥"+ getPrice(pType).keepPriceDecimal())

        val tvSelectCount = holder.getView<TextView>(R.id.tv_select_qty)
        val ivAdd = holder.getView<ImageView>(R.id.iv_add)
        val key=getPTypeID(pType)
        // A row counts as selected only if its key is present and the normal plus gift counts are
        // nonzero. For example, 2.0 + 1.0 shows 3.
        if (maps.containsKey(key)&&(maps[key]!!.selectCount+maps[key]!!.selectGiftCount) !=0.0){
            tvSelectCount.visibility=View.VISIBLE
            val selectNum=maps[key]!!.selectCount
            val selectGift=maps[key]!!.selectGiftCount
            // Writes the counts back into the bound PType, which mutates the adapter's data list
            // during binding.
            pType.selectCount=selectNum
            pType.selectGiftCount=selectGift
            tvSelectCount.text=(selectNum+selectGift).keepQtyDecimal()
            ivAdd.setImageResource(R.drawable.picker_icon_add_highlighted3)
        }else{
            tvSelectCount.visibility = View.GONE
            pType.selectCount=0.0
            pType.selectGiftCount=0.0
            ivAdd.setImageResource(R.drawable.picker_icon_add_normal3)
        }
    }

    private fun getPrice(p:PType):Double{
        // Scans every price entry, so when several match, the last one wins. Returns 0.0 when the
        // list is empty or nothing matches.
        return if (p.pTypePriceList.isNullOrEmpty()) 0.0
        else{
            // price of type "0002" for unit 0
            var price=0.0
            p.pTypePriceList.forEach {
                if(it.prTypeID =="0002"&&it.unitID==0){
                    price=it.price
                }
            }
            price
        }
    }

    fun refreshMap(maps: HashMap<String,PType>){
        // Keeps the caller's map itself rather than a copy, then rebinds all rows so the counts
        // and icons follow it.
        this.maps=maps
        notifyDataSetChanged()
    }

}
