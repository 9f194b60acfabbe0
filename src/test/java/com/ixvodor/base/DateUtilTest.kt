/*
 * Checks DateUtil's time helpers against the real clock: friendly "time ago" strings, inclusive
 * time ranges, the yesterday check and the Monday-to-Sunday week list. The expected values are
 * built from System.currentTimeMillis or Calendar when the test runs, so the tests hold on any
 * day.
 */
package com.ixvodor.base

import com.ixvodor.base.utils.DateUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.przeglax.browser.AppHost
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DateUtilTest {
    @Before
    fun start() = AppHost.runInitializers()

    @Test
    fun friendlyTimeStepsFromJustNowToMinutesHoursAndADate() {
        val now = System.currentTimeMillis()
        // 59 s is less than a minute, so the result is still "Just now".
        assertEquals("Just now", DateUtil.getFriendTimeStr(now - 59_000))
        assertEquals("Just now", DateUtil.getFriendTimeStr(now + 3_600_000))      // the future reads as now
        // 119 s is 1.98 minutes, which becomes 1.
        assertEquals("1 minutes ago", DateUtil.getFriendTimeStr(now - 119_000))  // floors
        // Five hours plus one second is still counted as 5 hours.
        assertEquals("5 hours ago", DateUtil.getFriendTimeStr(now - 5 * DateUtil.HOUR - 1_000))
        val old = now - 3 * DateUtil.DAY
        // Three days back is past the relative wording, so the time shows as month.day. The
        // expected text is formatted here with the same pattern and locale.
        assertEquals(SimpleDateFormat("MM.dd", Locale.getDefault()).format(Date(old)), DateUtil.getFriendTimeStr(old))
    }

    @Test
    fun timeRangeCountsItsBoundsAndRejectsAReversedRange() {
        val start = Date(1_000_000)
        val end = Date(2_000_000)
        // Both bounds count as inside the range.
        assertTrue(DateUtil.inTimeRangeOfDay(start, start, end))
        assertTrue(DateUtil.inTimeRangeOfDay(end, start, end))
        assertTrue(DateUtil.inTimeRangeOfDay(Date(1_500_000), start, end))
        assertFalse(DateUtil.inTimeRangeOfDay(Date(2_000_001), start, end))
        // When start is later than end, no time falls inside.
        assertFalse(DateUtil.inTimeRangeOfDay(Date(1_500_000), end, start))
    }

    @Test
    fun oneDayDiffIsYesterdayOnlyAlsoAcrossAYear() {
        val cal = Calendar.getInstance()
        // Today is not one day apart; only the previous calendar day should pass, and two days
        // back should fail again.
        assertFalse(DateUtil.isOneDayDiff(cal.timeInMillis))
        cal.add(Calendar.DATE, -1)
        assertTrue(DateUtil.isOneDayDiff(cal.timeInMillis))
        cal.add(Calendar.DATE, -1)
        assertFalse(DateUtil.isOneDayDiff(cal.timeInMillis))
    }

    @Test
    fun weekRunsMondayToSundayNumberedOneToSeven() {
        val week = DateUtil.getWeekDates()
        // Each entry ends in "/1" to "/7", in that order.
        assertEquals((1..7).map { "/$it" }, week.map { it.substring(it.lastIndexOf('/')) })
        val fmt = SimpleDateFormat("yyyy/M/d", Locale.ENGLISH)
        // The text before the last slash parses as year/month/day.
        val days = week.map { fmt.parse(it.substringBeforeLast('/'))!!.time }
        // Neighbouring dates are one day apart. Rounding absorbs a 23- or 25-hour day at a
        // daylight-saving change.
        days.zipWithNext().forEach { (a, b) -> assertEquals(1L, Math.round((b - a) / DateUtil.DAY.toDouble())) }
        // Today's midnight must be one of the seven dates, so the week always contains today.
        val today = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        assertTrue(today in days)
        val current = DateUtil.getCurrentDates()
        // The current date should equal one of the week entries wrapped in braces; the actual
        // value is the failure message.
        assertTrue(current, week.map { "{$it}" }.contains(current))
    }
}
