/*
 * Bundles a template list and a cloud-print list, each optional, and carries them as a Parcelable.
 * Each list is written as a presence flag, then a count, then each element's own parcel form, with
 * the template list first. The CREATOR reads the same sequence back, rebuilding templates through
 * TemplateData.CREATOR and print entries through creatorOf<YunPrintData>(). Because both lists
 * share one stream, a wrong count in the first list shifts every read of the second.
 */
package com.melmelia.easycrm.data.model

import com.melmelia.easycrm.util.creatorOf

import android.os.Parcel
import android.os.Parcelable

/**
 * 实体类
 * 云打印模板列表信息
 * [TemplateList] 业务单据模板信息
 * [YunPrintList] 云打印信息列表
 */
data class YunPrinterAndTemplateListData(
    val templateList: List<TemplateData>?,
    val yunPrintList: List<YunPrintData>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (templateList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = templateList.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                templateList[i].writeToParcel(parcel, 0)
            }
        }
        // This flag comes after all template elements, so the reader reaches it only after
        // consuming exactly size TemplateData entries.
        if (yunPrintList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = yunPrintList.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                yunPrintList[i].writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YunPrinterAndTemplateListData> {
        override fun createFromParcel(parcel: Parcel): YunPrinterAndTemplateListData {
            return YunPrinterAndTemplateListData(
                if (parcel.readInt() != 0) {
                    // element count followed by the elements themselves
                    val size = parcel.readInt()
                    // The count sizes the ArrayList up front, and a count of zero yields an empty
                    // list rather than null.
                    ArrayList<TemplateData>(size).apply {
                        repeat(size) { add(TemplateData.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<YunPrintData>(size).apply {
                        repeat(size) { add(creatorOf<YunPrintData>().createFromParcel(parcel)) }
                    }
                } else {
                    null
                }
            )
        }

        /**
         * Framework hook for typed arrays, whose entries start as null.
         */
        override fun newArray(size: Int): Array<YunPrinterAndTemplateListData?> {
            return arrayOfNulls(size)
        }
    }
}
