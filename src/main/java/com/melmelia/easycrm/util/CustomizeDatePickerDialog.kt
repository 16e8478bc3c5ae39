package com.melmelia.easycrm.util

import android.app.DatePickerDialog
import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A date picker that starts on [date] ("yyyy-MM-dd"; today when empty or unreadable) and hands
 * the picked day to [action] in the same format. The dialog may be kept and shown again after
 * [updateTime] moves it to another date.
 */
class CustomizeDatePickerDialog(
    context: Context,
    date: String,
    action: (String) -> Unit
) : DatePickerDialog(
    context,
    { _, year, month, dayOfMonth -> action(format(year, month, dayOfMonth)) },
    2000, 0, 1
) {

    init {
        updateTime(date)
    }

    /** Moves the picker to [date] ("yyyy-MM-dd"); an empty or unreadable date selects today. */
    fun updateTime(date: String) {
        val calendar = parse(date)
        updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    companion object {
        private const val PATTERN = "yyyy-MM-dd"

        private fun parse(date: String): Calendar {
            val calendar = Calendar.getInstance()
            if (date.isNotBlank()) {
                try {
                    val format = SimpleDateFormat(PATTERN, Locale.getDefault()).apply { isLenient = false }
                    // a longer value such as "yyyy-MM-dd HH:mm:ss" is read by its date part
                    format.parse(date.trim().take(PATTERN.length))?.let { calendar.time = it }
                } catch (e: ParseException) {
                    // keep today
                }
            }
            return calendar
        }

        private fun format(year: Int, month: Int, dayOfMonth: Int): String =
            String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)
    }
}
