/*
 * Draws a cropped top image, covers it with a solid layer whose color fades from transparent to
 * light gray as a list scrolls, then places caller content on top. A coroutine watches the list's
 * first visible item and its scroll offset. It turns them into a progress value from 0 to 1 and
 * writes the blended color into remembered state. Both the overlay and the content lambda read
 * that state, so they recompose together.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ixvodor.base.compose.common.toPx
import com.elletra.notification.R

@Composable
fun TransitionScaffoldBackground(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState,
    fadeDistance: Dp,
    content : @Composable BoxScope.(Color) -> Unit  // 内容插槽
) {
    // Converted to pixels so it can be divided directly by the scroll offset, which is in pixels.
    val fadeDistancePx = fadeDistance.toPx()

    val targetColor = Color(0xFFF8F8F8)

    var scaffoldBackgroundColor = remember { mutableStateOf(Color.Transparent) }

    // 根据列表滚动位置在透明与目标颜色之间过渡
    LaunchedEffect(lazyListState) {
        snapshotFlow {
            lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset
        }.collect { (index, offset) ->
            val progress = when {
                index > 0 -> 1f
                else -> (offset.toFloat() / fadeDistancePx).coerceIn(0f, 1f)
            }
            scaffoldBackgroundColor.value = lerp(Color.Transparent, targetColor, progress)
        }
    }

    Box(
        modifier = modifier.fillMaxSize()
    ) {
            Image(
                painter = painterResource(id = R.drawable.ic_common_tab_top_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(scaffoldBackgroundColor.value)
        )
        // 注入外部内容
        content(scaffoldBackgroundColor.value)

    }

}


/**
 * Preview with a fresh, unscrolled list state and empty content, so only the image under a
 * transparent overlay shows.
 */
@Preview(showSystemUi = true)
@Composable
fun PreviewScaffoldBackground() {
    TransitionScaffoldBackground(
        lazyListState = rememberLazyListState(),
        fadeDistance = 74.dp
    ) {
    }
}
