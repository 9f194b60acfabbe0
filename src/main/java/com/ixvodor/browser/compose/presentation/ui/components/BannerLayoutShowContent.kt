/*
 * Draws one clickable card of the home grid as a white rounded column, with a 40 dp icon above the
 * tool's centred 12 sp name.
 */
package com.ixvodor.browser.compose.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvodor.browser.compose.presentation.viewmodle.entity.FunctionIconEntity
import com.ixvodor.browser.compose.presentation.viewmodle.entity.ModuleType
import kotlin.math.absoluteValue

/**
 * One card of the home grid: the tool's icon and name, [itemWidth] wide; cards on pages away from
 * the shown one ([offset] pages) fade. A tap calls [itemClick] with the card's module.
 */
@Composable
fun BannerLayoutShowContent(
    item: FunctionIconEntity,
    contentPadding: Dp,
    itemWidth: Dp,
    offset: Float,
    itemClick: (moduleType: ModuleType) -> Unit,
) {
    // Modifier order matters: the outer padding spaces cards apart outside the white background,
    // while the click area and the inner vertical padding sit inside it, so a tap on the gap
    // between cards does nothing. Alpha falls by 0.3 per page of offset and never goes below 0.4:
    // offset 0.5 gives 0.85, offset -1 gives 0.7, and offset 3 is capped at 1 - 0.6 = 0.4.
    Column(
        modifier = Modifier
            .width(itemWidth)
            .padding(contentPadding)
            .alpha(1f - (offset.absoluteValue * 0.3f).coerceAtMost(0.6f))
            .background(Color.White, RoundedCornerShape(12.dp))
            .clickable { itemClick(item.moduleType) }
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // iconResId must be a resource that painterResource can load; the icon has no content
        // description, leaving the name below to describe the card.
        Image(painter = painterResource(item.iconResId), contentDescription = null, modifier = Modifier.size(40.dp))
        // The name's colour is fixed here rather than taken from the theme, so it stays dark on
        // the white card.
        Text(text = item.name, fontSize = 12.sp, color = Color(0xff151515), textAlign = TextAlign.Center)
    }
}
