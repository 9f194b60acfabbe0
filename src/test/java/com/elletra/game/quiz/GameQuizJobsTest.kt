/*
 * Plays the quiz game as a user would through AppHost. Each test boots the app via QuizTestCloud,
 * sets today's sign-in preference, and starts GameQuizActivity. It then taps labels and reads the
 * screen text, checking PlayerAccount and the view model along the way. answer picks the right or
 * a wrong option by matching the shown question's topic against the questions file. settle lets
 * the app's threads and the main looper run between steps.
 */
package com.elletra.game.quiz

import com.elletra.game.quiz.QuizTestCloud.settle
import com.elletra.game.quiz.db.GameDbManager
import com.elletra.game.quiz.model.PlayerAccount
import com.elletra.game.quiz.sign.dialog.SignViewActivity
import com.elletra.game.quiz.ui.GameQuizActivity
import com.elletra.game.quiz.ui.level_up.LevelUpFailActivity
import com.elletra.game.quiz.ui.level_up.LevelUpSuccessActivity
import com.ixvodor.base.utils.DateUtil
import com.ixvodor.browser.common.PrefHelper
import com.przeglax.browser.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.elletra.ad.factory.impl.max.product.RewardAdClientImpl
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.dialog.TransFullScreenActivityDialog
import com.ixvodor.base.service.IAdManager
import java.io.File

