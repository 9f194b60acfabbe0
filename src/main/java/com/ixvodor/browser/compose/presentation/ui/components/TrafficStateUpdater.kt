/*
 * Posts the BooleanRef's element to trafficFloatButtonState, reading it when update runs.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import com.ixvodor.browser.common.trafficFloatButtonState
import kotlin.jvm.internal.Ref

internal class TrafficStateUpdater(private val state: Ref.BooleanRef) {
    fun update() {
        trafficFloatButtonState.postValue(state.element)
    }
}
