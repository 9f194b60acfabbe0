/*
 * Hosts a Compose screen built by EditCloudScreenContent and defines a search bar composable with
 * a preview. The search bar owns its text as remembered state and shares that state with a clear
 * button in the field's suffix. It passes the current text to onSearch only when the Search button
 * is pressed.
 */
package com.ixvodor.browser.common

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

class EditCloudActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // EditCloudScreenContent returns a composable lambda, which is invoked here to emit
            // the screen.
            EditCloudScreenContent(3, this).invoke()
        }
    }


    @Composable
    fun SearchBar(onSearch: (String) -> Unit) {
        // remember keeps the typed text across recompositions; it starts empty.
        val textState = remember {
            mutableStateOf("")
        }
        var text by textState

        Row(
            modifier = Modifier.background(Color.White),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The clear button gets both the state holder and a setter, so it can read and reset
            // the same text.
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                label = { Text("Search") },
                suffix = { SearchClearButton(textState) { text = it }.invoke() },
            )

            Spacer(modifier = Modifier.width(6.dp))
            // Typing alone never searches; onSearch receives the text as it stands at the moment
            // of the click.
            TextButton(onClick = { onSearch(text) }) {
                Text("Search")
            }


        }
    }

    @Preview
    @Composable
    fun _SearchBarPreview() {
        SearchBar(onSearch = {})
    }
}
