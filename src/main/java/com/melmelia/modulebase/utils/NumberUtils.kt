/*
 * Parses strings to Double or Int and returns 0 for null or unparsable text instead of throwing.
 */
package com.melmelia.modulebase.utils

import kotlin.jvm.JvmStatic

/**
 * @Description : 数字相关工具类
 *
 */
object NumberUtils {

    /**
     * 安全转换Double
     */
    @JvmStatic
    @JvmName("toDoubleSafetyOf")
    fun toDoubleSafety(text: String?): Double = text.toDoubleSafety()

    fun String?.toDoubleSafety(): Double {
        if (this == null) return 0.0
        return try {
            this.toDouble()
        } catch (ex: Exception) {
            0.0
        }
    }

    /**
     * 安全转换Int
     */
    @JvmStatic
    fun String?.toIntSafety(): Int {
        if (this == null) return 0
        return try {
            // toInt rejects decimals, so "1.5" becomes 0.
            this.toInt()
        } catch (ex: Exception) {
            0
        }
    }

}
