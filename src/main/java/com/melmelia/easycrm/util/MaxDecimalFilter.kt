/*
 * Builds the text an edit would leave and drops the edit if that text has more than digit decimals
 * or exceeds max. Returning "" discards the keystroke, while returning the source keeps it.
 */
package com.melmelia.easycrm.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 输入框限制小数位数 加控制最大值
 */
class MaxDecimalFilter :InputFilter {
    /*最大数*/
    private var max = 0.00
    /*小数位数最大数*/
    private var digit = 2

    constructor(max: Double, digit: Int) {
        this.max = max
        if (max<0)this.max=0.0
        this.digit = digit
        if (digit<0)this.digit=0
    }

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        val isDot = "." == source.toString()
        if (isDot){
            // A lone dot is refused in an empty field or in one that already has a dot.
            if (dest.isNullOrEmpty() || dest.contains(".")) {
                return ""
            }
        }

        var destTxt = dest.toString()
        var sourceText = source.toString()

        // An empty source is a deletion: on an empty field it returns at once, otherwise the
        // shortened text is still checked.
        val temp = if (source.isNullOrEmpty()) {
            if (destTxt.isEmpty()) return ""
            destTxt.removeRange(dstart, dend)
        } else {
            destTxt.removeRange(dstart, dend).insert(sourceText,dstart)
        }

        val dotList = temp.split(".")
        if (dotList.size > 1 && dotList[1].length > digit) {
            return ""
        }
        // Unparsable text counts as 0.0. Example: with max 100 and digit 2, "99.9" plus "9" gives
        // "99.99", which is kept; "100" plus "1" gives "1001", which is dropped.
        if (max < (temp.toDouble())) {
            return ""
        }
        return source.toString()
    }

    //解析失败返回0.0
    private fun String.toDouble(): Double {
        try {
            return java.lang.Double.parseDouble(this)
        } catch (e: NumberFormatException) {
        }
        return 0.0
    }

    //在index处插入str
    private fun String.insert(str: String, index: Int): String {
        return substring(0, index)+str+substring(index)
    }
}
