/*
 * Holds an ad view, the home screen view model and a kind code, and when invoked renders one of
 * two ad composables with them.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import android.view.View
import androidx.compose.runtime.Composable
import com.ixvodor.browser.compose.presentation.ui.screens.nativeAdView
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel

class AdSectionLambda(
    private val view: View,
    private val viewModel: HomeScreenViewModel,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Kind 0 picks AdSection; every other value, negatives included, falls through to
        // nativeAdView.
        when (kind) {
            0 -> AdSection(view, viewModel)
            else -> nativeAdView(
                adView = view,
                viewModel = viewModel
            )
        }
    }
}
