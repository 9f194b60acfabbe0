package com.ixvodor.browser.compose.presentation.ui.screens

import android.content.Context
import com.ixvodor.browser.database.entity.NewsEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** What a [GlobalEventData] asks for. */
enum class GlobalEventType {
    /** Open [GlobalEventData.data] (a news item) in the browser. */
    JUMP_BROWSER
}

/** One event of [GlobalEvent]: its [event] and what it is about. */
data class GlobalEventData(val event: GlobalEventType, val data: Any? = null)

/**
 * The screens' event bus: a composable [emit]s, the screen that shows it collects [events] and
 * acts ([handle]).
 */
object GlobalEvent {
    private val flow = MutableSharedFlow<GlobalEventData>(extraBufferCapacity = 16)

    /** The events, as they are emitted. */
    val events: SharedFlow<GlobalEventData> get() = flow

    /** Sends [data] to the collectors; false when their buffer is full. */
    fun emit(data: GlobalEventData): Boolean = flow.tryEmit(data)

    /** Acts on [data] from [context]: a news item opens in the browser. */
    fun handle(context: Context, data: GlobalEventData) {
        when (data.event) {
            GlobalEventType.JUMP_BROWSER -> (data.data as? NewsEntity)?.let { NewsClickAction(it, context)() }
        }
    }
}
