/*
 * Holds home screen state: function icons, AI tool sections with an expanded flag, a quiz question
 * and a native ad client. Construction starts three coroutines through helper lambdas that receive
 * this view model, two on Dispatchers.Default and one on the main dispatcher. The internal mutable
 * holders let those helpers write state. toggleExpanded flips the flag, logs it and relaunches the
 * list update, and onCleared cancels the ad client.
 */
package com.ixvodor.browser.compose.presentation.viewmodle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.AiListUpdateLambda
import app.home.AiToolsLoadLambda
import app.home.FunctionIconsLoadLambda
import app.home.QueryQuestionCoroutine
import app.home.QueryQuestionLambda
import app.home.UpdateQuestionCoroutine
import com.ixvodor.base.ad.IAdClient
import com.ixvodor.base.adsource.ADSource
import com.ixvodor.base.adtype.AdType
import com.ixvodor.base.service.IAdManager
import com.ixvodor.base.service.IEventLoggerManager
import com.ixvodor.browser.compose.presentation.viewmodle.entity.AIToolsSectionData
import com.ixvodor.browser.compose.presentation.viewmodle.entity.FunctionIconEntity
import com.elletra.game.quiz.db.entity.GameQuizSingleChoiceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeScreenViewModel : ViewModel() {
    internal val _mainFunctionLiveData = MutableLiveData<ArrayList<FunctionIconEntity>>()
    val mainFunctionLiveData: LiveData<ArrayList<FunctionIconEntity>> get() = _mainFunctionLiveData

    private val _loadAdLiveData = MutableLiveData<Boolean>()

    internal val _aiListLiveData = MutableLiveData<ArrayList<AIToolsSectionData>>()
    val aiListLiveData: LiveData<ArrayList<AIToolsSectionData>> get() = _aiListLiveData
    /**
     * Starts collapsed; toggleExpanded is the only method here that changes it.
     */
    internal val _aiListIsExpanded = MutableStateFlow(false)
    val aiListIsExpanded: StateFlow<Boolean> get() = _aiListIsExpanded

    /**
     * Full section list; getNormalAiListData derives the collapsed view from it.
     */
    var aiListData = arrayListOf<AIToolsSectionData>()

    internal val _questionLiveData = MutableLiveData<GameQuizSingleChoiceEntity>()
    val questionLiveData: LiveData<GameQuizSingleChoiceEntity> get() = _questionLiveData

    /**
     * Native client for the home placement, obtained at construction and cancelled in onCleared.
     */
    val adClient: IAdClient =
        IAdManager.get().getClient(AdType.Native, ADSource.NativeSource.HomeNativeSource)

    init {
        initFunctionViewData()
        initAiListData()
        viewModelScope.launch(block = QueryQuestionLambda(this))
    }

    fun getExpandedAiListData(): ArrayList<AIToolsSectionData> {
        return aiListData
    }

    fun getNormalAiListData(): ArrayList<AIToolsSectionData> {
        // Keeps only the first section and copies it, so edits to the result leave aiListData
        // alone; an empty aiListData makes subList throw.
        return ArrayList(aiListData.subList(0, 1))
    }

    private fun initAiListData() {
        viewModelScope.launch(Dispatchers.Default, block = AiToolsLoadLambda(this))
    }

    private fun initFunctionViewData() {
        viewModelScope.launch(Dispatchers.Default, block = FunctionIconsLoadLambda(this))
    }

    fun loadData() {
        viewModelScope.launch(block = AiListUpdateLambda(this))
    }

    /**
     * Runs QueryQuestionCoroutine on Dispatchers.IO and suspends the caller until it returns.
     */
    suspend fun queryQuestion() = withContext(Dispatchers.IO, QueryQuestionCoroutine(this))

    /**
     * Null until updateAdState is first called.
     */
    fun getAdState() = _loadAdLiveData.value

    override fun onCleared() {
        super.onCleared()
        adClient.cancel()
    }

    fun toggleExpanded() {
        // Example: false becomes true and the event label is "commencement"; the next call
        // restores false and logs "systolic".
        _aiListIsExpanded.value = !_aiListIsExpanded.value
        IEventLoggerManager.get()
            .firebaseEvent(
                "ai_superscript_click",
                if (_aiListIsExpanded.value) "commencement" else "systolic"
            )
        loadData()
    }

    fun updateAdState(isSuccess: Boolean) {
        // Sets LiveData.value directly, so callers must be on the main thread.
        _loadAdLiveData.value = isSuccess
    }

    fun updateQuestion() {
        viewModelScope.launch(Dispatchers.IO, block = UpdateQuestionCoroutine(this))
    }

}
