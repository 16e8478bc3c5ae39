/*
 * Holds the helpers and data types behind print preview: a text size chosen from the paper width
 * string, a width measure where each character in the listed CJK, full-width or general
 * punctuation blocks counts as two columns and any other character as one, and greedy line
 * splitting built on that measure. The preview entities implement PrintAndPreviewEntity, so one
 * preview list can mix titles, single lines, tables, dividers, images and wraps. Each entity
 * writes its fields to a Parcel in a fixed order, and its CREATOR reads them back in that same
 * order. Table rows are built from TextAndPositionPreviewEntity cells, which are Parcelable but
 * are not preview entities themselves.
 */
package com.melmelia.easycrm.ui.print

import android.os.Parcel
import android.os.Parcelable

object PrintPreviewUtils {
    /**
     * 获取预览打印的文本大小
     */
    fun getPreViewTextSize(printerPoperWidth: String): Float {
        // Unknown widths fall back to the 58mm size, and narrower paper gets the largest preview
        // text: 58mm gives 14, 80mm gives 12 and 110mm gives 10.
        return when (printerPoperWidth) {
            "58mm" -> 14F
            "80mm" -> 12F
            "110mm" -> 10F
            else -> 14F
        }
    }

    /**
     * Greedily packs characters into chunks whose weighted width, counted as in
     * getStringPrintWidth, stays at or below splitWidth. For example, with splitWidth 4 and
     * content "ab" followed by two Chinese characters: a and b reach 2 and the first Chinese
     * character reaches 4, so it stays. The second would reach 6, so "ab" plus the first character
     * is emitted, and a new chunk starts at width 2. A single character wider than splitWidth
     * still gets a chunk of its own, so no chunk is empty, but one may exceed the limit. Empty
     * content gives an empty list.
     */
    fun splitStringBylength(content: String, splitWidth: Int): List<String> {
        val list = mutableListOf<String>()
        val strArray = content.toCharArray()
        var cubLength = 0
        var temp = ""
        for (i in strArray.indices) {
            val length = if (isChinese(strArray[i])) {
                2
            } else {
                1
            }
            cubLength += length
            if (cubLength > splitWidth) {
                // This check matters when the very first character already exceeds splitWidth, so
                // that no empty chunk is added.
                if (temp.isNotEmpty()) {
                    list.add(temp)
                }
                temp = strArray[i].toString()
                // Resetting to the overflowing character's own width, not to zero, keeps that
                // character counted in the next chunk.
                cubLength = length
            } else {
                temp += strArray[i]
            }
        }
        // Flushes the last partial chunk, which the loop only emits when a later character
        // overflows.
        if (temp.isNotEmpty()) {
            list.add(temp)
        }
        return list
    }

    /**
     * Sums widths with the same two-or-one rule as splitStringBylength, so a string whose total
     * here is at most splitWidth comes back from splitStringBylength as a single chunk.
     */
    fun getStringPrintWidth(str: String): Int {
        val strArray = str.toCharArray()
        var cubLength = 0
        for (i in strArray.indices) {
            val length = if (isChinese(strArray[i])) {
                2
            } else {
                1
            }
            cubLength += length
        }
        return cubLength
    }

    /**
     * Looks at the Unicode block of one UTF-16 char, and half-width and full-width forms and
     * general punctuation also count as double width. Characters outside the Basic Multilingual
     * Plane arrive as surrogate halves, whose blocks are not in this list, so each half counts as
     * one column.
     */
    fun isChinese(c: Char): Boolean {
        val ub = Character.UnicodeBlock.of(c)
        return ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || ub === Character.UnicodeBlock.GENERAL_PUNCTUATION
    }

    interface PrintAndPreviewEntity : Parcelable {
        fun strings(): String

