/*
 * Checks the quiz game's rules directly on its classes rather than through the screen. It covers
 * sign-in coin sums, balance changes and stopwatch pricing in GameQuizViewModel, the sign-in
 * calendar's marked day, level-up and game over on answer results, and the daily cap on reward
 * ads. The app is booted before each test, which reopens PrefHelper's store. Preferences are
 * written through put, which polls until the value reads back.
 */
package com.elletra.game.quiz

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.elletra.game.quiz.entity.CoinSignType
import com.elletra.game.quiz.entity.SignInfo
import com.elletra.game.quiz.model.PlayerAccount
import com.elletra.game.quiz.sign.dialog.SignViewViewModel
import com.elletra.game.quiz.ui.view.ERROR
import com.elletra.game.quiz.ui.view.SUCCESS
import com.elletra.game.quiz.utils.WatchAdRewardHelper
import com.elletra.game.quiz.viewmodel.GameOver
import com.elletra.game.quiz.viewmodel.GameQuizViewModel
import com.elletra.game.quiz.viewmodel.GameUiState
import com.elletra.game.quiz.viewmodel.Upgrade
import com.ixvodor.base.utils.DateUtil
import com.ixvodor.browser.common.PrefHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import sign.ui.SignInfoLoader

@RunWith(RobolectricTestRunner::class)
class GameQuizRulesTest {
    @Before
    fun boot() {
        QuizTestCloud.boot()
    }

    /** Writes a preference and waits until it reads back (the app writes asynchronously). */
    private fun <T> put(key: String, value: T) {
        PrefHelper.write(key, value)
        // Polls up to 400 times at 5 ms, about 2 s, and returns once the value reads back.
        repeat(400) { if (PrefHelper.read(key, value) == value) return else Thread.sleep(5) }
    }

    @Test
    fun coinsAndRewards() {
        // For common and surprise days the coins are per-day coins times the day plus 80, for
        // example 20 × 3 + 80 = 140; at 447 the ad type gives its 100 flat.
        assertEquals(20 * 3 + 80, SignInfo(false, 20, 3, CoinSignType.common).coinCount)
        assertEquals(40 * 7 + 80, SignInfo(false, 40, 7, CoinSignType.surprise).coinCount)
        assertEquals(100, SignInfo(false, 100, 8, CoinSignType.ad).coinCount)
        assertEquals("Wed", SignInfo(false, 20, 3, CoinSignType.common).dayOfWeekDes)

        val vm = GameQuizViewModel()
        PlayerAccount.balance = 120
        // A negative amount lowers the balance: 120 − 30 = 90, in both PlayerAccount and the UI
        // state.
        vm.addBalance(-30)
        assertEquals(90, PlayerAccount.balance)
        assertEquals(90, vm.uiState.value.balance)
        // the stopwatch prop: one from the count while there is one, else its price in coins
        PlayerAccount.stopWatchCount = 1
        // The third bottom tool is the stopwatch; its click handler is called with a throwaway
        // View.
        val stopWatch = { vm.bottomToolsState.value[2].press.onClick(View(ApplicationProvider.getApplicationContext())) }
        stopWatch()
        assertEquals(0, PlayerAccount.stopWatchCount)
        assertEquals(90, PlayerAccount.balance)
        // With one stopwatch in stock, the press spends the stock and leaves the coins at 90.
        assertEquals(50, vm.timerState.value.countDown)
        stopWatch()
        // With no stopwatch left, the press costs 50 coins (90 → 40) and raises maxCountDown to
        // 70.
        assertEquals(40, PlayerAccount.balance)
        assertEquals(70, vm.timerState.value.maxCountDown)
        PlayerAccount.balance = 10
        stopWatch()
        // At 10 coins, below the price, the press spends nothing.
        assertEquals(10, PlayerAccount.balance)
    }

    @Test
    fun theSignInCalendarMarksTheFirstUnclaimedDayOnceADay() = runBlocking {
        val week = DateUtil.getWeekDates()
        val today = "${DateUtil.getCurrentDates()}/key"
        week.forEach { put(it, false) }
        // Every day of the week starts unclaimed and today's key starts empty.
        put(today, "")
        val vm = SignViewViewModel()
        // Reruns the loader, idles the main looper so its state update lands, and returns the week
        // indices marked true.
        suspend fun marked(): List<Int> {
            SignInfoLoader(vm).load()
            shadowOf(Looper.getMainLooper()).idle()
            return week.indices.filter { vm.signInfoState.value!![week[it]] == true }
        }
        assertEquals(listOf(0), marked())
        put(week[0], true)
        put(today, "xxxx")
        // Marking day 0 claimed and setting today's key still leaves only index 0 marked, so the
        // mark moves at most once a day.
        assertEquals(listOf(0), marked())
    }

    @Test
    fun theLastRightAnswerLevelsUpAndAWrongOneEndsTheGame() {
        val vm = GameQuizViewModel()
        val level = PlayerAccount.level
        // Step 3 of 3 is the last question, so a right answer there levels up; at 496, step 2 of 3
        // does not.
        vm._uiState.value = GameUiState(level = level, step = 3, total = 3)
        vm.setQuestionResult(SUCCESS)
        assertEquals(Upgrade, vm.uiState.value.state)
        assertEquals(level + 1, vm.uiState.value.level)
        vm._uiState.value = GameUiState(level = 5, step = 2, total = 3)
        vm.setQuestionResult(SUCCESS)
        assertFalse(vm.uiState.value.state == Upgrade)
        // The next question loads on the IO dispatcher and may replace GameOver at once: record what the screen is shown.
        val shown = mutableListOf<Any>()
        // The Unconfined collector runs in the emitting thread at each emission, so a GameOver
        // that is replaced at once is still recorded.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { vm.uiState.collect { shown += it.state } }
        vm.setQuestionResult(ERROR)
        job.cancel()
        assertTrue(GameOver in shown)
    }

    @Test
    fun rewardAdsAreLimitedToTenADay() {
        repeat(10) { shown ->
            assertTrue(WatchAdRewardHelper.canShowAd4Reward())
            WatchAdRewardHelper.setValueAfterAdReward()
            // Waits until the stored count moves past the number shown so far before the next
            // check.
            repeat(400) { if (PrefHelper.read("today_show_ad_count", 0) == shown) Thread.sleep(5) }
        }
        assertFalse(WatchAdRewardHelper.canShowAd4Reward())
        // the next day counts again
        ShadowSystemClock.advanceBy(java.time.Duration.ofDays(1))
        assertTrue(WatchAdRewardHelper.canShowAd4Reward())
    }
}
