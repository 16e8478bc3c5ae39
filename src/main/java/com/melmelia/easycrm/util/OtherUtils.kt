/*
 * Utility functions for the app's forms and order screens. The EditText extensions add focus
 * behaviour on top of any listener already set. Other helpers read stored default selections, sort
 * order type ids into groups, and build filter Parent and Child lists. The rest build product keys
 * and format stock quantities and unit conversions from a product's PTypeUnit list.
 */
package com.melmelia.easycrm.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.gson.reflect.TypeToken
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.view.filter.Child
import com.melmelia.easycrm.view.filter.Parent
import kotlin.math.abs

const val NumMax = 1000000

/**
 * Runs any existing focus listener first. On gaining focus with non-blank text, it clears the text
 * and appends it again so the cursor lands after the last character. Returns the same EditText for
 * chaining.
 */
fun EditText.putCursorAtEnd(): EditText {
    val existAction = this.onFocusChangeListener
    this.setOnFocusChangeListener { v, hasFocus ->
        existAction?.onFocusChange(v, hasFocus)
        if (v is EditText && hasFocus) {
            if (v.text.toString().trim().isNotEmpty()) {
                val tmp = v.text.toString()
                v.setText("")
                v.append(tmp)
            }
        }
    }
    return this
}

/**
 * Blank text, or text that fails to parse, gives 0.0. For example "12.5" gives 12.5 and "abc"
 * gives 0.0.
 */
fun EditText.toDouble(): Double {
    val s = this.text.toString().trim()
    return if (s.isNotEmpty()) {
        try {
            s.toDouble()
        } catch (e: Exception) {
            0.0
        }
    } else 0.0
}

fun EditText.selectEnd() {
    this.setSelection(this.text.length)
}

/**
 * Chains onto the existing focus listener. On focus a lone "0" is cleared so typing starts fresh.
 * On losing focus, blank text is set back to "0".
 */
fun EditText.changeTextAtFocus(): EditText {
    val existAction = this.onFocusChangeListener
    this.setOnFocusChangeListener { v, hasFocus ->
        existAction?.onFocusChange(v, hasFocus)
        if (v is EditText) {
            if (hasFocus) {
                if ("0" == v.text.toString().trim())
                    v.setText("")
            } else {
                if (v.text.toString().trim().isEmpty())
                    v.setText("0")
            }
        }
    }
    return this
}

/**
 * Picks the stored key from the setting type and the order type. For example, WarehouseSetting
 * with an id that outType accepts reads "OutWarehouse". Decodes a SelectData under that key and
 * returns (id, name), or two empty strings when nothing decodes.
 */
fun getDefaultSetting(type: Int, vChTypeID: Int): Pair<String, String> {
    val key = when (type) {
        CustomSetting -> {
            if (outType(vChTypeID))
                "Customer"
            else "Supplier"
        }
        WarehouseSetting -> {
            if (outType(vChTypeID))
                "OutWarehouse"
            else "InWarehouse"
        }
        ETypeSetting -> "EType"
        AccountSetting -> "AccountInfo"
        else -> ""
    }

    decodeClass(key, SelectData::class.java)?.let {
        return it.id to it.name
    }
    return Pair("", "")
}

/**
 * XSD is accepted by outType and JHD is not, so these read the "OutWarehouse" and "InWarehouse"
 * keys.
 */
fun getOutWarehouse() = getDefaultSetting(WarehouseSetting, OrderType.XSD.id)
fun getInWarehouse() = getDefaultSetting(WarehouseSetting, OrderType.JHD.id)


/**
 * 出库及退货
 */
fun outType(vChTypeID: Int) =
    vChTypeID == OrderType.XSD.id || vChTypeID == OrderType.JHTD.id || vChTypeID == OrderType.SKD.id

/**
 * 供应商
 */
fun isSupplier(vChTypeID: Int) =
    vChTypeID == OrderType.JHD.id || vChTypeID == OrderType.JHTD.id || vChTypeID == OrderType.FKD.id

/**
 * Single-choice filter: passes parentType 0, and the Intent may be null.
 */
fun assemblyFilter(
    spUtils: SPUtils, parents: MutableList<Parent>, id: String, title: String, firstItem: String,
    intent: Intent?, requestCode: Int, datas: List<Child>
) {
    assemblyBaseFilter(spUtils, parents, id, title, firstItem, intent, requestCode, datas, 0)
}

