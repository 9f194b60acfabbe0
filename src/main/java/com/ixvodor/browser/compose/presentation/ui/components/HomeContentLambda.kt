/*
 * Holds the home screen view model and a kind code, and when invoked picks one of three home
 * content composables to render with that model.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.runtime.Composable
import com.ixvodor.browser.compose.presentation.ui.screens.aiUseList
import com.ixvodor.browser.compose.presentation.ui.screens.bannerFunction
import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel

class HomeContentLambda(
    private val viewModel: HomeScreenViewModel,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Kinds 0 and 1 both render AIToolsList. Kind 2 renders aiUseList. Any other value,
        // negatives included, renders bannerFunction.
        when (kind) {
            0 -> AIToolsList(
                viewModel = viewModel
            )

            1 -> {
                AIToolsList(
                    viewModel = viewModel
                )
            }

            2 -> aiUseList(viewModel = viewModel)
            else -> bannerFunction(viewModel = viewModel)
        }
    }
}
