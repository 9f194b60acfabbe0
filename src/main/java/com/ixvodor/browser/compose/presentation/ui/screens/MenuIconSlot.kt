/*
 * Stateless slot that draws the ic_menu drawable as an image.
 */
package com.ixvodor.browser.compose.presentation.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.ixvodor.browser.R

class MenuIconSlot {
    companion object {
        internal val instance = MenuIconSlot()
    }

    @Composable
    operator fun invoke(){
        // With a null contentDescription, accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_menu),
            contentDescription = null
        )
    }
}
