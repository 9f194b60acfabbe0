/*
 * Wraps the home screen banner as a lazy-list item, passing the view model given at construction
 * to bannerFunction, which draws inside a fixed-size box.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixvodor.browser.compose.presentation.viewmodle.HomeScreenViewModel

class BannerItem(private val viewModel: HomeScreenViewModel) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Height is fixed at 220dp and only the start edge is padded by 20dp, so the right edge
        // stays flush with the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(220.dp)
                .padding(start = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            bannerFunction(viewModel)
        }
    }
}
