/*
 * Wraps BannerLayoutWithIndicator in a class with a composable invoke. It holds the view model and
 * module-type callback to pass in, and renders the same layout whatever kind is.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.runtime.Composable
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel
import com.ixvodor.browser.compose.presentation.viewmodle.entity.ModuleType

/**
 * 重组时重新调用 BannerLayoutWithIndicator。
 */
internal class HomeBannerLayoutContent(
    private val kind: Int,
    private val model: HomeScreenViewModel,
    private val function: (ModuleType) -> Unit
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> BannerLayoutWithIndicator(model, function)
            else -> BannerLayoutWithIndicator(model, function)
        }
    }
}