        /**
         * DEFAULT_TEXT_SIZE and NORMAL share 0, and LARGE_TEXT_SIZE and BOLD share 1, so a value
         * only has meaning together with the field it is stored in.
         */
        companion object{
            const val DEFAULT_TEXT_SIZE = 0
            const val LARGE_TEXT_SIZE = 1
            const val NORMAL = 0
            const val BOLD = 1
            const val ITALIC = 2
        }
    }

    /**
     * A title line whose style defaults to normal and size to large.
     */
    class TitlePreviewEntity(
        val text: String,
        val textStyle: Int = PrintAndPreviewEntity.NORMAL,
        val textSize: Int = PrintAndPreviewEntity.LARGE_TEXT_SIZE
    ) : PrintAndPreviewEntity {
        override fun strings(): String {
            return text
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(text)
            parcel.writeInt(textStyle)
            parcel.writeInt(textSize)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TitlePreviewEntity?> =
                object : Parcelable.Creator<TitlePreviewEntity?> {
                    override fun createFromParcel(parcel: Parcel): TitlePreviewEntity {
                        // Reads text, style and size in the exact order writeToParcel wrote them,
                        // and changing one side without the other shifts every later field.
                        return TitlePreviewEntity(
                            parcel.readString(),
                            parcel.readInt(),
                            parcel.readInt()
                        )
                    }

                    override fun newArray(i: Int): Array<TitlePreviewEntity?> {
                        return arrayOfNulls(i)
                    }
                }
        }
    }

    /**
     * A line of text with a style but no size field, so it parcels as one string followed by one
     * int.
     */
    class TextSignleLinePrintPreviewEntity(
        val text: String,
        val textStyle: Int = PrintAndPreviewEntity.NORMAL
    ) : PrintAndPreviewEntity {
        override fun strings(): String {
            return text
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeString(text)
            parcel.writeInt(textStyle)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextSignleLinePrintPreviewEntity?> =
                object : Parcelable.Creator<TextSignleLinePrintPreviewEntity?> {
                    override fun createFromParcel(parcel: Parcel): TextSignleLinePrintPreviewEntity{
                        return TextSignleLinePrintPreviewEntity(
                            parcel.readString(),
                            parcel.readInt()
                        )
                    }

                    override fun newArray(i: Int): Array<TextSignleLinePrintPreviewEntity?> {
                        return arrayOfNulls(i)
                    }
                }
        }
    }

