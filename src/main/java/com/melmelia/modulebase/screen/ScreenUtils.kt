/*
 * Forwards app screen width and height queries to utilcode's ScreenUtils.
 */
package com.melmelia.modulebase.screen

object ScreenUtils {

    @JvmStatic
    fun getAppScreenWidth() = com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth()

    @JvmStatic
    fun getAppScreenHeight() = com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight()

}
