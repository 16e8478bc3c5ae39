package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 存货单位信息
 *
 * @property BarCode 条码
 * @property Disable 是否禁用 0--启用  1--禁用
 * @property IsBase 默认标志 0--否  1--是
 * @property OrdID 序号
 * @property URate 换算率
 * @property Unit1 单位名称
 */
data class PTypeUnit(
    val barCode: String,          // 条码
    val disable: Int,            // 是否禁用 0--启用  1--禁用
    val isBase: Int,         // 默认标志 0--否  1--是
    val ordID: Int,             // 序号
    val uRate: Double,             // 换算率
    val unit1: String              // 单位名称
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value. The !! throws if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString()!!
    )

    /**
     * Keep this order in step with the Parcel constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barCode)
        parcel.writeInt(disable)
        parcel.writeInt(isBase)
        parcel.writeInt(ordID)
        parcel.writeDouble(uRate)
        parcel.writeString(unit1)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PTypeUnit> {
        override fun createFromParcel(parcel: Parcel): PTypeUnit {
            return PTypeUnit(parcel)
        }

        override fun newArray(size: Int): Array<PTypeUnit?> {
            return arrayOfNulls(size)
        }
    }
}