/** The quiz game's jobs, run as a user does: start the screen, tap, read what it shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class GameQuizJobsTest {
    /**
     * Key of today's sign-in claim, built as the current date followed by "/key"; startQuiz writes
     * it and a non-empty value means claimed.
     */
    private val today get() = "${DateUtil.getCurrentDates()}/key"
    /**
     * Captured after the sign-in state is written and before the screen opens, so sign-in coins
     * and ad rewards show up as differences from it.
     */
    private var balance = 0

    /** Opens the quiz; [signed]: today's sign-in was already claimed, so its page does not open; [adSource] 0 picks MAX. */
    private fun startQuiz(adSource: Long = 1, signed: Boolean = true): AppHost {
        QuizTestCloud.boot()
        PrefHelper.write(today, if (signed) "xxxx" else "")
        // Polls up to 200 times at 10 ms, about 2 s, until the read value matches signed, because
        // the app's preference writes land asynchronously.
        repeat(200) { if (PrefHelper.read(today, "").isNotEmpty() != signed) Thread.sleep(10) }
        balance = PlayerAccount.balance
        val host = AppHost().start(AppHost.intent(GameQuizActivity::class.java.name, null, null))
        // With the default of 1 nothing is edited; any other value is saved after the activity has
        // started.
        if (adSource != 1L) QuizTestCloud.edit("ad_source" to adSource)
        // The level's questions are read from the database off the main thread.
        return host.settle().until { activities.filterIsInstance<GameQuizActivity>().any { it.viewModel.uiState.value.playingQuestion != null } }
    }

    private val AppHost.quiz get() = activity as GameQuizActivity
    /**
     * The !! throws if no question is playing; startQuiz waits until one is.
     */
    private val AppHost.question get() = quiz.viewModel.uiState.value.playingQuestion!!

    private fun AppHost.answer(right: Boolean): AppHost {
        val q = question
        // The right answer comes from the file row whose quizTitle equals the shown topic; first
        // throws if no row matches.
        val truth = GameDbManager.getSingleChoiceDataFromFile()!!.first { it.quizTitle == q.topic }.rightAnswer
        // A wrong answer is the first option that differs from the right one, and "tap:" taps the
        // view showing that text.
        return step("tap:" + if (right) truth else q.options.first { it != truth }).settle()
    }

    @Test
    fun aLevelOfRightAnswersLevelsUpAndGoesOn() {
        val host = startQuiz()
        val level = PlayerAccount.level
        val screen = host.screenText()
        // The whole screen text is passed as the assertion message, so a failure prints what was
        // shown.
        assertTrue(screen, screen.contains("Level $level") && screen.contains("Question 1/3") && screen.contains("Time 00:"))
        assertTrue(screen.contains(host.question.topic) && screen.contains("${PlayerAccount.balance}"))
        host.savePng(File("target/start/quiz.png"))
        host.answer(true)
        assertTrue(host.screenText().contains("Question 2/3"))
        host.answer(true).answer(true)
        // Three right answers match the "Question 1/3" total and end the level on the success
        // screen, which shows the next level number.
        assertTrue(host.activity is LevelUpSuccessActivity)
        assertTrue(host.screenText().contains("${level + 1}"))
        host.step("tap:Next level").settle()
        assertTrue(host.screenText().contains("Level ${level + 1}"))
    }

    @Test
    fun aWrongAnswerFailsTheLevelAndRestartPlaysAgain() {
        val host = startQuiz().answer(false)
        assertTrue(host.activity is LevelUpFailActivity)
        host.step("tap:Restart").settle()
        assertTrue(host.activity is GameQuizActivity)
        assertTrue(host.screenText().contains("Question 1/3"))
    }

    @Test
    fun propsAreSpentFromTheirCounts() {
        val host = startQuiz()
        val garbage = PlayerAccount.garbageCount
        val wand = PlayerAccount.magicWandCount
        // The prop buttons are labelled "x" followed by their count, so each label is built from
        // the count read before tapping.
        host.step("tap:x$garbage").settle()
        assertEquals(garbage - 1, PlayerAccount.garbageCount)
        // The garbage prop keeps the current question, while the wand at 351 moves on to question
        // 2.
        assertTrue(host.screenText().contains("Question 1/3"))
        host.step("tap:x$wand").settle()
        assertEquals(wand - 1, PlayerAccount.magicWandCount)
        assertTrue(host.screenText().contains("Question 2/3"))
    }

    @Test
    fun theDailySignInOpensOnceAndGrantsItsCoins() {
        val host = startQuiz(signed = false)
        // Waits for both the sign-in page's text and a balance above the one captured at start.
        host.until { screenText().contains("Daily reward") && PlayerAccount.balance > balance }
        // The sign-in page either shows as a SignViewActivity root or has replaced the quiz on
        // top.
        assertTrue(host.roots().any { it.context is SignViewActivity } || host.activity !is GameQuizActivity)
        assertTrue(PrefHelper.read(today, "").isNotEmpty())
        // A second start after the claim waits 2100 ms and expects the quiz still on top, so the
        // sign-in page does not open twice in one day.
        val again = AppHost().start(AppHost.intent(GameQuizActivity::class.java.name, null, null)).settle().step("wait:2100").settle()
        assertTrue(again.activity is GameQuizActivity)
    }

    @Test
    fun watchingAnAdWithTopOnShowsThePlaceholderAndGrantsTheReward() {
        val host = startQuiz(adSource = 1)
        host.step("tap:+100").settle()
        assertTrue(host.screenText(), host.screenText().contains("Ad"))
        host.savePng(File("target/start/quiz-ad.png"))
        host.step("tap:Close").settle()
        // Closing the placeholder grants exactly 100 coins over the starting balance.
        assertEquals(balance + 100, PlayerAccount.balance)
        assertTrue(host.screenText().contains("+100"))
    }

    @Test
    fun watchingAnAdWithMaxAsksMaxForTheRewardedAd() {
        val host = startQuiz(adSource = 0)
        host.step("tap:+100").settle(1500)
        // MAX is asked; with the code's placeholder SDK key its request never answers (README: AppLovin
        // MAX offline), so the loading overlay stays: no placeholder ad, no reward
        assertTrue(IAdManager.get().getClient(AdType.Reward, ADSource.QuizSource.QuizMainReward) is RewardAdClientImpl)
        // The loading overlay stays on top while the MAX request waits.
        assertTrue(host.activity is TransFullScreenActivityDialog)
        assertEquals(balance, PlayerAccount.balance)
    }

    @Test
    fun theMusicButtonSwitchesTheMusic() {
        val host = startQuiz()
        assertTrue(host.quiz.viewModel.musicState.value)
        // No settle follows the tap: the music state is expected to have flipped as soon as step
        // returns.
        host.step("tap:Music")
        assertFalse(host.quiz.viewModel.musicState.value)
        host.step("tap:Music")
        assertTrue(host.quiz.viewModel.musicState.value)
    }
}
