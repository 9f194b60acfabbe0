/*
 * Renders a short localized tip in a column as white 14 sp text, held at the top-start corner of a
 * Box.
 */
package com.elletra.tools.process.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixvodor.tools.R

internal object ClearTipLambda {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The padding sits on the Box, so the text is inset 10 dp from every edge of the tip area.
        Box(
            modifier = Modifier.padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Line height equals the 14 sp font size, keeping the two allowed lines compact;
            // anything longer is cut off with an ellipsis.
            Text(
                text = stringResource(R.string.process_background_running_app_clear_tip),
                color = Color.White,
                fontSize = 14.sp,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
