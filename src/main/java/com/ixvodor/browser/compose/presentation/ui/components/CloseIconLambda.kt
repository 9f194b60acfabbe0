/*
 * Callable object that draws the icon_back_black drawable turned by a quarter turn.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.ixvodor.browser.R

object CloseIconLambda {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(R.drawable.icon_back_black),
            contentDescription = "Close",
            modifier = Modifier.rotate(-90f)  // 旋转-90度
        )
    }
}
