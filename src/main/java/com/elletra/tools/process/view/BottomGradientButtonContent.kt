/*
 * Fills the row slot it is placed in with a pill-shaped box whose background is a left-to-right
 * green gradient, and centres a text label on it. As a RowScope extension, it can only be called
 * from Row-scoped content, such as a button's content lambda.
 */
package com.elletra.tools.process.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.BottomGradientButtonContent(label: String) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        Color(0xFF04C85E),
                        Color(0xFF03C77C),
                        Color(0xFF02C898)
                    )
                ),
                shape = RoundedCornerShape(60.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Only the font size is set here, so the text colour and other styling come from the
        // surrounding theme.
        Text(label, fontSize = 18.sp)
    }
}
