/*
 * Drives the news page: pageState starts at Loading and is replaced by helper coroutines that
 * receive this view model, while newsList accumulates every loaded entry. Construction launches
 * NewsViewModelInitCoroutine, and networkLoadNews and appendNews start further loads.
 */
package com.ixvodor.browser.compose.presentation.viewmodle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.AppendNewsLaunchCoroutine
import app.home.NetworkLoadNewsCoroutine
import app.home.NewsViewModelInitCoroutine
import com.ixvodor.browser.database.entity.NewsEntity
import com.ixvodor.browser.home.data.repository.NewsRemoteDataSource
import com.ixvodor.browser.home.data.repository.NewsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsViewModel : ViewModel() {

    internal val _visibilityNewsLoadMoreLiveData = MutableLiveData<Boolean>()
    val visibilityNewsLoadMoreLiveData: LiveData<Boolean> get() = _visibilityNewsLoadMoreLiveData

    internal val _pageState = MutableStateFlow<NewsPageState>(NewsPageState.Loading)
    val pageState = _pageState.asStateFlow()

    internal val newsRepository: NewsRepository = NewsRepository(NewsRemoteDataSource())

    /**
     * Latest networkLoadNews job, cancelled before each new one so that a new load replaces the
     * previous one.
     */
    private var job: Job? = null

    init {
        viewModelScope.launch(block = NewsViewModelInitCoroutine(this))
    }

    internal val newsList: MutableList<NewsEntity> = arrayListOf()

    /**
     * Runs SplashNewsLoadCoroutine on Dispatchers.IO and returns its Result to the suspended
     * caller.
     */
    internal suspend fun splashNews(): Result<Any> {
        return withContext(Dispatchers.IO, SplashNewsLoadCoroutine(this))
    }

    /**
     * Ignored while the load-more flag is true; a null or false flag lets
     * AppendNewsLaunchCoroutine start.
     */
    fun appendNews() {
        /* 判断是否正在加载 */
        if (visibilityNewsLoadMoreLiveData.value == true) {
            return
        }
        viewModelScope.launch(block = AppendNewsLaunchCoroutine(this))
    }

    fun networkLoadNews() {
        job?.cancel()
        job = viewModelScope.launch(block = NetworkLoadNewsCoroutine(this))
    }
}
