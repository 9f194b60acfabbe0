package com.elletra.game.quiz.viewmodel

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import click.handlers.PickResultCallback
import click.handlers.QuizLoadCoroutine
import click.handlers.RequestDataCoroutine
import com.ixvodor.base.ext.append
import com.ixvodor.base.ext.dp
import com.ixvodor.base.ext.toSpannableBuilder
import com.ixvodor.base.service.ICloudManager
import com.ixvodor.base.service.IEventLoggerManager
import com.elletra.game.quiz.model.BottomToolbarItem
import com.elletra.game.quiz.model.PlayerAccount
import com.elletra.game.quiz.model.QuestionEntity
import com.elletra.game.quiz.ui.view.ERROR
import com.elletra.game.quiz.ui.view.IQuestionsChoseState
import com.elletra.game.quiz.ui.view.QuestionState
import com.elletra.game.quiz.ui.view.SUCCESS
import com.elletra.gamequiz.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class GameQuizViewModel : ViewModel() {
    val _uiState = MutableStateFlow(GameUiState())
    val uiState = _uiState.asStateFlow()

    private val _bottomToolsState = MutableStateFlow<List<BottomToolbarItem>>(emptyList())
    val bottomToolsState: StateFlow<List<BottomToolbarItem>> = _bottomToolsState.asStateFlow()

    companion object {

        const val TOTAL_COUNT_DOWN = 30
        const val LAST_COUNT_DOWN = 5
        const val BASE_QUESTION_TOTAL = 3

    }

    val _timerState = MutableStateFlow(GameTimerState())
    val timerState = _timerState.asStateFlow()

    private val _musicState = MutableStateFlow(true)
    val musicState = _musicState.asStateFlow()

    private val _getAdGuideLiveData = MutableLiveData<Pair<Boolean, GameUtilsType>>()
    val getAdGuideLiveData: LiveData<Pair<Boolean, GameUtilsType>> = _getAdGuideLiveData


    /**
     * Runs on the IO dispatcher and is cancelled together with viewModelScope when the ViewModel
     * is cleared.
     */
    private val ioScope: CoroutineScope = viewModelScope + Dispatchers.IO

    private val _showSignLiveData = MutableLiveData<Any>()
    val showSignLiveData: LiveData<Any> = _showSignLiveData

    private val _showRewardCoinState = MutableStateFlow(0)
    val showRewardCoinState = _showRewardCoinState.asStateFlow()

    private var timerJob: Job? = null
    val lock = AtomicBoolean(false)

    init {
        applyToolsBar()
    }

    /**
     * A stopwatch is spent first, then coins. With neither, the ad guide is raised and nothing is
     * deducted. The limit and remaining time both grow by maxTime, e.g. 30/12 becomes 50/32.
     */
    private fun appendTime(maxTime: Int = 20, costCoin: Int) {
        with(PlayerAccount) {
            when {
                stopWatchCount > 0 -> {
                    stopWatchCount--
                    _timerState.update {
                        it.copy(
                            maxCountDown = it.maxCountDown + maxTime,
                            countDown = it.countDown + maxTime
                        )
                    }
                    applyToolsBar()
                }

                balance >= costCoin -> {
                    balance -= costCoin
                    // PlayerAccount.balance is already reduced here. The UI state copies it so
                    // both show the same value.
                    _uiState.update { it.copy(balance = balance) }
                    _timerState.update {
                        it.copy(
                            maxCountDown = it.maxCountDown + maxTime,
                            countDown = it.countDown + maxTime
                        )
                    }
                    applyToolsBar()
                }

                else -> {
                    _getAdGuideLiveData.value = Pair(true, GameUtilsType.TIMER)
                }
            }
        }
    }

    /**
     * Rebuilds the whole toolbar from current PlayerAccount counts and cloud prices. Every change
     * to counts or balance must call this, or the toolbar shows stale numbers. Prices fall back to
     * 200, 100 and 50 when missing from the "props" config.
     */
    private fun applyToolsBar() {
        val cloudManager = ICloudManager.get()
        with(cloudManager.getJsonObject("props")) {
            val magicWandCost = optInt("magic_wand", 200)
            val garbageCanCost = optInt("garbage_can", 100)
            val stopWatchCost = optInt("stop_watch", 50)
            _bottomToolsState.update {
                with(PlayerAccount) {
                    // The item order is garbage can, magic wand, stopwatch, ad money. The ad item
                    // has no count.
                    listOf(
                        BottomToolbarItem(
                            garbageCount,
                            tent("-$garbageCanCost"),
                            R.drawable.ic_game_reset,
                            { handleGarbageCanClick(garbageCanCost, it) }

                        ),
                        BottomToolbarItem(
                            magicWandCount,
                            tent("-$magicWandCost"),
                            R.drawable.ic_question_magic,
                            { handleMagicWandClick(magicWandCost, it) }

                        ),
                        BottomToolbarItem(
                            stopWatchCount,
                            tent("-$stopWatchCost"),
                            R.drawable.ic_question_time,
                            { handleStopWatchClick(stopWatchCost, it) }

                        ),
                        BottomToolbarItem(
                            null,
                            tent("+" + cloudManager.getCloudConfigByKeyLong("ad_money", 100)),
                            R.drawable.ic_question_ad,
                            { handleAdMoneyClick(it) },
                        )
                    )
                }
            }
        }
    }

    private fun handleGarbageCanClick(cost: Int, view: View) {
        resetQuestion(cost)
        IEventLoggerManager.get().firebaseEvent(
            eventName = "props_click",
            type = "garbage_can",
            style = completeQuestionCount,
            status = level
        )
    }

    private fun handleMagicWandClick(cost: Int, view: View) {
        nextQuestion(cost)
        IEventLoggerManager.get().firebaseEvent(
            eventName = "props_click",
            type = "magic_wand",
            style =  completeQuestionCount,
            status = level
        )
    }

    private fun handleStopWatchClick(cost: Int, view: View) {
        appendTime(costCoin = cost)
        IEventLoggerManager.get().firebaseEvent(
            eventName = "props_click",
            type = "stop_watch",
            style = completeQuestionCount,
            status = level
        )
    }

    private fun handleAdMoneyClick(view: View) {
        // Always raises the ad guide, whatever the balance, and deducts nothing.
        _getAdGuideLiveData.value = Pair(false, GameUtilsType.WATCH_ADS)
        IEventLoggerManager.get().firebaseEvent(
            eventName = "props_click",
            type = "ad_money",
            style = completeQuestionCount,
            status = level
        )

    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    /**
     * Steps start at 1, so step 4 gives "3" completed questions.
     */
    val completeQuestionCount get() = (_uiState.value.step - 1).toString()
    val level get() = _uiState.value.level
    fun jumpQuestion(nextStep: Boolean) {
        ioScope.launch { QuizLoadCoroutine(this@GameQuizViewModel, nextStep).load() }
    }

    /**
     * A wand is spent first, then coins. The current question is then scored as SUCCESS, so on the
     * last step this levels up.
     */
    private fun nextQuestion(cost: Int) {
        with(PlayerAccount) {
            when {
                magicWandCount > 0 -> {
                    magicWandCount--
                    setQuestionResult(SUCCESS)
                    applyToolsBar()
                }

                balance >= cost -> {
                    balance -= cost
                    _uiState.update { it.copy(balance = balance) }
                    setQuestionResult(SUCCESS)
                    applyToolsBar()
                }

                else -> {
                    _getAdGuideLiveData.value = Pair(true, GameUtilsType.MAGIC)
                }
            }
        }
    }

    private fun resetQuestion(cost: Int) {
        with(PlayerAccount) {
            when {
                garbageCount > 0 -> {
                    garbageCount -= 1
                    // The prop or coins are spent before this check. A new question loads only
                    // when one is being played.
                    if (uiState.value.playingQuestion != null) {
                        jumpQuestion(false)
                    }
                    applyToolsBar()
                }

                balance >= cost -> {
                    balance -= cost
                    _uiState.update { it.copy(balance = balance) }
                    if (uiState.value.playingQuestion != null) {
                        jumpQuestion(false)
                    }
                    applyToolsBar()
                }

                else -> {
                    _getAdGuideLiveData.value = Pair(true, GameUtilsType.RESET)
                }
            }
        }


    }

    /**
     * Cancels any earlier countdown first so that only one timer job runs.
     */
    suspend fun startTimer() {
        cancelTimer()
        timerJob = ioScope.launch(block = PickResultCallback(this@GameQuizViewModel))
    }

    private fun tent(text: String): SpannableStringBuilder {
        return text.toSpannableBuilder().append(R.drawable.ic_play_tent, 16.dp)
    }

    /**
     * A negative amount subtracts. No floor at zero is applied here.
     */
    fun addBalance(balance: Int) {
        val newBalance = PlayerAccount.balance + balance
        _uiState.update { it.copy(balance = newBalance) }
        PlayerAccount.balance = newBalance
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }

    /**
     * lock stays true between onPause and onResume.
     */
    fun onPause() {
        lock.set(true)
    }

    fun onResume() {
        lock.set(false)
    }

    fun requestData(source: String, questionId: Int, step: Int) {
        ioScope.launch(
            block = RequestDataCoroutine(source, questionId, this, step)
        )
    }

    fun setQuestionResult(state: QuestionState) {
        if (state == SUCCESS) {
            // This is the last question when step equals total. For example, step 3 of total 3
            // levels up instead of jumping to step 4.
            if (uiState.value.step + 1 > uiState.value.total) {
                // The pre-increment saves the new level to PlayerAccount and uses it for the state
                // and the event.
                val level = ++PlayerAccount.level
                _uiState.update {
                    it.copy(
                        level = level,
                        state = Upgrade
                    )
                }
                IEventLoggerManager.get().firebaseEvent(
                    eventName = "quiz_over",
                    type = "Win",
                    style = uiState.value.total.toString(),
                    status = level
                )
            } else {
                jumpQuestion(true)
                IEventLoggerManager.get().firebaseEvent(
                    eventName = "quiz_over",
                    type = "Right",
                    style = uiState.value.step.toString(),
                    status = level
                )
            }
        } else {
            // Any non-SUCCESS result ends the game before the next load starts.
            _uiState.update { it.copy(state = GameOver) }
            jumpQuestion(false)
            IEventLoggerManager.get().firebaseEvent(
                eventName = "quiz_over",
                type = "Wrong",
                style = completeQuestionCount,
                status = level
            )
        }
    }

    /**
     * Scores the picked [option] against [question]'s answer: the option shows right or wrong and
     * the question ends with that result ([setQuestionResult]).
     */
    fun quizCheck(question: QuestionEntity, option: IQuestionsChoseState<*>) {
        val state = if (option.getValue() == question.right) SUCCESS else ERROR
        option.update(state)
        setQuestionResult(state)
    }

    /**
     * The time ran out on the playing question: it counts as answered wrong.
     */
    fun skipThisQuestion() {
        setQuestionResult(ERROR)
    }

    fun showRewardView(rewardCount: Int) {
        _showRewardCoinState.update { rewardCount }
    }

    fun showSign() {
        // The emission is the signal. Observers get null as the value.
        _showSignLiveData.value = null
    }

    fun toggleMusic() {
        _musicState.update { !it }
    }

    /**
     * With the default 0 this only pushes the stored balance into the UI state.
     */
    fun updateBalance(balance: Int = 0) {
        val newBalance = PlayerAccount.balance + balance
        _uiState.update { it.copy(balance = newBalance) }
        PlayerAccount.balance = newBalance
    }

}
