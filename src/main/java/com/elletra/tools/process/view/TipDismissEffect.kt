/*
 * Hides the tip once: only a true state is reset to false and persisted as "tip_shown".
 */
package com.elletra.tools.process.view

import androidx.compose.runtime.MutableState
import com.ixvodor.browser.common.PrefHelper

suspend fun TipDismissEffect(tipState: MutableState<Boolean>) {
    if (tipState.value) {
        tipState.value = false
        PrefHelper.write("tip_shown", false)
    }
}
