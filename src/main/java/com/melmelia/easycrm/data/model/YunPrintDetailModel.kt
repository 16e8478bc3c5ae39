package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 实体类
 * 云打印打印详情实体类
 * [YunPrintInfoID] 云打印打印ID
 * [PrintStatus] 打印状态
 * [PrintTime] 打印时间
 * [PrintNumber] 打印编号
 * [EmployeeName] 操作名
 */
data class YunPrintDetailModel(
    var ID: Int,
    var YunPrintInfoID: Int,
    var PrintStatus: String? = null,
    var PrintTime: String? = null,
    var PrintNumber: String? = null,
    var EmployeeName: String? = null
) : Parcelable {

    /**
     * Fields are written in declaration order, and createFromParcel reads them in that same order.
     * Adding, removing or reordering a field must change both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ID)
        parcel.writeInt(YunPrintInfoID)
        // Nullable strings are written as they are, so a null status, time, number or name comes
        // back as null.
        parcel.writeString(PrintStatus)
        parcel.writeString(PrintTime)
        parcel.writeString(PrintNumber)
        parcel.writeString(EmployeeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YunPrintDetailModel> {
        override fun createFromParcel(parcel: Parcel): YunPrintDetailModel {
            return YunPrintDetailModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<YunPrintDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
