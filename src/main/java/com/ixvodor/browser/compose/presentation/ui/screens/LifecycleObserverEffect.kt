/*
 * Builds a HomeScreenObserver from the two boolean states and the root view, then registers it on
 * the given lifecycle.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import android.view.View

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

/**
 * 添加生命周期回调
 */
suspend fun LifecycleObserverEffect(
    lifecycle: Lifecycle,
    showTipState: MutableState<Boolean>,
    rootView: View,
    tipState: MutableState<Boolean>
) {
    val homeScreenObserver = HomeScreenObserver(showTipState, rootView, tipState)
    // Each call registers another observer instance.
    lifecycle.addObserver(homeScreenObserver)
}
