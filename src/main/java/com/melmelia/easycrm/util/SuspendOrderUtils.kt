/*
 * Keeps at most one suspended order per order type in the default store, as JSON under a key built
 * from that type. Saving overwrites the earlier draft for that type, reading returns null when
 * none is stored, and needSuspend lists the nine types that take part.
 */
package com.melmelia.easycrm.util

import android.util.Log
import com.melmelia.easycrm.data.model.OrderType

object SuspendOrderUtils {
    /**
     * 挂单工具类
     */
    fun trySuspendOrder(vchType: Int, entity: Any): Boolean {
        Log.e("SuspendOrderUtils", "开始挂单------> ${OrderType.getName(vchType)}")
        return encode(getSuspendOrderKey(vchType), entity)
    }

    fun <T> tryGetSuspendedOrder(vchType: Int, type: Class<T>): T? {
        Log.e("SuspendOrderUtils", "获取挂单------> ${OrderType.getName(vchType)}")
        return decodeClass(getSuspendOrderKey(vchType), type)
    }

    fun cleanSuspendedOrder(vchType: Int) {
        Log.e("SuspendOrderUtils", "清除挂单------> ${OrderType.getName(vchType)}")
        removeValueForKey(getSuspendOrderKey(vchType))
    }

    fun removeAllSuspendedOrder() {
        (allKeys() ?: arrayOf()).filter { it.contains("_Suspend") }.forEach {
            removeValueForKey(it)
        }
    }

    /**
     * An unknown vchType makes find return null, so the key becomes null_null_Suspend;
     * removeAllSuspendedOrder depends on every key built here containing _Suspend.
     */
    private fun getSuspendOrderKey(vchType: Int): String {
        val type = OrderType.find(vchType)
        return "${type?.n}_${type?.id}_Suspend"
    }

    fun needSuspend(vchType: Int): Boolean {
        return arrayListOf(
            OrderType.XSD.id,
            OrderType.JHD.id,
            OrderType.XSTH.id,
            OrderType.JHTD.id,
            OrderType.QTRKD.id,
            OrderType.QTCKD.id,
            OrderType.BYD.id,
            OrderType.BSD.id,
            OrderType.PDD.id,
        ).contains(vchType)
    }
}
