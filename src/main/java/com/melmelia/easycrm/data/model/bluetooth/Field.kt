/*
 * Holds one print field's layout and content; Value, LineNum, MarginLeft, DataLength and
 * DataHeight are mutable so they can be set after construction, and the companion supplies shared
 * integer codes.
 */
package com.melmelia.easycrm.data.model.bluetooth

/**
 *  @projectName：EasyCRM
 *  @description：单个字段
 */
data class Field(
    val DBDataField: String,
    var DataLength: Int,
    var DataHeight: Int,
    val DataType: Int,
    val Digit: Int,
    val DisName: String,
    val DisplayStyle: Int,
    val FieldName: String,
    val FieldType: Int,
    val FontSize: Int,
    val FontStyle: Int,
    val ID: String,
    val PrintEdition: Int,
    val VchType: Int,
    var Value: String = "",
    var LineNum: Int = 0,
    var MarginLeft: Int,
) {
    // 伴生对象：定义常用常量（对齐方式、字体加粗、字号）
    companion object {
        /**
         * LEFT, DEFAULT and TEXT_SIZE_DEFAULT all equal 0, so a zero code means a different one of
         * them depending on which property holds it.
         */
        const val LEFT = 0
        const val CENTER = 1
        const val RIGHT = 2
        const val DEFAULT = 0
        const val BOLD = 1
        const val TEXT_SIZE_DEFAULT = 0
        const val TEXT_SIZE_LARGE = 1
    }
}