/**
 * Multi-choice filter: passes parentType 1 and requires a non-null Intent.
 */
fun assemblyMultFilter(
    spUtils: SPUtils, parents: MutableList<Parent>, id: String, title: String, firstItem: String,
    intent: Intent, requestCode: Int, datas: List<Child>
) {
    assemblyBaseFilter(spUtils, parents, id, title, firstItem, intent, requestCode, datas, 1)
}

/**
 * Builds one Parent whose first child is the "any" entry. With an Intent, the remaining children
 * come from the list stored in spUtils under the title, and the parent gets the jump target.
 * Without one, the given datas are appended as they are. The finished parent is added to parents.
 */
fun assemblyBaseFilter(
    spUtils: SPUtils,
    parents: MutableList<Parent>, id: String, title: String, firstItem: String, intent: Intent?,
    requestCode: Int, datas: List<Child>, parentType: Int
) {
    val parent = Parent()
    parent.id = id
    parent.text = title
    parent.type = parentType
    val children = arrayListOf<Child>()
    children.add(Child.getAny(parent.id, firstItem))
    if (intent != null) {
        spUtils.getListObj<Child>(
            parent.text,
            object : TypeToken<List<Child>>() {}.type
        )?.let {
            if (it.isNotEmpty()) {
                for (i in 0 until it.size) {
                    // Each stored child is copied into a new Child that is unchecked and linked to
                    // this parent's id.
                    Child().apply {
                        this.id = it[i].id
                        this.text = it[i].text
                        this.parentID = parent.id
                        this.isChecked = false
                        children.add(this)
                    }
                }
            }
        }
        parent.setJumpIntent(intent, requestCode)
    } else children.addAll(datas)
    parent.children = children
    parents.add(parent)
}

/**
 * Null or "" becomes "无". A whitespace-only string is returned unchanged.
 */
fun String?.printEmptyStr(): String {
    return if (this == null || this.isEmpty()) "无" else this
}

/**
 * 标记 有无商品
 */
fun haveCommodity(vChType: Int): Boolean {
    return vChType == OrderType.XSD.id
            || vChType == OrderType.JHD.id
            || vChType == OrderType.XSTH.id
            || vChType == OrderType.JHTD.id
            || vChType == OrderType.TJDB.id
            || vChType == OrderType.QTRKD.id
            || vChType == OrderType.QTCKD.id
            || vChType == OrderType.BSD.id
            || vChType == OrderType.BYD.id
            || vChType == OrderType.CZD.id
}

/**
 * 标记 有无资金
 */
fun haveAccount(vChType: Int): Boolean {
    return vChType == OrderType.SKD.id
            || vChType == OrderType.FKD.id
            || vChType == OrderType.YBFY.id
            || vChType == OrderType.XJFY.id
            || vChType == OrderType.TXCXZZ.id
            || vChType == OrderType.QTSR.id
}

fun notNullText(text: String?) = text ?: ""

/**
 * 先放大再还原的缩放动画
 */
fun View.enlargeAnimation(duration: Long = 150) {
    val scaleXAnim =
        ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.1f, 1f)
    val scaleYAnim = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.1f, 1f)
    val scaleAnim = AnimatorSet()
    scaleAnim.play(scaleXAnim)?.with(scaleYAnim)
    scaleAnim.duration = duration
    scaleAnim.start()
}

const val Asterisk = "***"


fun String?.emptyString() = this ?: ""

/**
 * Joins pTypeID, barCode, goodsOrderID and pStatus with "_", and adds selectUnitID when
 * isMatchUnit is set. For example, fields 12, 690, 3, 0 and 5 give "12_690_3_0_5".
 */
fun PType.getPTypeID(isMatchUnit: Boolean = true): String {
    val str = StringBuilder().run {
        this.append(this@getPTypeID.pTypeID)
        this.append("_")
        this.append(this@getPTypeID.barCode)
        this.append("_")
        this.append(this@getPTypeID.goodsOrderID)
        this.append("_")
        this.append(this@getPTypeID.pStatus.toString())
        if (isMatchUnit) {
            this.append("_")
            this.append(this@getPTypeID.selectUnitID)
        }
        this.toString()
    }
    return str
}

/**
 * Same layout as getPTypeID without the unit part, but with a fixed last field of 1 for gifts and
 * 0 for normal items.
 */
