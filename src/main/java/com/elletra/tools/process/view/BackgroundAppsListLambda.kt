/*
 * Builds the scrolling list of background running apps with Compose. A pinned header shows the
 * section title and a remaining/total counter. Below it comes one row per app, or a single
 * empty-state item when there are none, and a bottom spacer always ends the list. The instance
 * holds the apps, the shown count, the view model and a click callback, and invoke() reads them on
 * every composition without changing any of them.
 */
package com.elletra.tools.process.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixvodor.tools.R
import com.elletra.tools.process.ProcessViewModel
import com.elletra.tools.process.bean.RunningAppInfo

class BackgroundAppsListLambda(
    private val apps: List<RunningAppInfo>,
    private val shownCount: Int,
    private val viewModel: ProcessViewModel,
    private val onAppClick: (RunningAppInfo) -> Unit
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // stickyHeader keeps this block pinned at the top while rows scroll beneath it, and
            // the white backgrounds stop those rows showing through; this call is why the
            // experimental opt-in is needed above.
            stickyHeader {
                Column(
                    modifier = Modifier.background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.process_background_running_app),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500)
                        )
                        // Shows "<remaining>/<total>"
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // With 10 apps and shownCount 3, this Text shows 7 in green and the
                            // next Text appends a black "/10".
                            Text(
                                text = "${apps.size - shownCount}",
                                color = Color(0xFF4CD964),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500)
                            )
                            Text(
                                text = "/${apps.size}",
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500)
                            )
                        }
                    }
                }
            }
            if (apps.isNotEmpty()) {
                // Items are addressed by position, so each lambda reads apps[index] and captures
                // that appInfo, which the callbackSize lambda passes to onAppClick.
                items(apps.size) { index ->
                    val appInfo = apps[index]
                    BackgroundAppItem(
                        viewModel = viewModel,
                        index = index,
                        app = appInfo,
                        callbackSize = { onAppClick(appInfo) }
                    )

                    // Only rows before the last get a divider, indented 36dp from the start. For
                    // example, 3 apps get dividers after rows 0 and 1.
                    if (index < apps.size - 1) {
                        Divider(
                            modifier = Modifier.padding(start = 36.dp),
                            thickness = 1.dp
                        )
                    }
                }
            } else {
                // This item is shown only when the list is empty; with shownCount 0 the header
                // then reads 0/0.
                item {
                    RunningAppEmptyStateLambda(this)
                }
            }
            // This item sits outside the if/else, so the bottom spacer is the last item whether
            // the list has rows or is empty.
            item {
                BottomSpacerLambda(this)
            }
        }
    }
}
