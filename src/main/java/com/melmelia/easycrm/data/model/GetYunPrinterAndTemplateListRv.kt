/*
 * Wraps optional printer and template data for transport in a Parcel. A leading int flag records
 * whether obj is present, and createFromParcel reads that flag before deciding to read the nested
 * object, so both sides must stay in step.
 */
package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 云打印机及模板数据
 */
data class GetYunPrinterAndTemplateListRv(
    val obj: YunPrinterAndTemplateListData?
):BaseReturnValue(){

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 marks a following payload. A 0 alone stands for null, and nothing else is written.
        if (obj != null) {
            parcel.writeInt(1)
            obj.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }


    class Creator : Parcelable.Creator<GetYunPrinterAndTemplateListRv> {
        override fun createFromParcel(parcel: Parcel): GetYunPrinterAndTemplateListRv {
            return GetYunPrinterAndTemplateListRv(
                if (parcel.readInt() != 0)
                    YunPrinterAndTemplateListData.CREATOR.createFromParcel(parcel) as YunPrinterAndTemplateListData
                else null
            )
        }

        override fun newArray(size: Int): Array<GetYunPrinterAndTemplateListRv?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetYunPrinterAndTemplateListRv> = Creator()
    }

}
