/*
 * Supplies a per-page count of three, matching BannerPagerContent's three slots.
 */
package com.ixvodor.browser.compose.presentation.ui.components

internal class ThreeItemsPerPage : () -> Int {
    override fun invoke() = 3
}
