/*
 * Draws a snackbar message as a rounded green banner. The outer Box fills all the space it is
 * given and pins the banner to its top center. Inside, a Row lays out a star icon and then the
 * message text from left to right.
 */
package com.elletra.tools.process.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixvodor.tools.R

internal object SnackbarContentLambda {
    @Composable
    operator fun invoke(data: SnackbarData) = Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // The Row spans the full width but is only as tall as its tallest child; the background
        // comes after that sizing, so the 8 dp rounded green fill covers exactly that area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(0xFF4CD964), RoundedCornerShape(8.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The icon is decorative, with a null content description; 12 dp padding on each side
            // plus its 20 dp size take up 44 dp of width.
            Image(painterResource(R.drawable.ic_process_stop_tip_star), null, Modifier.padding(12.dp).size(20.dp))
            Spacer(Modifier.width(8.dp))
            // The text starts at 44 + 8 (spacer) + 12 (its own padding) = 64 dp from the banner's
            // left edge.
            Text(text = data.visuals.message, modifier = Modifier.padding(12.dp), color = Color.White, style = TextStyle(fontSize = 18.sp))
        }
    }
}
