/*
 * Color helpers: resource ids are resolved through utilcode, and color strings go through
 * Color.parseColor.
 */
package com.melmelia.modulebase.utils

import android.graphics.Color
import androidx.annotation.ColorRes

/**
 * 颜色工具类
 */
object ColorUtils {
    fun getColor(@ColorRes id: Int) = com.blankj.utilcode.util.ColorUtils.getColor(id)

    /**
     * A string that Color.parseColor does not recognise makes it throw IllegalArgumentException.
     */
    fun parseColor(color: String): Int = Color.parseColor(color)

    fun string2Int(colorString: String) = Color.parseColor(colorString)
}
