/*
 * Stateless slot that renders MainContent, padded by whatever insets the caller passes in.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ixvodor.browser.compose.presentation.navigation.MainContent

class MainContentSlot {
    companion object {
        /**
         * The class holds no fields, so this one shared instance serves every caller.
         */
        internal val instance = MainContentSlot()
    }

    @Composable
    operator fun invoke(insets: PaddingValues) {
        MainContent(modifier = Modifier.padding(insets))
    }
}