    /**
     * A table cell placed by its left offset, carrying a length and a maxWidth. It implements only
     * Parcelable, so it is held inside TextTablePrintPreviewEntity rather than placed directly in
     * a preview list, and toString plays the part of strings().
     */
    class TextAndPositionPreviewEntity(
        val text: String,
        val left: Int,
        val textStyle: Int = PrintAndPreviewEntity.NORMAL,
        val length: Int,
        val maxWidth: Int
    ) :Parcelable{
        override fun toString(): String {
            return text
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeString(text)
            parcel.writeInt(left)
            parcel.writeInt(textStyle)
            parcel.writeInt(length)
            parcel.writeInt(maxWidth)
        }

        companion object {
            @JvmField
            val CREATOR = object  : Parcelable.Creator<TextAndPositionPreviewEntity> {
                override fun createFromParcel(parcel: Parcel): TextAndPositionPreviewEntity {
                    return TextAndPositionPreviewEntity(
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(i: Int): Array<TextAndPositionPreviewEntity?> {
                    return arrayOfNulls(i)
                }
            }
        }
    }

    class TextTablePrintPreviewEntity(
        val textPreviewList: List<TextAndPositionPreviewEntity>
    ) : PrintAndPreviewEntity {
        /**
         * Joins every cell's text with no separator, so an empty table yields an empty string.
         */
        override fun strings(): String {
            var text = ""
            for (item in textPreviewList) {
                text += item.toString()
            }
            return text
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            // The count goes first so that createFromParcel knows how many cells follow, and each
            // cell then writes its five fields inline with no per-item header.
            parcel.writeInt(textPreviewList.size)
            for (entity in textPreviewList) {
                entity.writeToParcel(parcel, 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TextTablePrintPreviewEntity> {
                override fun createFromParcel(parcel: Parcel): TextTablePrintPreviewEntity {
                    val len = parcel.readInt()
                    val list = ArrayList<TextAndPositionPreviewEntity>(len)
                    // Counting down from len to 1 only makes the loop run len times. Cells come
                    // back in write order because each read consumes the next cell in the parcel,
                    // and a count of zero gives an empty table.
                    for (i in len downTo 1) {
                        list.add(TextAndPositionPreviewEntity.CREATOR.createFromParcel(parcel))
                    }
                    return TextTablePrintPreviewEntity(list)
                }

                override fun newArray(i: Int): Array<TextTablePrintPreviewEntity?> {
                    return arrayOfNulls(i)
                }

            }
        }
    }

    /**
     * A divider line: strings() returns itemDividingText, while text is only carried and parceled
     * alongside it.
     */
    class DividerLinePrintPreviewEntity(
        val itemDividingText: String,
        val text: String
    ) : PrintAndPreviewEntity {
        override fun strings(): String {
            return itemDividingText
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeString(itemDividingText)
            parcel.writeString(text)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DividerLinePrintPreviewEntity> {
                override fun createFromParcel(parcel: Parcel): DividerLinePrintPreviewEntity {
                    return DividerLinePrintPreviewEntity(parcel.readString(), parcel.readString())
                }

                override fun newArray(i: Int): Array<DividerLinePrintPreviewEntity?> {
                    return arrayOfNulls(i)
                }
            }
        }
    }

    class ImagePrintPreviewEntity(
        val url: String,
        val position: Int,
        val width: Int,
        val height: Int,
        val pathType: Int
    ) : PrintAndPreviewEntity {
        override fun strings(): String {
            // Joins url and position with an underscore, so the same image at different positions
            // gives different strings.
            return "${url}_$position"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeString(url)
            parcel.writeInt(position)
            parcel.writeInt(width)
            parcel.writeInt(height)
            parcel.writeInt(pathType)
        }

        companion object {
            /**
             * pathType takes one of these three path constants, and position takes one of LEFT,
             * CENTER and RIGHT. They are plain ints and are not checked when the entity is built.
             */
            const val REMOTE_PATH = 0
            const val LOCAL_PATH = 1
            const val QRCODE_PATH = 2

            const val LEFT = 0
            const val CENTER = 1
            const val RIGHT = 2

            @JvmField
            val CREATOR: Parcelable.Creator<ImagePrintPreviewEntity?> =
                object : Parcelable.Creator<ImagePrintPreviewEntity?> {
                    override fun createFromParcel(parcel: Parcel): ImagePrintPreviewEntity {
                        return ImagePrintPreviewEntity(
                            parcel.readString(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readInt()
                        )
                    }

                    override fun newArray(i: Int): Array<ImagePrintPreviewEntity?> {
                        return arrayOfNulls(i)
                    }
                }
        }
    }

    /**
     * A marker entry with no fields, whose strings() returns a fixed label.
     */
    class WrapPrintPreviewEntity : PrintAndPreviewEntity {
        override fun strings(): String {
            return "WrapPrint"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            // Writes a single nonzero flag. createFromParcel builds an instance only when the flag
            // it reads is nonzero and otherwise returns null.
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WrapPrintPreviewEntity> {
                override fun createFromParcel(parcel: Parcel): WrapPrintPreviewEntity? {
                    var obj: WrapPrintPreviewEntity? = null
                    if (parcel.readInt() != 0) {
                        obj = WrapPrintPreviewEntity()
                    }
                    return obj
                }

                override fun newArray(i: Int): Array<WrapPrintPreviewEntity?> {
                    return arrayOfNulls(i)
                }

            }
        }
    }
}
