package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class HomeInfoModel(
    val Result: String,
    val ArTotalSum: Double,                   //应收
    val HuiKuane: Double,                     //回款额
    val SalesNum: Double,                     //销售数量
    val SalesTotal: Double,                   //销售总额
    val BuyQty: Double,                       //采购数量
    val BuyTotal: Double,                     //采购总额
    val StockQty: Double,                     //库存数量
    val StockTotal: Double,                   //库存金额
    val Maori: Double,                        //毛利
    val MaoriRate: Double,                    //毛利率
    val Type: Int                             //数据类型
) : Parcelable {
    /**
     * No file descriptors are written, so this always reports 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order is Result, ten doubles, then Type, and createFromParcel reads it back in the same
     * order, so adding a field means changing both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(Result)
            writeDouble(ArTotalSum)
            writeDouble(HuiKuane)
            writeDouble(SalesNum)
            writeDouble(SalesTotal)
            writeDouble(BuyQty)
            writeDouble(BuyTotal)
            writeDouble(StockQty)
            writeDouble(StockTotal)
            writeDouble(Maori)
            writeDouble(MaoriRate)
            writeInt(Type)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeInfoModel> {
        override fun createFromParcel(parcel: Parcel): HomeInfoModel {
            // Result is read with !!, which throws if the parcel holds a null string.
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
