/*
 * Turns one product into an ordered list of preview/print entries. Field order and visibility come
 * from LabelPrintInit, each text line's caption comes from LabelPrintInit2, and the two are
 * matched by field id. Each visible field becomes a "caption：value" text entry, except the barcode
 * field, which becomes an image entry carrying the barcode string. Width helpers count a Chinese
 * character as two columns and one column for anything else. setName reads printSettingInit2,
 * which fetchOrderPrintPreviewData assigns first; calling setName before any fetch throws
 * UninitializedPropertyAccessException.
 */
package com.melmelia.easycrm.ui.print.labelprint

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.melmelia.easycrm.data.model.LabelPrintPType
import com.melmelia.easycrm.data.model.labelPrint.LabelPrintEntity2
import com.melmelia.easycrm.data.model.labelPrint.LabelPrintFieldEnum
import com.melmelia.easycrm.ui.print.printcmd.PrinterWriter
import com.melmelia.easycrm.util.today

object LabelPrintPreviewHelper {
    /**
     * Both settings holders are created anew on every fetchOrderPrintPreviewData call.
     */
    private  lateinit  var printSettingInit: LabelPrintInit
    private  lateinit  var printSettingInit2: LabelPrintInit2

    fun fetchOrderPrintPreviewData(pType: LabelPrintPType, context: Context) : List<PrintAndPreviewEntity>{
        val printData = ArrayList<PrintAndPreviewEntity>()
        printSettingInit= LabelPrintInit()
        printSettingInit2= LabelPrintInit2()
         // Only entries whose show flag is set in LabelPrintInit produce output, in that list's
         // order.
         val listData = printSettingInit.getSetting().filter { it.show }
        listData.forEach {
            // Each branch puts the caption prefix before the product value; when LabelPrintInit2
            // has no shown entry for the id, the prefix is empty and only the value remains. The
            // barcode id falls through to else and yields an empty string.
            val content= when (it.id) {
                LabelPrintFieldEnum.PFullName.id ->{
                    "${setName(LabelPrintFieldEnum.PFullName.id)}${pType.pTypeName}"
                }
                LabelPrintFieldEnum.PUserCode.id ->{
                    "${setName(LabelPrintFieldEnum.PUserCode.id)}${pType.pUserCode}"
                }
                LabelPrintFieldEnum.PUnit.id ->{
                    "${setName(LabelPrintFieldEnum.PUnit.id)}${pType.uname}"
                }
                LabelPrintFieldEnum.PUnitRelations.id ->{
                    "${setName(LabelPrintFieldEnum.PUnitRelations.id)}${pType.uRate}"
                }
                LabelPrintFieldEnum.PRetailPrice.id ->{
                    "${setName(LabelPrintFieldEnum.PRetailPrice.id)}${pType.lsj}"
                }
                LabelPrintFieldEnum.PResetPriceOne.id ->{
                    "${setName(LabelPrintFieldEnum.PResetPriceOne.id)}${pType.ysj1}"
                }
                LabelPrintFieldEnum.PResetPriceTwo.id ->{
                    "${setName(LabelPrintFieldEnum.PResetPriceTwo.id)}${pType.ysj2}"
                }
                LabelPrintFieldEnum.PResetPriceThree.id ->{
                    "${setName(LabelPrintFieldEnum.PResetPriceThree.id)}${pType.ysj3}"
                }
                LabelPrintFieldEnum.PLastDisPrice.id ->{
                    "${setName(LabelPrintFieldEnum.PLastDisPrice.id)}${pType.zhj}"
                }
                LabelPrintFieldEnum.PLowestPrice.id ->{
                    "${setName(LabelPrintFieldEnum.PLowestPrice.id)}${pType.zdsj}"
                }
                // The print-time line uses today, not a product field.
                LabelPrintFieldEnum.PTime.id ->{
                    "${setName(LabelPrintFieldEnum.PTime.id)}${today}"
                }
                LabelPrintFieldEnum.PSTANDARD.id ->{
                    "${setName(LabelPrintFieldEnum.PSTANDARD.id)}${pType.standard}"
                }
                LabelPrintFieldEnum.PTYPE.id ->{
                    "${setName(LabelPrintFieldEnum.PTYPE.id)}${pType.type}"
                }
                else -> {
                ""}
                }
            // The barcode field adds an image entry; its content is empty, so no text line follows
            // it.
            if(it.id==LabelPrintFieldEnum.PBarCode.id){
                printData.add(ImagePrintPreviewEntity(pType.barCode))
            }
            // Empty content, from the barcode field or any unrecognised id, adds no text row.
            if(content.isNotEmpty())
                printData.add(TextSignleLinePrintPreviewEntity(content))
        }
        return printData
    }

