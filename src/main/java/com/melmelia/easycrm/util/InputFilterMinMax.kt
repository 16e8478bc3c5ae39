package com.melmelia.easycrm.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the resulting text is a number between [min] and [max] (inclusive).
 * Intermediate text that can still grow into a valid number ("", "-" when negatives are allowed,
 * a trailing ".") is let through.
 */
class InputFilterMinMax(private val min: Double, private val max: Double) : InputFilter {

    constructor(min: Double, max: Int) : this(min, max.toDouble())

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest)
            .replace(dstart, dend, source.subSequence(start, end).toString())
            .toString()
        if (result.isEmpty()) return null
        if (result == "-") return if (min < 0) null else ""
        if (result == ".") return null
        val value = result.toDoubleOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
