/*
 * Draws a centred, full-width column for an empty result: a headline, an optional second line and
 * an optional retry button. The headline defaults to a string resource read during composition,
 * and both text lines use the theme's body text colour.
 */
package com.ixvodor.base.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixvodor.base.R
import com.ixvodor.base.compose.theme.textColor

/**
 * Shown where a list has nothing to show: [text], then [message] when given, then a retry button
 * running [action] unless [showButton] is false.
 */
@Composable
fun EmptyStateWidget(
    modifier: Modifier = Modifier,
    showButton: Boolean = true,
    text: String = stringResource(R.string.empty_state_text),
    message: String? = null,
    action: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = text, textAlign = TextAlign.Center, color = textColor)
        // A null message adds no second line, so the column holds only the headline and the
        // button.
        message?.let { Text(text = it, textAlign = TextAlign.Center, color = textColor) }
        if (showButton) {
            // With showButton false, action is still required but is never called from here.
            Button(onClick = action, modifier = Modifier.padding(top = 12.dp)) {
                Text(text = stringResource(R.string.empty_state_retry))
            }
        }
    }
}
