/*
 * Keeps the on or off state of the morning and night news reminders as two boolean preferences,
 * read and written through PrefHelper.
 */
package com.ixvodor.browser.news

import com.ixvodor.browser.common.PrefHelper

object NewsReminderHelper {
    const val KEY_MORNING_REMINDER = "morning_reminder"
    const val KEY_NIGHT_REMINDER = "night_reminder"

    fun isMorningReminderOpen(): Boolean {
        // A key that has never been written reads as true, so both reminders count as on until the
        // user turns them off.
        return PrefHelper.read(KEY_MORNING_REMINDER, true)
    }
    fun isNightReminderOpen(): Boolean {
        return PrefHelper.read(KEY_NIGHT_REMINDER, true)
    }

    fun setMorningReminderStatus(open: Boolean) {
        PrefHelper.write(KEY_MORNING_REMINDER, open)
    }
    fun setNightReminderStatus(open: Boolean) {
        PrefHelper.write(KEY_NIGHT_REMINDER, open)
    }
}
