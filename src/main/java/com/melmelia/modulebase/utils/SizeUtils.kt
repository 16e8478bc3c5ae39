/*
 * Converts between dp and px through utilcode and returns whole numbers.
 */
package com.melmelia.modulebase.utils

/**
 * 页面: 尺寸工具类
 */
object SizeUtils {
    fun dp2px(dp: Float): Int {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dp)
    }

    fun px2dp(px: Float): Int {
        return com.blankj.utilcode.util.SizeUtils.px2dp(px)
    }
}
