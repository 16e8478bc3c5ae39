/*
 * Thin wrappers that pass status bar work to the blankj utilcode BarUtils, so callers in this
 * module need only this class; the Activity overload passes the activity's window.
 */
package com.melmelia.modulebase.utils

import android.app.Activity
import android.view.View
import android.view.Window

/**
 * 状态栏工具
 */
object BarUtils {
    fun setStatusBarLightMode(window: Window, isLightMode: Boolean) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(window, isLightMode)
    }

    fun setStatusBarLightMode(activity: Activity, isLightMode: Boolean) {
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(activity.window, isLightMode)
    }

    fun addMarginTopEqualStatusBarHeight(view: View) {
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(view)
    }

    /**
     * Returns the View that the library call returns, unchanged.
     */
    fun setStatusBarColor(activity: Activity, color: Int, isDecor: Boolean): View {
        return com.blankj.utilcode.util.BarUtils.setStatusBarColor(activity, color, isDecor)
    }
}
