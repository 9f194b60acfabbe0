/*
 * On every resume, stores a screenshot of the home layout in tab history when bounds are known,
 * drops the selected tab's cached web view and copies that tab's private mode into the shared
 * state.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixvodor.base.compose.common.screenShot
import com.ixvodor.browser.tab_history.TabHistory
import com.ixvodor.browser.tab_history.TabHistoryBuilder
import com.ixvodor.browser.webview.WebViewPool

class HomeScreenLifecycleObserver(
    private val drawableBounds: MutableState<Rect?>,
    private val homeLayoutView: View,
    private val privateMode: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            drawableBounds.value?.let {
                // The snapshot is stored under "#Home" and covers only the remembered rectangle of
                // homeLayoutView.
                TabHistoryBuilder.update(
                    "#Home",
                    screenShot(it, homeLayoutView)
                )
            }
            TabHistory.selectTab?.let {
                WebViewPool.removeCache(it.id)
            }
            privateMode.value = TabHistory.selectTab?.privateMode ?: false
        }
    }
}
