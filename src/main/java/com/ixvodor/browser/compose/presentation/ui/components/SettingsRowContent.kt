/*
 * Holds a label and icon, and when invoked during composition renders them as a settings card for
 * kind 0, a plain item for 1, or a toggle item otherwise.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.runtime.Composable

/**
 * 按 kind 重组调用 SettingsCard / SettingsItem / SettingsToggleItem。
 */
internal class SettingsRowContent(
    private val kind: Int,
    private val label: String,
    private val iconResId: Int
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> SettingsCard(label, iconResId)
            1 -> SettingsItem(label, iconResId)
            else -> SettingsToggleItem(label, iconResId)
        }
    }
}
