/*
 * Keeps the find-in-page search UI state as a StateFlow that starts at Idle. Intents from the UI
 * go through handleProcess, which changes state only for a blank keyword or ClearSearch. Match
 * counts and positions come in through handleLightCount and handleLightNavigate, which write
 * SearchResults or NoMatch.
 */
package com.ixvodor.browser.webview.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BrowserViewModel : ViewModel(){

    /** 搜索渲染状态 UI 显示 */
    sealed class SearchViewState {
        object Idle : SearchViewState()

        /**
         * currentMatchIndex starts at 1 when set by handleLightCount, so it counts from one.
         */
        data class SearchResults(
            val totalMatchCounts: Int,  // 总匹配数
            val currentMatchIndex: Int, // 当前高亮索引
        ) : SearchViewState()

        object NoMatch : SearchViewState()

        object SearchClear : SearchViewState()
    }

    /** 搜索动作 Jump 跳转 */
    sealed class SearchViewJumpIntent {
        data class SearchKeyword(val keyword: String) : SearchViewJumpIntent()

        object Next : SearchViewJumpIntent()

        object Prev : SearchViewJumpIntent()

        object ClearSearch : SearchViewJumpIntent()
    }

    /** 搜索事件：由 JS 回调产生 */
    sealed class SearchEvent {
        object NoMatchFound : SearchEvent()

        data class HighlightCount(val total: Int) : SearchEvent()

        data class HighlightNavigate(val count: Int, val total: Int) : SearchEvent()

        object SearchClear : SearchEvent()
    }


    /**
     * Mutable backing flow is kept private, and viewState exposes it read-only.
     */
    private val _viewStatus = MutableStateFlow<SearchViewState>(SearchViewState.Idle)
    val viewState: StateFlow<SearchViewState> = _viewStatus


    fun handleProcess(event: SearchViewJumpIntent) {
        // Runs in viewModelScope, so the update is cancelled once the ViewModel is cleared.
        viewModelScope.launch {
            when (event) {
                is SearchViewJumpIntent.SearchKeyword -> {
                    // 关键字为空时清除搜索状态
                    if (event.keyword.isBlank()) {
                        // isBlank also treats whitespace-only input such as "  " as empty, while a
                        // non-blank keyword leaves the state unchanged.
                        _viewStatus.value = SearchViewState.SearchClear
                    }
                }

                is SearchViewJumpIntent.Next -> {
                    // 此处不更新状态
                }

                is SearchViewJumpIntent.Prev -> {
                    // 此处不更新状态
                }

                is SearchViewJumpIntent.ClearSearch -> {
                    // 清除搜索状态
                    _viewStatus.value = SearchViewState.SearchClear
                }
            }
        }
    }

    // 根据匹配总数更新搜索结果状态：有匹配时定位到第一个，否则为无匹配
    fun handleLightCount(total: Int) {
        // A total of zero or below gives NoMatch, while a total of 5 gives SearchResults(5, 1).
        if (total > 0) {
            _viewStatus.value = SearchViewState.SearchResults(total, 1)
        } else {
            _viewStatus.value = SearchViewState.NoMatch
        }
    }

    fun handleLightNavigate(current: Int, total: Int) {
        // The arguments arrive as (current, total) and are swapped for the constructor, so
        // handleLightNavigate(3, 7) gives 7 matches with index 3.
        _viewStatus.value = SearchViewState.SearchResults(total, current)
    }
}
