/*
 * The chosen size is kept in state, and each layout that overflows the width cuts it by 10% and
 * recomposes. Shrinking continues until the text fits or the size is 6 sp or less.
 */
package com.elletra.tools.process.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * One line of text that shrinks its font until it fits its width.
 */
@Composable
fun AutoResizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = 14.sp,
) {
    // Keyed only on text, so new text restarts from fontSize while a new fontSize with the same
    // text keeps the shrunk size.
    var size by remember(text) { mutableStateOf(fontSize) }
    // From 14 sp the size goes 12.6, 11.34, … 6.03, then 5.43 and stops there, so the final size
    // can fall just under 6 sp.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        fontSize = size,
        maxLines = 1,
        softWrap = false,
        onTextLayout = { if (it.didOverflowWidth && size.value > 6f) size = (size.value * 0.9f).sp },
    )
}
