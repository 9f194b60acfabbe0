/*
 * Stateless date helpers built on Calendar and SimpleDateFormat, each reading the device clock and
 * default time zone when called. Day-of-week codes run from Monday=1 to Sunday=7 in both
 * getCurrentDates and getWeekDates. getFriendTimeStr picks its wording with the MINUTE, HOUR and
 * DAY constants and reads the text through Global.cxt.
 */
package com.ixvodor.base.utils

import com.ixvodor.base.R
import com.ixvodor.base.cst.Global
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    /**
     * These are fixed millisecond lengths: DAY is always 86400000 and ignores daylight-saving
     * shifts.
     */
    const val MINUTE = 60*1000L
    const val HOUR = 60*60*1000L
    const val DAY = 24*60*60*1000L

    fun formatDateTime(timestamp: Long, formatter: String = "yyyy-MM-dd HH:mm:ss"): String {
        val instance = Date(timestamp)
        val simpleDateFormat = SimpleDateFormat(formatter, Locale.getDefault())
        return simpleDateFormat.format(instance)
    }

    /** 获取当前日期 */
    fun getCurrentDates(): String {
        val calendar = Calendar.getInstance()
        val date = SimpleDateFormat("yyyy/M/d", Locale.ENGLISH).format(calendar.time)
        // Maps Calendar's Sunday=1..Saturday=7 onto Monday=1..Sunday=7.
        val day = when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> 7
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> 0
        }
        // The result is wrapped in braces, so a Tuesday yields {yyyy/M/d/2} with the date filled
        // in.
        return "{${date}/${day}}"
    }


    /** 是否在两个Date之间 */
    fun inTimeRangeOfDay(nowTime: Date, startTime: Date, endTime: Date): Boolean {
        // An exact millisecond match with either bound counts as inside, so both ends are
        // inclusive. Full timestamps are compared, not just the time of day.
        if (nowTime.time == startTime.time || nowTime.time == endTime.time) {
            return true
        }
        val date = Calendar.getInstance()
        date.time = nowTime
        val begin = Calendar.getInstance()
        begin.time = startTime
        val end = Calendar.getInstance()
        end.time = endTime
        // Otherwise the time must lie strictly between the bounds, so a start later than the end
        // gives false unless an endpoint matched.
        return date.after(begin) && date.before(end)
    }

    /** 一周日期 `yyyy/M/d/{日}` */
    fun getWeekDates(): List<String> {
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.MONDAY
        // With Monday as the first day, setting DAY_OF_WEEK moves to this week's Monday, so on a
        // Sunday it goes back six days.
        cal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val sdf = SimpleDateFormat("yyyy/M/d", Locale.ENGLISH)
        val result: MutableList<String> = ArrayList()
        for (i in 0..6) {
            val date = sdf.format(cal.time)
            val day = when (cal[Calendar.DAY_OF_WEEK]) {
                Calendar.SUNDAY -> 7
                Calendar.MONDAY ->1
                Calendar.TUESDAY -> 2
                Calendar.WEDNESDAY -> 3
                Calendar.THURSDAY -> 4
                Calendar.FRIDAY -> 5
                Calendar.SATURDAY -> 6
                else -> 0
            }
            result.add("$date/${day}")
            // Advances one day per pass, giving seven entries from Monday to Sunday that end in /1
            // through /7.
            cal.add(Calendar.DATE, 1)
        }
        return result
    }

    /** 友好时间：刚刚、x分钟前、x小时前，超过一天显示日期 */
    fun getFriendTimeStr(timestamp: Long): String {
        val curTimeMillis = System.currentTimeMillis()
        val deTime = curTimeMillis - timestamp
        // A future timestamp gives a negative difference and also lands here.
        if (deTime < MINUTE) {
            return Global.cxt.getString(R.string.just_now)
        }
        if (deTime < HOUR) {
            // Whole minutes, truncated: a difference of 150000 ms gives 2.
            return Global.cxt.getString(R.string.minute_ago, deTime / MINUTE)
        }
        if (deTime < DAY) {
            return Global.cxt.getString(R.string.hour_ago, deTime / HOUR)
        }
        val calendar = Calendar.getInstance()
        // Past one day, only the month and day are shown and the year is dropped.
        calendar.timeInMillis = timestamp
        // 天
        return SimpleDateFormat("MM.dd", Locale.getDefault()).format(calendar.time)
    }

    fun isOneDayDiff(timestamp: Long) : Boolean {
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DAY_OF_YEAR]
        val year = calendar[Calendar.YEAR]
        // True when the timestamp is on the calendar day before today. This includes the previous
        // year's last day (365 or 366) when today is day 1.
        calendar.timeInMillis = timestamp
        val day2 = calendar[Calendar.DAY_OF_YEAR]
        val year2 = calendar[Calendar.YEAR]

        // 同年时间相差一天
        return (year == year2 && day - day2 == 1)
                // 不同年
                || (year - year2 == 1 && day2 == calendar.getActualMaximum(Calendar.DAY_OF_YEAR) && day == 1)
    }
}