    //设置打印名称
    fun setName(id:Int):String{
        val list = arrayListOf<LabelPrintEntity2>()
        val getSetting =printSettingInit2.getSetting().filter { it.show }
        getSetting.forEach {
            if(it.show&&it.id==id){
                list.add(it)
            }
        }
        var content = ""
        list.forEach {
            content += it.showName + "："
        }
        return content
    }


    /**
     * Greedily breaks text into lines at most splitWidth columns wide. For example, "ab中文c" with
     * width 5: a→1, b→2, 中→4, 文→6 exceeds 5, so "ab中" is closed and the next line starts with "文"
     * at 2; c→3 gives the final line "文c". Empty input returns an empty list.
     */
    fun splitStringBylength(content: String, splitWidth: Int): List<String> {
        val result = ArrayList<String>()
        val contentLength = content.toCharArray()
        var currentStringPrintWidth = 0
        var currentPivotStatement = ""
        contentLength.forEach {
            var incrementWidth = 1
            if (PrinterWriter.isChinese(it)) incrementWidth = 2
            currentStringPrintWidth += incrementWidth
            if (currentStringPrintWidth > splitWidth) {
                result.add(currentPivotStatement)
                // The new line starts with the width of the character that overflowed, since that
                // character opens it.
                currentStringPrintWidth = incrementWidth
                currentPivotStatement = (it).toString()
            } else {
                currentPivotStatement += (it).toString()
            }
        }
        // Adds the last partial line, which no overflow has closed.
        if (currentPivotStatement.isNotEmpty()) result.add(currentPivotStatement)
        return result
    }

    fun getStringPrintWidth(str: String): Int {
        // Uses the same column rule as splitStringBylength; for example, "中a" measures 3.
        return str.toCharArray().sumOf { (if (PrinterWriter.isChinese(it)) 2 else 1).toInt() }
    }


    /**
     * A text entry; only its text is written to and read from the Parcel.
     */
    class TextSignleLinePrintPreviewEntity(val text: String): PrintAndPreviewEntity {

        //系统回调，描述当前接口包含特殊对象的编组
        override fun describeContents(): Int {
            return 0
        }

        //系统回调，序列化
        override fun writeToParcel(dest: Parcel, flags: Int) {
            //向Parcel中序列化此对象的值
            dest.writeString(text)
        }

        //反序列化，parcelable接口的规则，要求被序列化的对象必须要有一个名字为CREATOR的静态成员
        //系统通过这个对象来判断传递的是哪个类，并构建一个那个类的对象。
        companion object CREATOR : Parcelable.Creator<TextSignleLinePrintPreviewEntity> {
            override fun createFromParcel(parcel: Parcel): TextSignleLinePrintPreviewEntity {
                // Reads the single string written by writeToParcel; !! throws if that string comes
                // back null.
                return TextSignleLinePrintPreviewEntity(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TextSignleLinePrintPreviewEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * An image entry holding the barcode string; the adapter encodes it into a bitmap when it
     * binds the row.
     */
    class ImagePrintPreviewEntity(val content: String): PrintAndPreviewEntity {

        //系统回调，描述当前接口包含特殊对象的编组
        override fun describeContents(): Int {
            return 0
        }

        //系统回调，序列化
        override fun writeToParcel(dest: Parcel, flags: Int) {
            //向Parcel中序列化此对象的值
            dest.writeString(content)
        }

        //反序列化，parcelable接口的规则，要求被序列化的对象必须要有一个名字为CREATOR的静态成员
        //系统通过这个对象来判断传递的是哪个类，并构建一个那个类的对象。
        companion object CREATOR : Parcelable.Creator<ImagePrintPreviewEntity> {
            override fun createFromParcel(parcel: Parcel): ImagePrintPreviewEntity {
                return ImagePrintPreviewEntity(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ImagePrintPreviewEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A common Parcelable type for both entries; the adapter tells them apart by concrete class.
     */
    interface PrintAndPreviewEntity : Parcelable
}
