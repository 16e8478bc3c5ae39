/*
 * Builds yyyy-MM-dd date strings for report filters and parses them back. Each range helper starts
 * from Calendar.getInstance(), moves fields to a week or month boundary, and formats through the
 * shared YYYYMMDDSDF. setFilterTime maps a label to a start and end pair taken from these helpers,
 * with weeks running Monday to Sunday. Parse failures are printed and replaced by a fallback value
 * instead of being thrown.
 */
package com.melmelia.easycrm.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

val YYYYMMDDSDF: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
val YYYYMMDDHMS: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

fun getToday(): String = YYYYMMDDSDF.format(Date(System.currentTimeMillis()))

fun getDetailToday(): String = YYYYMMDDHMS.format(Date(System.currentTimeMillis()))

/**
 * Unparsable input returns the current moment instead of throwing, so callers such as after() end
 * up comparing against now.
 */
fun getDateFromDateString(date: String): Date {
    val format = SimpleDateFormat("yyyy-MM-dd")
    return try {
        format.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        Date()
    }
}

fun getTimeFromDate(date: Date): String {
    return YYYYMMDDSDF.format(date)
}

/**
 * 获取时间的年份
 */
fun getThisTimeYear(strDate: String): Int {
    // Returns 0 when strDate does not parse.
    return try {
        val date = YYYYMMDDSDF.parse(strDate)
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.get(Calendar.YEAR)
    } catch (e: ParseException) {
        e.printStackTrace()
        0
    }
}

/**
 * 获取时间的月
 */
fun getThisTimeMonth(strDate: String): Int {
    return try {
        val date = YYYYMMDDSDF.parse(strDate)
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        // Calendar.MONTH is zero-based, so a date in January returns 0 and one in December returns
        // 11.
        calendar.get(Calendar.MONTH)
    } catch (e: ParseException) {
        e.printStackTrace()
        0
    }
}

/**
 * 获取时间的天
 */
fun getThisTimeDay(strDate: String): Int {
    return try {
        val date = YYYYMMDDSDF.parse(strDate)
        val calendar = Calendar.getInstance()
        calendar.setTime(date)
        calendar.get(Calendar.DAY_OF_MONTH)
    } catch (e: ParseException) {
        e.printStackTrace()
        0
    }
}

/**
 * 获取指定时间的前一天
 */
fun getYesterday(): String {
    val today = Calendar.getInstance()
    today.add(Calendar.DAY_OF_MONTH, -1)
    val yesterday = today.time
    return YYYYMMDDSDF.format(yesterday)
}

/**
 * 获取本周的周一
 */
fun getMondayOfThisWeek(): String {
    val calendar = Calendar.getInstance()
    calendar.firstDayOfWeek = Calendar.MONDAY
    // DAY_OF_WEEK 1 is Sunday, and stepping back to Saturday first makes a Sunday count as the
    // last day of its Monday-to-Sunday week rather than the start of the next one.
    if (calendar[Calendar.DAY_OF_WEEK] == 1) {
        calendar.add(Calendar.DAY_OF_MONTH, -1)
    }
    calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
    return YYYYMMDDSDF.format(calendar.time)
}

/**
 * 获取本周的周日
 */
fun getSundayOfThisWeek(): String {
    val calendar = Calendar.getInstance()
    calendar.firstDayOfWeek = Calendar.MONDAY
    if (calendar[Calendar.DAY_OF_WEEK] == 1) {
        calendar.add(Calendar.DAY_OF_MONTH, -1)
    }
    calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
    return YYYYMMDDSDF.format(calendar.time)
}

/**
 * 获得上周的周一
 */
fun getMondayOfLastWeek(): String {
    val calendar = Calendar.getInstance()
    calendar.firstDayOfWeek = Calendar.MONDAY
    if (calendar[Calendar.DAY_OF_WEEK] == 1) {
        calendar.add(Calendar.DAY_OF_MONTH, -1)
    }
    calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
    // The week shift comes after the Monday is fixed, so the result lies exactly seven days before
    // this week's Monday.
    calendar.add(Calendar.WEEK_OF_YEAR, -1)
    return YYYYMMDDSDF.format(calendar.time)
}

/**
 * 获得上周的周日
 */
fun getSundayOfLastWeek(): String {
    val calendar = Calendar.getInstance()
    calendar.firstDayOfWeek = Calendar.MONDAY
    if (calendar[Calendar.DAY_OF_WEEK] == 1) {
        calendar.add(Calendar.DAY_OF_MONTH, -1)
    }
    calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
    calendar.add(Calendar.WEEK_OF_YEAR, -1)
    return YYYYMMDDSDF.format(calendar.time)
}

/**
 * 获得本月的第一天
 */
fun getThisMonthFirst(): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, 0)
    calendar[Calendar.DAY_OF_MONTH] = 1
    return YYYYMMDDSDF.format(calendar.time)
}

/**
 * 获得本月的最后一天
 */
fun getThisMonthLast(): String {
    val calendar = Calendar.getInstance()
    // getActualMaximum gives the month's real length, 28 to 31, so in a leap year February ends on
    // day 29.
    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    return YYYYMMDDSDF.format(calendar.time)
}

/**
 * 获得上月的第一天
 */
fun getLastMonthFirst(): String {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.MONTH, -1)
    calendar[Calendar.DAY_OF_MONTH] = 1
    return YYYYMMDDSDF.format(calendar.time)
}

/**
 * 获得上月的最后一天
 */
fun getLastMonthLast(): String {
    val calendar = Calendar.getInstance()
    // Day 0 is out of range, and the lenient Calendar rolls it back to the last day of the
    // previous month; for example, any day in March gives the last day of February.
    calendar[Calendar.DAY_OF_MONTH] = 0
    return YYYYMMDDSDF.format(calendar.time)
}

/**
 * 获得两个月前那个月的第一天
 */
fun getLast2MonthFirst(): String {
    val calendar = Calendar.getInstance()
    // The day is set to 1 before going back two months, so in month M the result is day 1 of month
    // M-2; paired with getThisMonthLast, this spans three calendar months.
    calendar[Calendar.DAY_OF_MONTH] = 1
    calendar.add(Calendar.MONTH, -2)
    return YYYYMMDDSDF.format(calendar.time)
}

/**
 * 设置筛选的时间
 */
fun setFilterTime(time: String): Pair<String, String> {
    // Both ends default to today, which is also what any label not matched below returns.
    var startTime: String = getToday()
    var endTime: String = getToday()
    when (time) {
        "今日" -> {
            startTime = getToday()
            endTime = getToday()
        }
        "本周" -> {
            startTime = getMondayOfThisWeek()
            endTime = getSundayOfThisWeek()
        }
        "本月" -> {
            startTime = getThisMonthFirst()
            endTime = getThisMonthLast()
        }
        "上周" -> {
            startTime = getMondayOfLastWeek()
            endTime = getSundayOfLastWeek()
        }
        "上月" -> {
            startTime = getLastMonthFirst()
            endTime = getLastMonthLast()
        }
        "近三个月" -> {
            startTime = getLast2MonthFirst()
            endTime = getThisMonthLast()
        }
        "昨日" -> {
            startTime = getYesterday()
            endTime = getYesterday()
        }
    }
    return Pair(first = startTime, second = endTime)
}

/**
 * This is true only if date1 is strictly later than date2; both strings go through
 * getDateFromDateString, so an unparsable one stands for the current moment.
 */
fun after(date1: String, date2: String): Boolean {
    val latterDate = getDateFromDateString(date1)
    val formerDate = getDateFromDateString(date2)
    return latterDate.after(formerDate)
}
