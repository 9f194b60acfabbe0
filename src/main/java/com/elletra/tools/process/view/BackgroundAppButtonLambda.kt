/*
 * Renders the trailing label of one background-app row as a Compose Text inside RowScope, taking
 * both its wording and its colour from the RunningAppInfo's isRemove flag.
 */
package com.elletra.tools.process.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.elletra.tools.process.bean.RunningAppInfo

class BackgroundAppButtonLambda(
    private val appInfo: RunningAppInfo
) {
    @Composable
    operator fun RowScope.invoke() {
        // When isRemove is true the label is a grey "Done", otherwise a green "Stop"; both use
        // 14sp at weight 500.
        Text(
            text = if (appInfo.isRemove) "Done" else "Stop",
            color = if (appInfo.isRemove) {
                Color(0xFFE4E4E4)
            } else {
                Color(0xFF4CCD61)
            },
            fontSize = 14.sp,
            fontWeight = FontWeight(500)
        )
    }
}
