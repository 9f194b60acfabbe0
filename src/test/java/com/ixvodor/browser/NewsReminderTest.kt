/*
 * Checks the news reminder screen. Tapping the morning and night switches flips their stored
 * flags. The reminder work stays enqueued while either switch is on and is cancelled once both are
 * off. WorkManager is replaced by its test version, and the helpers poll because the preferences
 * and the work finish off the test thread.
 */
package com.ixvodor.browser

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.ixvodor.browser.news.NewsReminderActivity
import com.ixvodor.browser.news.NewsReminderHelper
import com.ixvodor.browser.news.NewsReminderWorker
import com.przeglax.browser.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsReminderTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    /** The reminder work's state once a run that it may be in (it posts through the notification module) is over. */
    private fun state(): WorkInfo.State? {
        // Reads the state of the unique work's last WorkInfo, or null when none exists.
        fun now() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(NewsReminderWorker.WORK_NAME).get().lastOrNull()?.state
        // Polls up to 150 × 20 ms, about 3 s. It returns the first state that is not RUNNING;
        // after the last try it returns whatever the state is then.
        repeat(150) { if (now() != WorkInfo.State.RUNNING) return now(); Thread.sleep(20) }
        return now()
    }

    /** Preferences are written in the background: waits for [expected]. */
    private fun assertSoon(expected: Boolean, actual: () -> Boolean) {
        // Polls for up to about 2 s, then asserts so that a failure shows the last value.
        repeat(100) { if (actual() == expected) return; Thread.sleep(20) }
        assertEquals(expected, actual())
    }

    @Test
    fun theSwitchesScheduleTheReminderAndCancelItOnlyWhenBothAreOff() {
        AppHost.runInitializers()
        // The test WorkManager must be installed before the activity schedules any work.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val host = AppHost().start(AppHost.intent(NewsReminderActivity::class.java.name, null, null))
        assertTrue(host.screenText().contains("Morning news"))

        // The switches ignore taps less than 600 ms apart (counted from the device's start).
        host.step("wait:700").step("tap:iv_morning_status")
        // The first tap turns morning off, so morning starts out on.
        assertSoon(false) { NewsReminderHelper.isMorningReminderOpen() }
        host.step("wait:700").step("tap:iv_morning_status")
        assertSoon(true) { NewsReminderHelper.isMorningReminderOpen() }
        // Turning morning back on leaves the work enqueued.
        assertEquals(WorkInfo.State.ENQUEUED, state())

        host.step("wait:700").step("tap:iv_night_status")
        assertSoon(false) { NewsReminderHelper.isNightReminderOpen() }
        // Night is off but morning is on, so the work stays enqueued.
        assertEquals(WorkInfo.State.ENQUEUED, state())
        host.step("wait:700").step("tap:iv_morning_status")
        // Both switches are now off, so the work is cancelled.
        assertEquals(WorkInfo.State.CANCELLED, state())
    }
}
