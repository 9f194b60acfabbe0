/*
 * Builds the cloud config editor screen from one class, where the screen number picks the part to
 * draw. Any number other than 0, 1 or 2 wraps screen 2 in the app theme. Screen 2 lays out a
 * Scaffold whose top bar is screen 1, and screen 1 puts screen 0, a back button, in its navigation
 * slot. Screen 2 owns the search text and the map of config values. It fills the map from Remote
 * Config off the main thread and hands both to the list and the bottom bar.
 */
package com.ixvodor.browser.common

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import com.ixvodor.base.compose.theme.WingsBrowserTheme
import app.support.SearchQueryChangeHandler

class EditCloudScreenContent(
        private val screen: Int,
        private val activity: EditCloudActivity,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        when (screen) {
            0 -> {
                // Keyed on activity, so the back action, which finishes the activity, is rebuilt
                // only when the activity changes.
                val onBack = remember(activity) { FinishOrOpenMainAction(activity, 0) }
                IconButton(onClick = onBack, content = ArrowBackIconLambda)
            }
            1 -> {
                Box(contentAlignment = Alignment.TopStart) {
                    // The send action in the actions slot opens MainActivity and leaves this
                    // activity running.
                    TopAppBar(
                        title = { Text("Edit cloud config") },
                        navigationIcon = { EditCloudScreenContent(0, activity).invoke() },
                        actions = { IconButton(onClick = FinishOrOpenMainAction(activity, 1), content = SendIconLambda) }
                    )
                }
            }
            2 -> {
                val searchText = remember { mutableStateOf("") }
                // The map starts empty, and readers recompose once the load writes the keys.
                val configValues = remember { mutableStateMapOf<String, String>() }
                // Keyed on Unit, the load runs once when screen 2 enters composition, not on each
                // recomposition.
                LaunchedEffect(Unit) {
                    RemoteConfigLoadTask(configValues).load()
                }
                val coroutineScope = rememberCoroutineScope()
                // The slots take lambdas that call the content classes: a class can't stand for a
                // composable function type at run time (the compiler gives it no plain invoke).
                Scaffold(
                    topBar = { EditCloudScreenContent(1, activity).invoke() },
                    bottomBar = { SearchQueryChangeHandler(activity, searchText, 19).invoke() },
                    content = { pv -> EditCloudListContent(pv, configValues as SnapshotStateMap<String, Any>, searchText, coroutineScope) }
                )
            }
            else -> {
                WingsBrowserTheme(false, false) {
                    EditCloudScreenContent(2, activity).invoke()
                }
            }
        }
    }
}
