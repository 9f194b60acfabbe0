/*
 * A module-type click callback that ignores every value passed to it.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import com.ixvodor.browser.compose.presentation.viewmodle.entity.ModuleType

internal object ModuleTypeClickIgnored : (ModuleType) -> Unit {
    override fun invoke(moduleType: ModuleType) {}
}