fun PType.getGiftPTypeID() = "${pTypeID}_${barCode}_${goodsOrderID}_1"
fun PType.getNormalPTypeID() = "${pTypeID}_${barCode}_${goodsOrderID}_0"

const val CustomSetting = 1000 // 往来单位
const val WarehouseSetting = 1001 // 仓库
const val ETypeSetting = 1002 // 员工
const val AccountSetting = 1003 // 账户


/**
 * Strips the sign, formats the magnitude, and puts "-" back in front. Only the unit entry whose
 * unitID equals selectUnitID adds text. With unit order 1, the quantity is shown as a decimal with
 * selectUnitName. Otherwise it shows the whole quotient in that unit, plus any remainder in the
 * first entry's unit when uRate ≥ 1. For example, 25 with uRate 12 gives 2 of that unit and the
 * formatted 1. A zero rate returns "" at once, dropping the sign.
 */
fun calcStockNum(
    pType: PType,
    stockQty: Double = pType.stockQty
): String {
    var num = stockQty
    val str = StringBuilder()
    val isNegative = num < 0
    if (isNegative) {
        num = abs(num)
    }
    if (pType.pTypeUnitList != null && pType.pTypeUnitList.isNotEmpty()) {
        pType.pTypeUnitList.forEach { (_, _, unitOrder, unitID, uRate, unit1) ->
            if (pType.selectUnitID == unitID) {
                if (unitOrder == 1) {
                    str.append(subZeroAndDotString(keepQtyDecimal(num)) + pType.selectUnitName)
                } else {
                    if (uRate == 0.0) {
                        return ""
                    }
                    val quotient = (num / uRate).toInt()
                    val remainder = num % uRate
                    str.append(quotient.toString()).append(unit1)
                    if (remainder != 0.0 && uRate >= 1) {
                        str.append(keepQtyDecimal(remainder)).append(pType.pTypeUnitList[0].unit1)
                    }
                }
            }
        }
    }
    return if (isNegative) "-$str" else str.toString()
}

/**
 * Same steps as the PType overload, with the unit list, selected unit id and name passed in
 * directly.
 */
fun calcStockNum(
    pTypeUnitList: List<PTypeUnit>?,
    selectUnitID: Int,
    selectUnitName: String?,
    stockQty: Double
): String {
    var num = stockQty
    val str = StringBuilder()
    val isNegative = num < 0
    if (isNegative) {
        num = abs(num)
    }
    if (pTypeUnitList != null && pTypeUnitList.isNotEmpty()) {
        pTypeUnitList.forEach { (_, _, unitOrder, unitID, uRate, unit1) ->
            if (selectUnitID == unitID) {
                if (unitOrder == 1) {
                    str.append(subZeroAndDotString(keepQtyDecimal(num)) + selectUnitName)
                } else {
                    if (uRate == 0.0) {
                        return ""
                    }
                    val quotient = (num / uRate).toInt()
                    val remainder = num % uRate
                    str.append(quotient.toString()).append(unit1)
                    if (remainder != 0.0 && uRate >= 1) {
                        str.append(keepQtyDecimal(remainder)).append(pTypeUnitList[0].unit1)
                    }
                }
            }
        }
    }
    return if (isNegative) "-$str" else str.toString()
}

/**
 * 按换算率从大到小拼接单位换算关系，如 1箱=12个
 */
fun calcUnit(pTypeUnitList: MutableList<PTypeUnit>?, showColor: Boolean): String {
    val str = StringBuilder()
    if (pTypeUnitList!!.size > 1) {
        pTypeUnitList.sortWith { o1, o2 -> o1.uRate.compareTo(o2.uRate) }
        val baseUnit: Double = pTypeUnitList[pTypeUnitList.size - 1].uRate

        var i = pTypeUnitList.size
        while (--i >= 0) {
            val units = pTypeUnitList[i]
            if (units.uRate == 0.0) return ""
            val rate = keepQtyDecimal(baseUnit / units.uRate)
            if (showColor) str.append("<font color='#3197ff'>$rate</font>")
            else str.append(rate)
            str.append(units.unit1)
            str.append("=")
        }
        str.deleteCharAt(str.length - 1)
    } else str.append("")
    return str.toString()
}

/**
 * The distinct JVM name avoids a clash with the extension, which compiles to the same static
 * signature.
 */
@JvmName("getPTypeIDOf")
fun getPTypeID(pType: PType, isMatchUnit: Boolean = true): String = pType.getPTypeID(isMatchUnit)
