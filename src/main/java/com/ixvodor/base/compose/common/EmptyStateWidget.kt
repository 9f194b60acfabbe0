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
import androidx.compose.ui.unit.dp

/**
 * What a list shows when it has nothing: a line of text ([text], else [message]) and, when
 * [showButton], a button that runs [action] (e.g. a retry).
 */
@Composable
fun EmptyStateWidget(
    modifier: Modifier = Modifier,
    message: String? = null,
    showButton: Boolean = true,
    text: String? = null,
    action: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text ?: message ?: "")
        if (showButton) Button(onClick = action) { Text("Retry") }
    }
}
