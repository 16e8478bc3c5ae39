/*
 * Holds one cloud-print detail record that Gson reads from JSON, with id taken from the "ID" key,
 * and that moves between Android components as a Parcelable. writeToParcel writes two ints and
 * then four nullable strings. The CREATOR reads them back in that same order, so both sides must
 * change together.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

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
    @SerializedName("ID") var id: Int,
    var yunPrintInfoID: Int,
    var printStatus: String? = null,
    var printTime: String? = null,
    var printNumber: String? = null,
    var employeeName: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(yunPrintInfoID)
        // Parcel.writeString accepts null and readString returns it, so the four optional strings
        // round-trip as null without extra flags.
        parcel.writeString(printStatus)
        parcel.writeString(printTime)
        parcel.writeString(printNumber)
        parcel.writeString(employeeName)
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
