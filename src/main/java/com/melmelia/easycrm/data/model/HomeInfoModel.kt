/*
 * Holds a fixed set of summary figures (one result string, ten Doubles and an Int type) and
 * parcels them by position. writeToParcel writes the fields in declaration order, and
 * createFromParcel reads them back in that same order. Adding, removing or reordering a field
 * therefore needs the same change on both sides, or later values land in the wrong properties.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class HomeInfoModel(
    val result: String,
    val arTotalSum: Double,                   //应收
    val huiKuane: Double,                     //回款额
    val salesNum: Double,                     //销售数量
    val salesTotal: Double,                   //销售总额
    val buyQty: Double,                       //采购数量
    val buyTotal: Double,                     //采购总额
    val stockQty: Double,                     //库存数量
    val stockTotal: Double,                   //库存金额
    val maori: Double,                        //毛利
    val maoriRate: Double,                    //毛利率
    val type: Int                             //数据类型
) : Parcelable {
    /**
     * 0 tells the Parcelable framework that the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(result)
            writeDouble(arTotalSum)
            writeDouble(huiKuane)
            writeDouble(salesNum)
            writeDouble(salesTotal)
            writeDouble(buyQty)
            writeDouble(buyTotal)
            writeDouble(stockQty)
            writeDouble(stockTotal)
            writeDouble(maori)
            writeDouble(maoriRate)
            writeInt(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeInfoModel> {
        override fun createFromParcel(parcel: Parcel): HomeInfoModel {
            // readString()!! throws if the parcel holds null in the first position; writeToParcel
            // never writes one, because result is non-null.
            return HomeInfoModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HomeInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
